/*
 * Sends an SMS verification code and checks a code the user entered. sendSmsCode builds zone,
 * phone, type, a millisecond timestamp and optional coordinates. It encrypts them with
 * AppConfig.appKey and posts the ciphertext under ReqEncyptData, ignoring success.
 * verifyAccessCode posts phone, zone and code as plain JSON and shows the string reply through
 * showError.
 */
package app.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.config.AppConfig;
import app.di.ApiService;
import app.login.AesUtils;
import app.mvp.BasePresenter;
import app.prefs.UserCache;
import app.ui.view.ErrorView;

import com.st.publiclib.bean.custom.ServiceAddressBean;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SmsCodePresenter extends BasePresenter<ErrorView> {
    public ApiService api;

    public void sendSmsCode(String phone) {
        HashMap hashMap = new HashMap();
        hashMap.put("zone", "0086");
        hashMap.put("phone", phone);
        hashMap.put("type", 1);
        // cs carries the current time in milliseconds, so two requests for the same phone still
        // produce different bodies.
        hashMap.put("cs", TimeUtils.getNowMills());
        ServiceAddressBean serviceAddress = UserCache.getInstance().getServiceAddress();
        if (serviceAddress != null) {
            hashMap.put("latitude", serviceAddress.getLatitude());
            hashMap.put("longitude", serviceAddress.getLongitude());
        }
        // With no appKey, the user sees a toast and onComplete ends the view's wait. This happens
        // before any encryption or request.
        if (TextUtils.isEmpty(AppConfig.appKey)) {
            ToastUtils.showShort("AES_KEY获取失败，请重新获取");
            getView().onComplete();
            return;
        }
        // The request payload is sent AES-encrypted
        JSONObject jSONObject = new JSONObject(hashMap);
        String encrypted = AesUtils.encryptAes(AppConfig.appKey, jSONObject.toString());
        // An empty ciphertext returns with no toast and no onComplete, unlike the missing-key case
        // above, so the view is not told.
        if (TextUtils.isEmpty(encrypted)) {
            return;
        }
        HashMap hashMap2 = new HashMap();
        hashMap2.put("ReqEncyptData", encrypted);
        RequestBody create = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(hashMap2));
        // Success is ignored and failures go through JINGMO, so a successful send brings the view
        // no callback here.
        this.api.smsLoginSend(create).compose(responseTransformer()).subscribe(homeObjectBean -> {
        }, errorConsumer(ErrorType.JINGMO));
    }

    private void showVerifyResult(String str) throws Exception {
        getView().showError(str);
    }

    public void verifyAccessCode(String phone, String code) {
        HashMap hashMap = new HashMap();
        hashMap.put("zone", "0086");
        hashMap.put("phone", phone);
        hashMap.put("acode", code);
        this.api.validateSms(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(hashMap))).compose(responseTransformer()).subscribe(result -> showVerifyResult(result), errorConsumer(ErrorType.DIALOG));
    }
}
