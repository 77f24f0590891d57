/*
 * Category with display fields and the ProductDirectBean list under it, as found in
 * RecommendInfoBean's platCatLogResps. The screen flips select to mark which category is chosen.
 */
package com.st.publiclib.bean.response.home;

import java.io.Serializable;
import java.util.List;

/**
 * Platform category with its products; select is local state.
 */
public class PlatCatTypeBean implements Serializable {
    private String catLogName;
    private String catLogDesc;
    private String catLogImage;
    private String catTypeName;
    /**
     * False by default, so a fresh list starts with nothing marked; keeping exactly one entry true
     * is up to the caller.
     */
    private boolean select;
    /**
     * May be null or empty; each entry has the same shape as the recommended products.
     */
    private List<ProductDirectBean> directProductList;

    public String getCatLogName() {
        return catLogName;
    }

    public void setCatLogName(String catLogName) {
        this.catLogName = catLogName;
    }

    public String getCatLogDesc() {
        return catLogDesc;
    }

    public void setCatLogDesc(String catLogDesc) {
        this.catLogDesc = catLogDesc;
    }

    public String getCatLogImage() {
        return catLogImage;
    }

    public void setCatLogImage(String catLogImage) {
        this.catLogImage = catLogImage;
    }

    public String getCatTypeName() {
        return catTypeName;
    }

    public void setCatTypeName(String catTypeName) {
        this.catTypeName = catTypeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ProductDirectBean> getDirectProductList() {
        return directProductList;
    }

    public void setDirectProductList(List<ProductDirectBean> directProductList) {
        this.directProductList = directProductList;
    }
}
