/*
 * Address bean with coordinates, a text address, the city and the contact's name and phone;
 * ServiceH5AddressBean holds the same location fields without the contact.
 */
package com.st.publiclib.bean.response.home;

import java.io.Serializable;

/**
 * A member's address as the /font API and the H5 pages send it.
 */
public class ServiceAddressInfoBean implements Serializable {
    /**
     * Coordinates are doubles defaulting to 0.0, which is also a valid point, so an unset address
     * can't be told apart from one at 0,0.
     */
    private double lat;
    private double lng;
    private String addressDesc;
    private String cityName;
    /**
     * cityId and cityName arrive together, but nothing here keeps them consistent.
     */
    private String cityId;
    /**
     * Contact fields are plain text with no format checks here.
     */
    private String contactPerson;
    private String mobilePhone;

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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
