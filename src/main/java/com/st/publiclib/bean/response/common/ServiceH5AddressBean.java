/*
 * Address bean with the location fields of ServiceAddressInfoBean but without the contact person
 * and phone, so it carries a place and city without the member's contact details.
 */
package com.st.publiclib.bean.response.common;

import java.io.Serializable;

/**
 * Service address handed to an H5 page.
 */
public class ServiceH5AddressBean implements Serializable {
    private String cityName;
    /**
     * Coordinates are doubles defaulting to 0.0, which is a real point, so an unset address can't
     * be told apart from one at 0,0.
     */
    private double lat;
    private double lng;
    private String addressDesc;
    /**
     * A String, so an id keeps any leading zeros.
     */
    private String cityId;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddressDesc() {
        return addressDesc;
    }

    public void setAddressDesc(String addressDesc) {
        this.addressDesc = addressDesc;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
