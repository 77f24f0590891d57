/*
 * Handles a phone-number change for a MessageView. sendVerifyCode requests a code through an
 * encrypted ReqEncyptData envelope, and changePhone posts the new number with that code as plain
 * JSON. Both go through the injected apiService, unwrap the response with responseTransformer and
 * report errors through errorConsumer with ErrorType.DIALOG.
 */
package app.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.di.ApiService;
import app.login.AesUtils;
import app.mvp.BasePresenter;
import app.prefs.UserCache;
import app.ui.view.MessageView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;

import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.common.HomeObjectBean;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PhonePresenter extends BasePresenter<MessageView> {


    public ApiService apiService;


    public PhonePresenter() {
    }

    @SuppressLint("CheckResult")
    public void changePhone(String phone, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("zone", "0086");
        map.put("newPhone", phone);
        map.put("acode", code);
        // This request is not encrypted: Gson serializes zone, newPhone and acode directly, and
        // the server's String reply is shown through showMessage.
        String pushCode = GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), pushCode);
        apiService.changeBindPhone(body).compose(responseTransformer())
                .subscribe(this::onPhoneChanged, errorConsumer(ErrorType.DIALOG));
    }

    @SuppressLint("CheckResult")
    public void sendVerifyCode(String phoneNumber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("zone", "0086");
        map.put("phone", phoneNumber);
        map.put("type", 1);
        // cs carries the current time in milliseconds, so each request's plaintext differs even
        // for the same number.
        map.put("cs", TimeUtils.getNowMills());
        ServiceAddressBean bean = UserCache.getInstance().getServiceAddress();
        // Latitude and longitude are added only when a service address is cached.
        if (bean != null) {
            map.put("latitude", bean.getLatitude());
            map.put("longitude", bean.getLongitude());
        }

        // 发送验证码接口使用AES加密
        if (TextUtils.isEmpty(app.config.AppConfig.appKey)) {
            // Without appKey, the code is not requested and onComplete is called on the view.
            ToastUtils.showShort("AES_KEY获取失败，请重新获取");
            getView().onComplete();
            return;
        }
        //先转Json
        JSONObject jsonObject = new JSONObject(map);
        // org.json serializes the map before encryption; only the outer ReqEncyptData envelope is
        // built with Gson.
        String encodeData = AesUtils.encryptAes(app.config.AppConfig.appKey, jsonObject.toString());
        // An empty ciphertext also stops the send, but this path does not call onComplete.
        if (TextUtils.isEmpty(encodeData)) {
            return;
        }
        HashMap<String, Object> encryptMap = new HashMap<>();
        encryptMap.put("ReqEncyptData", encodeData);
        String pushCode = GsonUtils.toJson(encryptMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), pushCode);
        // The code request goes to the smsLoginSend endpoint. Success leaves the view untouched,
        // while errors still go through the DIALOG error handling.
        apiService.smsLoginSend(body).compose(responseTransformer())
                .subscribe(this::smsLoginSend, errorConsumer(ErrorType.DIALOG));
    }

    private void smsLoginSend(HomeObjectBean bean) throws Exception {
        // 返回结果无需处理
    }

    private void onPhoneChanged(String s) throws Exception {
        getView().showMessage(s);
    }
}
