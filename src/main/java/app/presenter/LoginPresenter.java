/*
 * Builds login requests, encrypts them and posts them for the LoginView. Both methods collect
 * fields in a map and add the cached service address coordinates when one exists. They then turn
 * the map into text with org.json, encrypt it with AesUtils.encryptAes using AppConfig.appKey, and
 * send a JSON object whose single field, ReqEncyptData, holds the result. loginByWeChat posts to
 * newAppUserBindMobile and shows the LoginInfoBean; loginBySms posts to smsBindPhoneSend and drops
 * the result.
 */
package app.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.config.AppConfig;
import app.di.ApiService;
import app.login.AesUtils;
import app.mvp.BasePresenter;
import app.prefs.UserCache;
import app.ui.view.LoginView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;

import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.common.HomeObjectBean;
import com.st.publiclib.bean.response.home.LoginInfoBean;
import com.st.publiclib.bean.response.home.WxLoginInfoBean;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter() {
    }

    public ApiService apiService;

    /**
     * info must be non-null, since its openid and unionid are read directly; authCode and acode go
     * in as login_code and login_mobile.
     */
    @SuppressLint("CheckResult")
    public void loginByWeChat(String authCode, String acode, WxLoginInfoBean.WxInfoBean info) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("login_code", authCode);
        map.put("login_mobile", acode);
        map.put("os", AppConfig.PLATFORM);
        map.put("os_version", DeviceUtils.getSDKVersionName());//系统版本
        map.put("openid", info.getOpenid());//微信ID
        map.put("unionId", info.getUnionid());
        ServiceAddressBean bean = UserCache.getInstance().getServiceAddress();
        // Coordinates are added only when a service address is cached; otherwise those keys are
        // absent from the payload.
        if (bean != null) {
            map.put("latitude", bean.getLatitude());
            map.put("longitude", bean.getLongitude());
        }

        //请求转json  加密用到
        JSONObject jsonObject = new JSONObject(map);

        String encodeData = AesUtils.encryptAes(app.config.AppConfig.appKey, jsonObject.toString());
        // If encryption yields null or an empty string, the method returns without sending a
        // request and without notifying the view.
        if (TextUtils.isEmpty(encodeData)) {
            return;
        }
        HashMap<String, Object> encryptMap = new HashMap<>();
        encryptMap.put("ReqEncyptData", encodeData);

        // Only the envelope goes through Gson; JSONObject already turned the inner fields into
        // text before encryption.
        String pushCode = GsonUtils.toJson(encryptMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), pushCode);
        apiService.newAppUserBindMobile(body).compose(responseTransformer())
                .subscribe(this::handleLogin, errorConsumer(ErrorType.DIALOG));
    }

    @SuppressLint("CheckResult")
    public void loginBySms(String acode) {
        HashMap<String, Object> map = new HashMap<>();
        // The single argument is sent as login_mobile. Unlike loginByWeChat, no login_code, openid
        // or unionId is included.
        map.put("login_mobile", acode);
        map.put("os", AppConfig.PLATFORM);
        map.put("os_version", DeviceUtils.getSDKVersionName());//系统版本
        ServiceAddressBean bean = UserCache.getInstance().getServiceAddress();
        if (bean != null) {
            map.put("latitude", bean.getLatitude());
            map.put("longitude", bean.getLongitude());
        }

        //请求转json  加密用到
        JSONObject jsonObject = new JSONObject(map);

        String encodeData = AesUtils.encryptAes(app.config.AppConfig.appKey, jsonObject.toString());
        if (TextUtils.isEmpty(encodeData)) {
            return;
        }
        HashMap<String, Object> encryptMap = new HashMap<>();
        encryptMap.put("ReqEncyptData", encodeData);

        String pushCode = GsonUtils.toJson(encryptMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), pushCode);
        apiService.smsBindPhoneSend(body).compose(responseTransformer())
                .subscribe(this::smsLoginSend, errorConsumer(ErrorType.DIALOG));
    }

    /**
     * Errors from this request still reach errorConsumer with ErrorType.DIALOG; only success is
     * ignored.
     */
    private void smsLoginSend(HomeObjectBean bean) throws Exception {
        // 返回结果无需处理
    }
    private void handleLogin(LoginInfoBean bean) throws Exception {
        getView().showLoginInfo(bean);
    }
}
