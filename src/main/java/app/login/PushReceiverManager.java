/*
 * Holds a push SDK receiver whose callbacks mostly just log. The one that acts is the tap on a
 * notification whose extras carry pushData. A user who is not logged in is sent to the main
 * screen. A logged-in user gets a web view whose URL is the H5 host plus the jump path parsed from
 * pushData.
 */
package app.login;

import android.content.Context;
import android.content.Intent;

import app.config.UrlHosts;
import app.prefs.UserCache;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.st.publiclib.bean.response.home.PushBean;

/**
 * 推送接收
 */
public class PushReceiverManager {

    /**
     * Created on the first getInstance call, and the receiver field is built with it, so all
     * callers share one receiver object.
     */
    public static PushReceiverManager instance;

    public static PushReceiverManager getInstance() {
        if (null == instance) {
            synchronized (PushReceiverManager.class) {
                if (null == instance) {
                    instance = new PushReceiverManager();
                }
            }
        }
        return instance;
    }


    public MobPushReceiver receiver = new MobPushReceiver() {

        @Override
        public void onCustomMessageReceive(Context context, MobPushCustomMessage message) {
            // 接收自定义消息
            LogUtils.d("接收自定义消息");

        }

        @Override
        public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message) {
            // 接收通知消息被点击事件
            LogUtils.d("接收通知消息被点击事件");
            if (null != message) {
                try {
                    // pushData is read twice: once to test that it is present, then again to parse
                    // its string form as JSON into PushBean.
                    if (null != message.getExtrasMap().get("pushData")) {
                        // The login check comes first, so pushData is never parsed for a
                        // logged-out user.
                        if (!UserCache.getInstance().isLoggedIn()) {
                            // NEW_TASK with CLEAR_TOP and SINGLE_TOP brings an existing main
                            // activity to the front. It closes the activities above it and hands
                            // the intent to it instead of recreating it.
                            ARouter.getInstance().build("/main/mainActivity")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    .navigation();
                        } else {
                            PushBean push = GsonUtils.fromJson(message.getExtrasMap().get("pushData").toString(), PushBean.class);
                            // The jump path is appended to the host as is; for example, host H and
                            // jumpUrl /p give H/p.
                            ARouter.getInstance()
                                    .build("/main/webViewActivity")
                                    .withString("url", UrlHosts.getH5Host() + push.getJumpUrl())
                                    .navigation();
                        }
                    }
                } catch (Exception e) {
                    // Any failure is printed and the tap does nothing more, such as a missing
                    // extras map or pushData that is not valid PushBean JSON.
                    e.printStackTrace();
                }
            }
        }

        // Arriving notifications are only logged, using the message's toString as the log text.
        @Override
        public void onNotifyMessageReceive(Context context, MobPushNotifyMessage message) {
            // 接收通知消息
            LogUtils.d("接收通知消息" + message.toString());
        }

        // Tag and alias results are only logged; operation and errorCode are not checked.
        @Override
        public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
            // 接收tags的增改删查操作
            LogUtils.d("接收tags的增改删查操作");
        }

        @Override
        public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
            // 接收alias的增改删查操作
            LogUtils.d("接收alias的增改删查操作");
        }
    };
}
