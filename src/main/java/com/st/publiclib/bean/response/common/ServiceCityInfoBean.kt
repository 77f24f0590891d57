/*
 * Describes one service city area by its names, parent, level, sort order, flags and car charge
 * settings.
 */
package com.st.publiclib.bean.response.common

import java.io.Serializable

/**
 * All properties are var with defaults, so an empty instance can be created and filled in later.
 */
data class ServiceCityInfoBean(
    var fullName: String = "",
    var parentId: String="",
    var carStartKm: Int = 0,
    var carBeyondMoney: Int = 0,
    var nightCarMoneyScale: Int = 0,
    var isOpen: Int = 0,
    var areaName: String = "",
    var areaLevel: Int = 0,
    var isCommon: Int = 0,
    var sortNum: Int = 0,
    var id: String = "",
    var center: String = "",
    var isHot: Int = 0,
    var spell: String = "",
    var twoLevelFullName: String = ""
) :Serializable
