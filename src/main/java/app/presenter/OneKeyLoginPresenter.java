/*
 * Performs one-tap login. oneKeyLogin collects the caller's tokens together with the app version
 * name, Android ID, a manufacturer_model device name, the SDK version name, AppConfig.PLATFORM
 * and, when cached, the service address coordinates. It serializes these to JSON, AES-encrypts
 * them with AppConfig.appKey and posts the ciphertext as "ReqEncyptData" to loginByOneButton. On
 * success, the LoginInfoBean is passed to the view's showLoginSuccess, and this class writes
 * nothing to UserCache. api must be injected through OneKeyLoginPresenterInjector first.
 */
package app.presenter;

import android.text.TextUtils;

import app.config.AppConfig;
import app.di.ApiService;
import app.login.AesUtils;
import app.mvp.BasePresenter;
import app.prefs.UserCache;
import app.ui.view.LoginResultView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;

import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.home.LoginInfoBean;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class OneKeyLoginPresenter extends BasePresenter<LoginResultView> {
    // 接口服务层，由注入类赋值
    public ApiService api;

    /**
     * The arguments are renamed for the server: operatorToken becomes opToken, clientId becomes
     * operator, from becomes phoneOperator, and token is sent unchanged.
     */
    public void oneKeyLogin(String token, String operatorToken, String clientId, String from) {
        // 这里是在构造请求参数, 然后再进行 AES 加密
        HashMap map = new HashMap();
        map.put("opToken", operatorToken);
        map.put("operator", clientId);
        map.put("phoneOperator", from);
        map.put("appVer", AppUtils.getAppVersionName());
        map.put("devCode", DeviceUtils.getAndroidID());
        // The manufacturer and model are joined with an underscore. For example, maker "Maker" and
        // model "X1" give "Maker_X1".
        map.put("devName", DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel());
        map.put("os_version", DeviceUtils.getSDKVersionName());
        map.put("os", AppConfig.PLATFORM);
        map.put("token", token);
        // Coordinates are included only when UserCache holds a service address; otherwise both
        // keys are absent from the JSON.
        ServiceAddressBean addressBean = UserCache.getInstance().getServiceAddress();
        if (null != addressBean) {
            map.put("latitude", addressBean.getLatitude());
            map.put("longitude", addressBean.getLongitude());
        }
        JSONObject jsonParam = new JSONObject(map);
        String data = AesUtils.encryptAes(AppConfig.appKey, jsonParam.toString());
        // An empty ciphertext ends the call silently, with no request sent and no view callback.
        if(TextUtils.isEmpty(data)) return;
        HashMap<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("ReqEncyptData", data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(dataMap));
        api.loginByOneButton(body).compose(responseTransformer())
                .subscribe(this::handleLogin, errorConsumer(ErrorType.DIALOG));
    }

    private void handleLogin(LoginInfoBean bean) throws Exception {
        getView().showLoginSuccess(bean);
    }
}
