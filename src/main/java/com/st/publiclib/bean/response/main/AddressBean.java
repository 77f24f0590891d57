/*
 * Bean for a location in a chat message: a text description plus latitude and longitude.
 */
package com.st.publiclib.bean.response.main;

import java.io.Serializable;

/**
 * Location sent in a chat message.
 */
public class AddressBean implements Serializable {
    private String locInfo;
    /**
     * myLat and myLng are doubles defaulting to 0.0, so a message without them points at 0,0.
     */
    private double myLat;
    private double myLng;

    public String getLocInfo() {
        return locInfo;
    }

    public void setLocInfo(String locInfo) {
        this.locInfo = locInfo;
    }

    public double getMyLat() {
        return myLat;
    }

    public void setMyLat(double myLat) {
        this.myLat = myLat;
    }

    public double getMyLng() {
        return myLng;
    }

    public void setMyLng(double myLng) {
        this.myLng = myLng;
    }
}
