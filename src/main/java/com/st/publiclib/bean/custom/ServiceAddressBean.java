/*
 * A plain Serializable record of a service location: coordinates as doubles plus address, city
 * name and city code strings, each with a getter and setter.
 */
package com.st.publiclib.bean.custom;

import java.io.Serializable;

/**
 * The place the services are booked for (cached by UserCache).
 */
public class ServiceAddressBean implements Serializable {
    /**
     * No constructor sets the fields, so unset coordinates read as 0.0 and unset strings as null.
     * With no serialVersionUID declared, adding, removing or retyping a field changes the one Java
     * computes, and objects serialized before that change no longer read back.
     */
    private double latitude;
    private double longitude;
    private String hotelAddress;
    private String cityName;
    private String cityCode;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public void setHotelAddress(String hotelAddress) {
        this.hotelAddress = hotelAddress;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
