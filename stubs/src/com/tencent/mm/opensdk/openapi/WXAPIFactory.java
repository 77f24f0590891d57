// Stand-in for the WeChat OpenSDK's WXAPIFactory (com.tencent.mm.opensdk): nothing can pay here, so a pay request is
// answered "cancelled" (-2) through the app's <package>.wxapi.WXPayEntryActivity; other requests are refused.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    private static final String EXTRA_COMMAND = "wx_command";
    private static final String EXTRA_ERR_CODE = "wx_err_code";
    private static final String EXTRA_PREPAY_ID = "wx_prepay_id";
    private static final String EXTRA_EXT_DATA = "wx_ext_data";

    private static volatile int payErrCode = -2;

    private WXAPIFactory() {
    }

    /** Test hook: the errCode the next payments answer (0 = paid, -1 = error, -2 = cancelled). */
    public static void setPayErrCode(int errCode) {
        payErrCode = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private String registeredAppId = appId;

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    Log.w("WXAPI", "request type " + req.getType() + " for app " + registeredAppId + " not sent");
                    return false;
                }
                // The pay fields are not checked here, while the SDK's sendReq refuses a request
                // whose checkArgs fails.
                PayReq pay = (PayReq) req;
                Intent answer = new Intent()
                        .setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(EXTRA_COMMAND, ConstantsAPI.COMMAND_PAY_BY_WX)
                        .putExtra(EXTRA_ERR_CODE, payErrCode)
                        .putExtra(EXTRA_PREPAY_ID, pay.prepayId)
                        .putExtra(EXTRA_EXT_DATA, pay.extData);
                if (!(context instanceof Activity)) {
                    answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // Only intents built by this stub's sendReq are understood here. The SDK's
                // handleIntent reads the answer that WeChat itself sends back.
                if (intent == null || intent.getIntExtra(EXTRA_COMMAND, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
                resp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
