package com.st.publiclib.bean.response.common

/**
 * 微信支付信息类
 */
data class WeiXinPayBean(
    var appId: String = "",
    var nonceStr: String = "",
    var partnerid: String = "",
    var pkg: String = "",
    var prepayid: String = "",
    var sign: String = "",
    var timeStamp: Long = 0
)
