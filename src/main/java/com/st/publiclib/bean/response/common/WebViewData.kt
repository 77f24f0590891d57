/*
 * Holds a mutable snapshot of location, token, app version and device details, and the current web
 * page URL, for sharing with a web view.
 */
package com.st.publiclib.bean.response.common

/**
 * Every property has a default, so an empty instance can be built and filled in field by field.
 */
data class WebViewData(
    /**
     * 用户当前的地址位置信息
     */
    var currentLng: Double = 0.0,
    var currentLat: Double = 0.0,
    var currentCityId: String = "",
    var currentCityName: String = "",
    var currentAddressName: String = "",

    var token: String = "",

    /**
     * 用户地址位置信息
     */
    var lng: Double = 0.0,
    var lat: Double = 0.0,
    var cityId: String = "",
    var cityName: String = "",
    var addressName: String = "",

    var versionCode: String = "",
    var os: String = "",
    var mobilModel: String = "", // 型号
    var mobilBrand: String = "", // 品牌
    var mobilSystem: String = "", // 系统

    var currentH5Url: String = "" // 当前webview url
)
