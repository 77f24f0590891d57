package com.st.publiclib.bean.response.order

import java.io.Serializable

/**
 * 用户工单任务推送信息
 */

data class MobPushData(
    var acceptUserId:String ="",//接收信息的操作人
    var busiId: Int = 0,//信息业务Id，一般是工单编码
    var msgId: String = "", //消息标识
    var busiType:String = "",//业务类型
    var mobpush_link_k:String = "" //    工单推送类型标识
):Serializable
