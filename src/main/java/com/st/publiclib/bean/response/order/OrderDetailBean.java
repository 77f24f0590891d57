/*
 * Response of the order-detail request. detail holds the order, and addClockItems lists each piece
 * of added service time with its name and minutes. DetailBean is both Serializable and Parcelable.
 * Its Parcel constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds it from a Parcel. AddClockItemsBean is only Serializable, so it travels by Java
 * serialization alone.
 */
package com.st.publiclib.bean.response.order;

import android.os.Parcel;
import android.os.Parcelable;
import com.st.publiclib.bean.response.common.BaseRstBean;
import java.io.Serializable;
import java.util.List;

/**
 * Order detail (GetUserOrderById) with its added service time.
 */
public class OrderDetailBean extends BaseRstBean {
    private DetailBean detail;
    /**
     * Null until set. Check it before iterating.
     */
    private List<AddClockItemsBean> addClockItems;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public List<AddClockItemsBean> getAddClockItems() {
        return addClockItems;
    }

    public void setAddClockItems(List<AddClockItemsBean> addClockItems) {
        this.addClockItems = addClockItems;
    }

    /**
     * The order itself, handed on to the order screens as a Parcelable.
     */
    public static class DetailBean implements Serializable, Parcelable {
        private int id;
        private String sn;
        private int orderStatus;
        /**
         * productId is a String here, while CommentInfoBean holds it as an int.
         */
        private String productId;
        private String productName;
        private String bookDate;
        /**
         * The pay amount is kept as received text, so parse it before any arithmetic.
         */
        private String payAmt;

        /**
         * No-argument constructor, so an empty instance can be created and filled through the
         * setters.
         */
        public DetailBean() {
        }

        /**
         * Reads in the same order that writeToParcel writes: an int id, then sn, then an int
         * orderStatus, then productId, productName, bookDate and payAmt as strings. Reordering or
         * adding a field on one side only shifts every later read and yields a wrong object.
         */
        protected DetailBean(Parcel in) {
            id = in.readInt();
            sn = in.readString();
            orderStatus = in.readInt();
            productId = in.readString();
            productName = in.readString();
            bookDate = in.readString();
            payAmt = in.readString();
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild the object from a
         * Parcel. newArray only allocates a typed array of the requested size.
         */
        public static final Creator<DetailBean> CREATOR = new Creator<DetailBean>() {
            @Override
            public DetailBean createFromParcel(Parcel in) {
                return new DetailBean(in);
            }

            @Override
            public DetailBean[] newArray(int size) {
                return new DetailBean[size];
            }
        };

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must mirror the Parcel constructor field for field. The flags argument
         * is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(sn);
            dest.writeInt(orderStatus);
            dest.writeString(productId);
            dest.writeString(productName);
            dest.writeString(bookDate);
            dest.writeString(payAmt);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getBookDate() {
            return bookDate;
        }

        public void setBookDate(String bookDate) {
            this.bookDate = bookDate;
        }

        public String getPayAmt() {
            return payAmt;
        }

        public void setPayAmt(String payAmt) {
            this.payAmt = payAmt;
        }
    }

    public static class AddClockItemsBean implements Serializable {
        private String name;
        /**
         * Added time in whole minutes.
         */
        private int minutes;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMinutes() {
            return minutes;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }
    }
}
