/*
 * One hot product entry, read from a category's configuration value. It holds an image, a title, a
 * sale price with its price-type text, and a jumpId, all as Strings.
 */
package com.st.publiclib.bean.response.type;

import java.io.Serializable;

/**
 * Hot product of a category (JSON in parmValue of CATLOG_HOT_PRODUCT_LIST).
 */
public class HotListBean implements Serializable {
    private String image;
    private String title;
    /**
     * The price is kept as text exactly as received. Parse it before any comparison or sum, and
     * show it together with priceTypeDesc.
     */
    private String salePrice;
    private String priceTypeDesc;
    /**
     * jumpId is held as a String, so convert it before any use that needs a number.
     */
    private String jumpId;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getPriceTypeDesc() {
        return priceTypeDesc;
    }

    public void setPriceTypeDesc(String priceTypeDesc) {
        this.priceTypeDesc = priceTypeDesc;
    }

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }
}
