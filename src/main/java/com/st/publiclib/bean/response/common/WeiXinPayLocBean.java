/*
 * Holds the seven fields of a WeChat payment order, each kept as received.
 */
package com.st.publiclib.bean.response.common;

import java.io.Serializable;

/**
 * WeChat pay order as the server (or an H5 page) sends it.
 */
public class WeiXinPayLocBean implements Serializable {
    private String appid;
    private String noncestr;
    private String partnerid;
    /**
     * Named pkg because package is a Java keyword; the order's package value goes here.
     */
    private String pkg;
    private String prepayid;
    /**
     * Signature string kept as sent; it is never recomputed here.
     */
    private String sign;
    /**
     * Held as a long rather than text; 0 until set.
     */
    private long timestamp;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
