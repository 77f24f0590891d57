// Stand-in for MobTech SecVerify (com.mob.secverify), carrier one-key login. No SIM/carrier gateway
// here: by default one-key login is not available (preVerify/verify fail). A test may give the device a
// carrier number; then verify opens the auth page (AuthPageActivity) and its login button hands over a
// VerifyResult whose opToken is that number (what the app's server exchanges for the phone) and whose
// token is fresh per login.
package com.mob.secverify;

import android.app.ActivityOptions;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.LoginAdapter;

import java.util.UUID;

public final class SecVerify {
    static final int CODE_PAGE_OPENED = 6119140;
    static final int CODE_OTHER_LOGIN = 6119152;
    static final int CODE_PAGE_CLOSED = 6119153;
    static final int CODE_UNSUPPORTED = 6119002;

    static String phone;
    static String operator;
    static Class<? extends LoginAdapter> adapterClass;
    static boolean autoFinish = true;
    static UiSettings uiSettings;
    static OAuthPageEventCallback.OAuthPageEventResultCallback pageEvents;
    static AuthPageActivity page;

    private static PageCallback pageCallback;
    private static GetTokenCallback tokenCallback;
    private static VerifyCallback verifyCallback;

    private SecVerify() {
    }

    /** Test hook: the SIM's carrier number and operator ("CMCC", "CUCC", "CTCC"); null = no one-key login. */
    public static void setCarrierNumber(String number, String operatorCode) {
        phone = number;
        operator = number == null ? null : operatorCode;
    }

    public static boolean isVerifySupport() {
        return phone != null;
    }

    public static void preVerify(OperationCallback<Void> callback) {
        String number = phone;
        post(() -> {
            if (number != null) {
                callback.onComplete(null);
            } else {
                callback.onFailure(unsupported());
            }
        });
    }

    public static void setAdapterClass(Class<? extends LoginAdapter> clazz) {
        adapterClass = clazz;
    }

    public static void autoFinishOAuthPage(boolean autoFinishPage) {
        autoFinish = autoFinishPage;
    }

    public static void setUiSettings(UiSettings settings) {
        uiSettings = settings;
    }

    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
        pageEvents = new OAuthPageEventCallback.OAuthPageEventResultCallback();
        callback.initCallback(pageEvents);
    }

    public static void verify(PageCallback pageCb, GetTokenCallback tokenCb) {
        start(pageCb, tokenCb, null);
    }

    public static void verify(VerifyCallback callback) {
        start(null, null, callback);
    }

    /** Closes the auth page; if it had handed over nothing yet, that counts as the user closing it. */
    public static void finishOAuthPage() {
        if (page != null) {
            AuthPageActivity p = page;
            page = null;
            pageClosed();
            p.finish();
        }
    }

    private static void start(PageCallback pageCb, GetTokenCallback tokenCb, VerifyCallback verifyCb) {
        if (phone == null) {
            post(() -> {
                if (tokenCb != null) {
                    tokenCb.onFailure(unsupported());
                }
                if (verifyCb != null) {
                    verifyCb.onFailure(unsupported());
                }
            });
            return;
        }
        pageCallback = pageCb;
        tokenCallback = tokenCb;
        verifyCallback = verifyCb;
        Application app = android.app.ActivityThread.currentApplication();
        Intent intent = new Intent(app, AuthPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle options = null;
        if (uiSettings != null && (uiSettings.startEnterAnim != 0 || uiSettings.startExitAnim != 0)) {
            options = ActivityOptions.makeCustomAnimation(app, uiSettings.startEnterAnim, uiSettings.startExitAnim).toBundle();
        }
        app.startActivity(intent, options);
    }

    static void pageOpened() {
        if (pageCallback != null) {
            pageCallback.pageCallback(CODE_PAGE_OPENED, "授权页拉起成功");
        }
        if (pageEvents != null && pageEvents.pageOpened != null) {
            pageEvents.pageOpened.handle();
        }
    }

    /** The login button was tapped with the agreement ticked: hand over the result once. */
    static void loginClicked() {
        GetTokenCallback tokenCb = tokenCallback;
        VerifyCallback verifyCb = verifyCallback;
        clearCallbacks();
        VerifyResult result = new VerifyResult(phone, UUID.randomUUID().toString().replace("-", ""), operator);
        if (tokenCb != null) {
            tokenCb.onComplete(result);
        }
        if (verifyCb != null) {
            verifyCb.onComplete(result);
        }
    }

    /** The page's switch-account link: ends this verify with "other login". */
    static void otherLoginClicked() {
        PageCallback pageCb = pageCallback;
        VerifyCallback verifyCb = verifyCallback;
        clearCallbacks();
        if (pageCb != null) {
            pageCb.pageCallback(CODE_OTHER_LOGIN, "其他方式登录");
        }
        if (verifyCb != null) {
            verifyCb.onOtherLogin();
        }
    }

    /** The page closes: if nothing was handed over yet, report the user's cancel once. */
    static void pageClosed() {
        PageCallback pageCb = pageCallback;
        VerifyCallback verifyCb = verifyCallback;
        boolean pending = pageCb != null || tokenCallback != null || verifyCb != null;
        clearCallbacks();
        if (!pending) {
            return;
        }
        if (pageCb != null) {
            pageCb.pageCallback(CODE_PAGE_CLOSED, "用户关闭授权页");
        }
        if (verifyCb != null) {
            verifyCb.onUserCanceled();
        }
    }

    private static void clearCallbacks() {
        pageCallback = null;
        tokenCallback = null;
        verifyCallback = null;
    }

    private static VerifyException unsupported() {
        return new VerifyException(CODE_UNSUPPORTED, "当前设备不支持一键登录(无运营商号码)");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
