/*
 * Sends encrypted SMS requests: requestSmsCode asks the server to send a code to a phone number,
 * and loginByCode logs in with the phone and code. Both build a parameter map, serialize it to
 * JSON, AES-encrypt it with AppConfig.appKey and post only the ciphertext, under "ReqEncyptData",
 * as a JSON body. Responses pass through responseTransformer, and errors go to errorConsumer with
 * ErrorType.DIALOG. The api field must be set, through GetCodePresenterInjector, before either
 * call. A view must also be attached, because both paths can call getView().
 */
package app.presenter;

import android.text.TextUtils;

import app.config.AppConfig;
import app.di.ApiService;
import app.login.AesUtils;
import app.mvp.BasePresenter;
import app.prefs.UserCache;
import app.ui.view.ActionView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;

import com.st.publiclib.bean.custom.ServiceAddressBean;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

// 获取验证码的 Presenter。 继承自 BasePresenter
public class GetCodePresenter extends BasePresenter<ActionView> {
    // 接口服务层，由注入类赋值
    public ApiService api;

    /**
     * The raw HashMap holds values of mixed types: strings, the int type 1 and the long timestamp.
     * JSONObject serializes each one by its own type.
     */
    public void requestSmsCode(String phoneNumber){
        // 这里是在构造请求参数, 然后再进行 AES 加密
        HashMap map = new HashMap();
        map.put("zone", "0086");
        map.put("phone", phoneNumber);
        map.put("type", 1);
        // "cs" carries the current time in milliseconds, so each request payload differs even for
        // the same phone number.
        map.put("cs", TimeUtils.getNowMills());
        // Latitude and longitude are added only when a service address is cached. With no address,
        // both keys are left out rather than sent as null.
        ServiceAddressBean addressBean = UserCache.getInstance().getServiceAddress();
        if (null != addressBean) {
            map.put("latitude", addressBean.getLatitude());
            map.put("longitude", addressBean.getLongitude());
        }
        // Without a key this shows a message, calls onComplete on the view and sends nothing.
        if (TextUtils.isEmpty(AppConfig.appKey)) {
            ToastUtils.showShort("AES_KEY获取失败，请重新获取");
            getView().onComplete();
            return;
        }
        JSONObject jsonParam = new JSONObject(map);
        String data = AesUtils.encryptAes(AppConfig.appKey, jsonParam.toString());
        // If encryption returns an empty string, the method ends silently. No request is sent and
        // onComplete is not called.
        if(TextUtils.isEmpty(data)) return;
        HashMap<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("ReqEncyptData", data);
        // The server sees only {"ReqEncyptData": ciphertext}. The phone, zone and other fields
        // travel inside the encrypted string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(dataMap));
        // A successful result is ignored here. Only failures reach the view, through the dialog
        // error consumer.
        api.smsLoginSend(body).compose(responseTransformer())
                .subscribe(result -> {}, errorConsumer(ErrorType.DIALOG));
    }

    /**
     * Code login with the map GetCodeActivity builds: sent encrypted to smsLogin, which reads the
     * phone and code as login_mobile/login_code. Success stores the token and completes the view.
     */
    public void loginByCode(HashMap map) {
        // These lines copy values under the server's key names and modify the caller's map in
        // place. The original phone, acode and osVer entries stay in the map and are encrypted
        // along with the copies.
        map.put("login_mobile", map.get("phone"));
        map.put("login_code", map.get("acode"));
        map.put("os_version", map.get("osVer"));
        String data = AesUtils.encryptAes(AppConfig.appKey, new JSONObject(map).toString());
        // As in requestSmsCode, an empty ciphertext stops the call with no request and no view
        // callback.
        if (TextUtils.isEmpty(data)) return;
        HashMap<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("ReqEncyptData", data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(dataMap));
        api.smsLogin(body).compose(responseTransformer())
                .subscribe(result -> {
                    // The token and user info are stored before onComplete, so the view's
                    // completion handler can already read the logged-in state from UserCache.
                    UserCache.getInstance().setLoginToken(result.getToken());
                    UserCache.getInstance().setUserInfo(result.getUserInfo());
                    getView().onComplete();
                }, errorConsumer(ErrorType.DIALOG));
    }
}
