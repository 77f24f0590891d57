/*
 * Product bean with its variants in refProducts. The outer bean holds the shared fields, and each
 * CategoryProductBean holds one variant's own picture, name, duration and prices. Prices here are
 * doubles, unlike the salePrice text in ProductDirectBean.
 */
package com.st.publiclib.bean.response.home;

import java.io.Serializable;
import java.util.List;

/**
 * Product with its variants (SelectProjectPop).
 */
public class ProductDetailBean implements Serializable {
    private int id;
    /**
     * Integer minimum, 0 until set.
     */
    private int minimum;
    /**
     * Null until set; each entry is one selectable variant with its own id.
     */
    private List<CategoryProductBean> refProducts;
    private String categoryName;
    /**
     * An int status at both levels, so the product and a variant can each carry a different value.
     */
    private int activityStatus;
    /**
     * Stored as a double, so a value such as 99.9 is binary-approximate and needs rounding before
     * display.
     */
    private double price;
    /**
     * An int flag, not a boolean, so callers compare it to a number rather than use it as a
     * condition.
     */
    private int isVip;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public List<CategoryProductBean> getRefProducts() {
        return refProducts;
    }

    public void setRefProducts(List<CategoryProductBean> refProducts) {
        this.refProducts = refProducts;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Returns the int itself despite the is prefix.
     */
    public int isVip() {
        return isVip;
    }

    public void setVip(int isVip) {
        this.isVip = isVip;
    }

    /**
     * One variant; its own id, activityStatus and price can differ from the outer product's.
     */
    public static class CategoryProductBean implements Serializable {
        private int id;
        private String picture;
        private String name;
        /**
         * Duration in whole minutes; 90, for example, is an hour and a half.
         */
        private int serviceTimeMins;
        private int activityStatus;
        private double price;
        /**
         * oldPrice, price and vipPrice are three separate doubles, each 0.0 until set.
         */
        private double oldPrice;
        private double vipPrice;
        /**
         * A field of its own, not computed here from oldPrice and price, so it can disagree with
         * their difference.
         */
        private double savePrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getServiceTimeMins() {
            return serviceTimeMins;
        }

        public void setServiceTimeMins(int serviceTimeMins) {
            this.serviceTimeMins = serviceTimeMins;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(double oldPrice) {
            this.oldPrice = oldPrice;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(double vipPrice) {
            this.vipPrice = vipPrice;
        }

        public double getSavePrice() {
            return savePrice;
        }

        public void setSavePrice(double savePrice) {
            this.savePrice = savePrice;
        }
    }
}
