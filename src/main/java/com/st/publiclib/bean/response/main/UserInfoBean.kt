/*
 * Holds a user's login result and profile as a tree of Kotlin data classes. The tree nests
 * UserInfoBean, then UserBean, then the per-topic beans. Every property is a mutable var with a
 * default value. So each class can be built with no arguments and filled in field by field. Each
 * class here also implements java.io.Serializable, so the object graph can go through Java
 * serialization. That only works if every referenced type, including MyAddressBean, is
 * serializable too.
 */
package com.st.publiclib.bean.response.main

import java.io.Serializable

/**
 * The data class gives equals, hashCode and copy over all constructor properties. Two instances
 * are equal only when their nested beans and lists are equal as well. copy is shallow, so a copy
 * shares the same addressList ArrayList with the source.
 */
data class UserInfoBean(

    var vipCardChoices: List<VipCardChoicesBean> = emptyList(),     // vip卡信息

    var secret: String = "",
    var session: String = "",             // 登录返回的session

    var user: UserBean = UserBean(),

    var unionid: String = "",           // 微信unionid
    var gender: Int = 0,
    var avatarUrl: String = "",         // 头像地址
    var openid: String = "",
    var nickName: String = "",          // 昵称
    var ifNeedBindPhone: String = "",   // 是否需要绑定手机号
    var isShowServiceMeCount: Int = 0,

    var addressList: ArrayList<MyAddressBean> = arrayListOf(),  //用户地址列表
) : Serializable {

    /**
     * openCardMoney is a Double, so sums of card prices are subject to binary floating-point
     * rounding.
     */
    data class VipCardChoicesBean(

        var id: Int = 0,
        var vipCardTime: Int = 0,
        var vipCardName: String = "",
        var openCardMoney: Double = 0.0,

        ) : Serializable


    /**
     * lbs has no size enforced here and defaults to empty. Indexing it, for example lbs[0], on a
     * default instance throws.
     */
    data class UserBean(


        var cardNo: Long = 0,          // vip卡号
        var cityCode: String = "",     // 城市编码
        var cs: Long = 0,
        var device: DeviceBean = DeviceBean(),         //  设备信息

        var id: String = "",
        var imSig: String = "",
        var isOnline: Int = 0,                 //  是否在线
        var isSyncDaoway: Int = 0,
        var isVip: Int = 0,                 //  是否vip

        var lbs: List<Double> = emptyList(),
        var lineStateSort: Int = 0,

        var money: MoneyBean = MoneyBean(),

        var ms: Long = 0,
        var phone: String = "",

        var privacy: PrivacyBean = PrivacyBean(),

        var services: ServicesBean = ServicesBean(),
        var state: Int = 0,
        var ucode: String = "",
        var userType: Int = 0,                 //  1 = 用户， 2 = 技师, 3 = 业务员
        var visible: VisibleBean = VisibleBean(),
        var zone: String = "",

        var wx: WxBean = WxBean(),


        ) : Serializable {

        /**
         *  设备信息
         */
        data class DeviceBean(
            var deviceToken: String = "",         // 设备Token
            var deviceTokenService: String = "",  // 服务商Token
            var os: Int = 0,
        ) : Serializable


        /**
         * Every amount defaults to 0.0. Nothing in this class derives one amount from another, so
         * each value is exactly what was assigned.
         */
        data class MoneyBean(


            var allDiscountMoney: Double = 0.0,               // 可抵扣
            var cAccountAmount: Double = 0.0,          // 可用余额
            var lastRechargePresentRate: Double = 0.0,
            var tIncomeAmount: Double = 0.0,                  //   收益
            var tIncomeHistoryAmount: Double = 0.0,
            var tWithdrawAmount: Double = 0.0,
        ) : Serializable


        /**
         * These flags are stored as Int rather than Boolean, and each defaults to 0.
         */
        data class PrivacyBean(
            var depositAmount: Double = 0.0,
            var isAutomaticReceipt: Int = 0,
            var isDepositPay: Int = 0,             //  是否支付定金
            var isSetWithdrawPwd: Int = 0,
        ) : Serializable


        /**
         * averageScore is stored as its own field and is not computed here from sumScore and
         * countScore. updateInfoStatus and updateInfoStatuss are two separate properties.
         */
        data class ServicesBean(
            var addClockPercent: Double = 0.0,
            var averageScore: Double = 0.0,
            var cityPartnerRatio: Double = 0.0,
            var countScore: Long = 0,
            var fansNum: Long = 0,
            var monthOrderNum: Int = 0,
            var monthRank: Int = 0,
            var rewardPercent: Double = 0.0,
            var royaltyPercent: Double = 0.0,
            var sumScore: Int = 0,
            var totalServiceCount: Int = 0,
            var updateInfoStatus: Int = 0,
            var updateInfoStatuss: Int = 0,
            var weekOrderNum: Int = 0,
            var weekRank: Int = 0,
        ) : Serializable


        /**
         * cardStartTime and cardEndTime default to 0. The class keeps no ordering rule between
         * them.
         */
        data class VisibleBean(
            var avator: String = "",            // 头像
            var birthday: String = "",
            var cardStartTime: Long = 0,
            var cardEndTime: Long = 0,

            var isCertified: Int = 0,           // 1 = 已认证

            var nickName: String = "",          // 昵称
            var sex: Int = 0,                 // 性别  1=男，2=女

            )  : Serializable


        /**
         * This openid is a separate property from UserInfoBean.openid. Nothing here keeps the two
         * in sync.
         */
        data class WxBean(
            var wxNickname: String = "",
            var openidTech: String = "",
            var openid: String = "",
        ) : Serializable
    }

}
