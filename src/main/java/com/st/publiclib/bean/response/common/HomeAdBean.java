/*
 * Bean for one home ad, pairing an image path with link text that is parsed into AdLinkBean.
 */
package com.st.publiclib.bean.response.common;

import java.io.Serializable;

/**
 * Home ad: image path on the OSS host and a JSON link (AdLinkBean).
 */
public class HomeAdBean implements Serializable {
    private String adPath;
    /**
     * Raw JSON text, not an address, despite the name; read it through AdLinkBean.
     */
    private String linkUrl;

    public String getAdPath() {
        return adPath;
    }

    public void setAdPath(String adPath) {
        this.adPath = adPath;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
