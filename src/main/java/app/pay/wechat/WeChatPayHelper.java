/*
 * Builds a PayReq from the server's prepay fields and sends it through a new IWXAPI. The IWXAPI is
 * kept in a static field and registered with WechatConfig.WX_APP_ID before the send.
 */
package app.pay.wechat;

import android.content.Context;

import app.config.WechatConfig;

import com.st.publiclib.bean.response.common.WeiXinPayBean;
import com.st.publiclib.enums.OrderTypeEnum;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 *
 */
public class WeChatPayHelper {

    public static IWXAPI api;

    public static void pay(Context context, OrderTypeEnum payType, WeiXinPayBean weiXinPayBean) {
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(WechatConfig.WX_APP_ID);
        PayReq req = new PayReq();
        req.appId = weiXinPayBean.getAppId();
        req.partnerId = weiXinPayBean.getPartnerid();
        req.prepayId = weiXinPayBean.getPrepayid();
        req.nonceStr = weiXinPayBean.getNonceStr();
        // PayReq's timeStamp is a String, so the bean's value is joined with an empty string.
        req.timeStamp = weiXinPayBean.getTimeStamp() + "";
        req.packageValue = weiXinPayBean.getPkg();
        req.sign = weiXinPayBean.getSign();
        req.extData = payType.getMsg(); // 在微信中标志支付类型

        // Only sends the request and returns; no payment result reaches this method.
        api.sendReq(req);
    }
}
