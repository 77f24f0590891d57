/*
 * List-item bean for a product. Every field is a String, so numbers such as the id and price
 * arrive as text and must be parsed before any arithmetic.
 */
package com.st.publiclib.bean.response.home;

import java.io.Serializable;

/**
 * Product of a list; salePrice in cents as text, keyword "a,b,c".
 */
public class ProductDirectBean implements Serializable {
    /**
     * A String id, unlike the int id in ProductDetailBean, so it needs converting to compare the
     * two.
     */
    private String productId;
    private String name;
    private String subTitle;
    private String defaultImage;
    /**
     * A second image field beside defaultImage; either may be null on its own.
     */
    private String defaultRectImage;
    /**
     * For example, "12990" divided by 100 gives 129.90; parsing fails on a null or empty string.
     */
    private String salePrice;
    private String priceTypeDesc;
    /**
     * For example, "quick,home" split on ',' yields two entries; a null keyword yields none.
     */
    private String keyword;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public String getDefaultRectImage() {
        return defaultRectImage;
    }

    public void setDefaultRectImage(String defaultRectImage) {
        this.defaultRectImage = defaultRectImage;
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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
