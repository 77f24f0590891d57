/*
 * Bean for a payment request taken from an H5 page; paymentType decides which payment path handles
 * the order data.
 */
package com.st.publiclib.bean.response.common;

import java.io.Serializable;

/**
 * Payment asked for by an H5 page: type "wechatPay" or "alipay" and its order data.
 */
public class PaymentInfoBean implements Serializable {
    private String paymentType;
    /**
     * Order data kept as one string, so its shape depends on paymentType.
     */
    private String paymentInfo;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(String paymentInfo) {
        this.paymentInfo = paymentInfo;
    }
}
