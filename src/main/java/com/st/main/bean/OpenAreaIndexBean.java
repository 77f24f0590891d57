/*
 * Index entry for a city that holds its short name, full name and coordinates, and reports the
 * short name as its target.
 */
package com.st.main.bean;

import com.index.common.group.bean.BasePinyinIndexBean;

public class OpenAreaIndexBean extends BasePinyinIndexBean {

    private String city;
    private Double cityLatitude;//纬度
    private Double cityLongitude;//经度
    private String fullCity;

    public String getCity() {
        return city;
    }

    public Double getCityLatitude() {
        return cityLatitude;
    }

    public Double getCityLongitude() {
        return cityLongitude;
    }

    public String getFullCity() {
        return fullCity;
    }

    @Override
    public String getTarget() {
        return city;
    }

    /**
     * The argument order is short name, full name, latitude, longitude; all four fields are
     * replaced together and the same object is returned for chaining.
     */
    public OpenAreaIndexBean setCity(String city, String fullCity, Double latitude, Double longitude) {
        this.city = city;
        this.cityLatitude = latitude;
        this.cityLongitude = longitude;
        this.fullCity = fullCity;
        return this;
    }
}
