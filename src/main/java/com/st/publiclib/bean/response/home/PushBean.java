/*
 * Single-field holder for notification data; jumpUrl is joined with the H5 host to form a full
 * address.
 */
package com.st.publiclib.bean.response.home;

import java.io.Serializable;

/**
 * Data of a push notification: page path on the H5 host.
 */
public class PushBean implements Serializable {
    private String jumpUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
