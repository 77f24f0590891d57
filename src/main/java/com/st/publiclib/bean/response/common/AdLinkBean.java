/*
 * Single-field holder for an ad's jump target, filled by parsing the JSON text that HomeAdBean
 * keeps.
 */
package com.st.publiclib.bean.response.common;

import java.io.Serializable;

/**
 * Link of a home ad (HomeAdBean.linkUrl holds it as JSON).
 */
public class AdLinkBean implements Serializable {
    private String jumpUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
