/*
 * A Serializable pair of a media url and an int type, so it can be carried whole in Intent or
 * Bundle extras.
 */
package com.st.publiclib.bean.custom;

import java.io.Serializable;

/**
 * Image (type 1) or video (type 2) shown from the network.
 */
public class NetworkMediaBean implements Serializable {
    private String url;
    private int type;

    /**
     * The no-argument form leaves url null and type 0, which is neither the image value nor the
     * video value.
     */
    public NetworkMediaBean() {
    }

    public NetworkMediaBean(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
