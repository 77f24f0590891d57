/*
 * Holds a coupon id, the user's coupon status code, and the least order amount it applies to as a
 * double.
 */
package com.st.publiclib.bean.response.order;

import java.io.Serializable;

/**
 * A coupon: fullDiscountPrice = least order amount it applies to.
 */
public class CouponBean implements Serializable {
    private int id;
    private int userCouponStatus;
    /**
     * This is a double, so compare it with a tolerance or in cents. For example, 33.3 added three
     * times gives 99.89999999999999, which is just below a threshold of 99.9.
     */
    private double fullDiscountPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserCouponStatus() {
        return userCouponStatus;
    }

    public void setUserCouponStatus(int userCouponStatus) {
        this.userCouponStatus = userCouponStatus;
    }

    public double getFullDiscountPrice() {
        return fullDiscountPrice;
    }

    public void setFullDiscountPrice(double fullDiscountPrice) {
        this.fullDiscountPrice = fullDiscountPrice;
    }
}
