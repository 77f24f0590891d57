/*
 * Pays through the SDK's PayTask on a new background thread and delivers the result through a
 * Handler. pay stores the callback in a shared field and starts the thread. doAliPay blocks in
 * payV2, wraps the result map in a Message with what = 1 and posts it. handleMessage builds a
 * PayResult and calls onSuccess or onFailure. Because there is a single shared instance and
 * callback field, every result goes to whichever callback the most recent pay call stored.
 */
package app.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付操作类
 */
public class AliPayHelper {
    public static AliPayHelper instance;

    public static AliPayHelper getInstance() {
        if (instance == null) {
            synchronized (AliPayHelper.class) {
                if (instance == null) {
                    instance = new AliPayHelper();
                }
            }
        }
        return instance;
    }

    public interface PayCallback {
        void onSuccess();

        void onFailure(String msg);
    }

    public PayCallback callback;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtils.d("阿里支付开始回调:msg.what=" + msg.what);
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getMemo();
                String resultStatus = payResult.getResultStatus();
                LogUtils.d("阿里支付:resultStatus=" + resultStatus);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    callback.onSuccess();
                } else {
                    // The failure text joins status and memo with a full-width colon: status S and
                    // memo M give "S：M".
                    callback.onFailure(resultStatus + "：" + resultInfo);
                }
            }
        }
    };

    private void doAliPay(Context context, String signInfo) {
        // The cast requires context to be an Activity. payV2 blocks until the payment flow
        // returns, and pay runs this method on its own thread.
        PayTask alipay = new PayTask((Activity) context);
        Map<String, String> result = alipay.payV2(signInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    public void pay(Context context, String signInfo, PayCallback callback) {
        this.callback = callback;
        Thread thread = new Thread(() -> doAliPay(context, signInfo));
        thread.start();
    }
}
