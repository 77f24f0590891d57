/*
 * Each constant carries a fixed lower-camel string, read through getMsg. That string, rather than
 * the constant's name, is what the enum hands out.
 */
package com.st.publiclib.enums;

/**
 * What a payment pays for; the message travels with a WeChat payment (extData) to tell its
 * result apart.
 */
public enum OrderTypeEnum {
    ProductOrder("productOrder"),
    UserRewardOrder("userRewardOrder"),
    UserAddClock("userAddClock"),
    VipPay("vipPay"),
    OrderList("orderList");

    private final String msg;

    OrderTypeEnum(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
