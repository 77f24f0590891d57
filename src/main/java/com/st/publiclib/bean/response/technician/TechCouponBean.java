/*
 * Pairs a coupon id and its double order threshold with a boolean select flag that starts out
 * false.
 */
package com.st.publiclib.bean.response.technician;

import java.io.Serializable;

/**
 * Coupon offered for a technician's service; select is local state.
 */
public class TechCouponBean implements Serializable {
    private int id;
    /**
     * Nothing here keeps only one coupon selected. Code that calls setSelect(true) has to clear
     * the other entries itself.
     */
    private boolean select;
    private double fullDiscountPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public double getFullDiscountPrice() {
        return fullDiscountPrice;
    }

    public void setFullDiscountPrice(double fullDiscountPrice) {
        this.fullDiscountPrice = fullDiscountPrice;
    }
}
