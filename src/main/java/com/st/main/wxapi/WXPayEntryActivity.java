/*
 * Receives WeChat's payment callback Intent, lets the WeChat API object parse it, and routes the
 * pay result by the response's extData. onCreate and onNewIntent both hand an Intent to
 * handleIntent, which calls back onResp. onResp reports the result through BusUtils events or by
 * opening the pay result route, then always finishes the activity.
 */
package com.st.main.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BusUtils;
import com.st.publiclib.enums.OrderTypeEnum;
import com.st.publiclib.enums.PayResultEnum;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.WechatConfig;

/**
 * WeChat calls this screen back with the result of a payment sent by WeChatPayHelper. extData holds
 * the OrderTypeEnum message: the order list hears "90051" and the H5 product order "9005"
 * ("success=1" when paid, "success=0" otherwise); the other types open the pay result screen.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is built with the configured WeChat app id and kept in a field for
        // onNewIntent, so onCreate must run first.
        api = WXAPIFactory.createWXAPI(this, WechatConfig.WX_APP_ID);
        // When handleIntent returns false, the Intent was not a WeChat callback, so the activity
        // closes at once instead of staying open with nothing to show.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new callback instead of the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are routed; any other response type goes straight to finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any nonzero errCode counts as not paid, whether the payment was cancelled or failed.
            boolean paid = resp.errCode == 0;
            String extData = ((PayResp) resp).extData;
            if (OrderTypeEnum.OrderList.getMsg().equals(extData)) {
                BusUtils.post("90051", paid ? "success=1" : "success=0");
            } else if (OrderTypeEnum.ProductOrder.getMsg().equals(extData)) {
                BusUtils.post("9005", paid ? "success=1" : "success=0");
            } else {
                // An extData that matches no message, including null, opens nothing. Each
                // OrderTypeEnum whose message matches opens "/main/payResultActivity" with the
                // "payResult" and "orderType" keys that PayResultActivity's injector reads.
                for (OrderTypeEnum type : OrderTypeEnum.values()) {
                    if (type.getMsg().equals(extData)) {
                        ARouter.getInstance().build("/main/payResultActivity")
                                .withSerializable("payResult", paid ? PayResultEnum.SUCCESS : PayResultEnum.FAILED)
                                .withSerializable("orderType", type)
                                .navigation();
                    }
                }
            }
        }
        finish();
    }
}
