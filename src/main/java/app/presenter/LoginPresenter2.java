/*
 * Builds and sends three login requests: SMS-code login, WeChat login and sending a login code.
 * Each one puts its fields in a map, turns the map into JSON and encrypts it with
 * AppConfig.appKey. It then wraps the ciphertext under ReqEncyptData and posts it as a JSON body.
 * The two login results reach the view through showLoginResult and showWxLogin. The code-send
 * result is ignored, and failures in all three use DIALOG.
 */
package app.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.AppUtils;
import app.config.AppConfig;
import app.di.ApiService;
import app.login.AesUtils;
import app.mvp.BasePresenter;
import app.prefs.UserCache;
import app.ui.view.WxLoginView;

import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.home.LoginInfoBean;
import com.st.publiclib.bean.response.home.WxLoginInfoBean;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoginPresenter2 extends BasePresenter<WxLoginView> {
    public ApiService api;

    private void onLogin(LoginInfoBean loginInfoBean) throws Exception {
        getView().showLoginResult(loginInfoBean);
    }

    private void onWxLogin(WxLoginInfoBean wxLoginInfoBean) throws Exception {
        getView().showWxLogin(wxLoginInfoBean);
    }

    /**
     * No location is included in this request.
     */
    public void loginByCode(String mobile, String code) {
        HashMap hashMap = new HashMap();
        hashMap.put("os", AppConfig.PLATFORM);
        hashMap.put("login_mobile", mobile);
        hashMap.put("login_code", code);
        hashMap.put("os_version", DeviceUtils.getSDKVersionName());
        // The request payload is sent AES-encrypted
        JSONObject jSONObject = new JSONObject(hashMap);
        String encrypted = AesUtils.encryptAes(AppConfig.appKey, jSONObject.toString());
        // An empty ciphertext ends the call quietly: no request is sent and the view gets no
        // callback, so nothing here releases a waiting view.
        if (TextUtils.isEmpty(encrypted)) {
            return;
        }
        HashMap hashMap2 = new HashMap();
        hashMap2.put("ReqEncyptData", encrypted);
        // The body holds a single field, {"ReqEncyptData": ciphertext}. The plain fields travel
        // only inside the encrypted string.
        RequestBody create = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(hashMap2));
        this.api.smsLogin(create).compose(responseTransformer()).subscribe(loginInfoBean -> onLogin(loginInfoBean), errorConsumer(ErrorType.DIALOG));
    }

    /**
     * Besides the three WeChat identifiers, the request carries the app version, Android ID, a
     * manufacturer_model device name and the SDK version. Coordinates are added when a service
     * address is cached.
     */
    public void loginWechat(String accessToken, String openid, String unionId) {
        HashMap hashMap = new HashMap();
        hashMap.put("accessToken", accessToken);
        hashMap.put("openid", openid);
        hashMap.put("unionId", unionId);
        hashMap.put("os", AppConfig.PLATFORM);
        hashMap.put("appVer", AppUtils.getAppVersionName());
        hashMap.put("devCode", DeviceUtils.getAndroidID());
        hashMap.put("devName", DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel());
        hashMap.put("os_version", DeviceUtils.getSDKVersionName());
        ServiceAddressBean serviceAddress = UserCache.getInstance().getServiceAddress();
        // Without a cached service address, latitude and longitude are left out of the map
        // entirely rather than sent as null.
        if (serviceAddress != null) {
            hashMap.put("latitude", serviceAddress.getLatitude());
            hashMap.put("longitude", serviceAddress.getLongitude());
        }
        JSONObject jSONObject = new JSONObject(hashMap);
        String encrypted = AesUtils.encryptAes(AppConfig.appKey, jSONObject.toString());
        // As in loginByCode, an empty ciphertext returns without a request or a view callback.
        if (TextUtils.isEmpty(encrypted)) {
            return;
        }
        HashMap hashMap2 = new HashMap();
        hashMap2.put("ReqEncyptData", encrypted);
        RequestBody create = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(hashMap2));
        this.api.loginByWeChat(create).compose(responseTransformer()).subscribe(wxLoginInfoBean -> onWxLogin(wxLoginInfoBean), errorConsumer(ErrorType.DIALOG));
    }

    /**
     * Sends the same encrypted wrapper to smsLoginSend. Success does nothing, so the view hears
     * only of failures.
     */
    public void sendLoginCode(String mobile) {
        HashMap hashMap = new HashMap();
        hashMap.put("os", AppConfig.PLATFORM);
        hashMap.put("login_mobile", mobile);
        hashMap.put("os_version", DeviceUtils.getSDKVersionName());
        ServiceAddressBean serviceAddress = UserCache.getInstance().getServiceAddress();
        if (serviceAddress != null) {
            hashMap.put("latitude", serviceAddress.getLatitude());
            hashMap.put("longitude", serviceAddress.getLongitude());
        }
        JSONObject jSONObject = new JSONObject(hashMap);
        String encrypted = AesUtils.encryptAes(AppConfig.appKey, jSONObject.toString());
        if (TextUtils.isEmpty(encrypted)) {
            return;
        }
        HashMap hashMap2 = new HashMap();
        hashMap2.put("ReqEncyptData", encrypted);
        RequestBody create = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(hashMap2));
        this.api.smsLoginSend(create).compose(responseTransformer()).subscribe(homeObjectBean -> {
        }, errorConsumer(ErrorType.DIALOG));
    }
}
