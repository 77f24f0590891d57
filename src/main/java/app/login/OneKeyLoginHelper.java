/*
 * Runs one-tap phone-number login. start checks a config switch and SDK support, startVerify shows
 * the SDK authorization page with a progress dialog, and loginWithResult sends the returned tokens
 * and device details, AES-encrypted, to the login endpoint. The SDK and network failure branches
 * close the authorization page and open the phone login activity with the stored tab index. The
 * shared instance keeps context and tabIndex from the last start call and the callbacks read them
 * later, so start must run before the other methods.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.prefs.UserCache;
import app.config.AppConfig;
import app.config.UrlHosts;
import app.login2.OneKeyLoginPage;

import com.mob.secverify.GetTokenCallback;
import com.mob.secverify.PageCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.common.MobLoginInfoBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class OneKeyLoginHelper {
    public static OneKeyLoginHelper instance;
    /**
     * Must be a BaseActivity, because the response handler casts it to post work to the UI thread.
     */
    public Context context;
    /**
     * Stays -1 until start sets it. It is passed as mainTabIndex on each fallback route and posted
     * with the success event.
     */
    public int tabIndex = -1;

    public static OneKeyLoginHelper getInstance() {
        if (instance == null) {
            synchronized (OneKeyLoginHelper.class) {
                if (instance == null) {
                    instance = new OneKeyLoginHelper();
                }
            }
        }
        return instance;

    }

    public void start(Context context, int tabIndex) {
        this.context = context;
        this.tabIndex = tabIndex;
        // With the switch off, the SDK is never touched and the user goes straight to phone login.
        if (!AppConfig.oneKeyLoginEnabled) {
            ARouter.getInstance().build("/main/phoneLoginActivity").withInt("mainTabIndex", tabIndex).navigation();
            return;
        }

        SecVerify.setAdapterClass(OneKeyLoginPage.class);
        // Auto-finish is turned off, so the callbacks below close the authorization page
        // themselves through finishOAuthPage.
        SecVerify.autoFinishOAuthPage(false);
        if (!SecVerify.isVerifySupport()) {
            SecVerify.finishOAuthPage();
            ARouter.getInstance().build("/main/phoneLoginActivity").withInt("mainTabIndex", tabIndex).navigation();
        } else {
            startVerify();
        }

    }

    public final void startVerify() {
        CommonProgressDialog.showProgressDialog(context);
        SecVerify.verify(new PageCallback() {
            @Override
            public void pageCallback(int code, String msg) {
                // Any page event other than these three falls back to the phone login page
                if (code != 6119140 && code != 6119150 && code != 6119151) {
                    CommonProgressDialog.dismissProgressDialog();
                    SecVerify.finishOAuthPage();
                    ARouter.getInstance().build("/main/phoneLoginActivity").withInt("mainTabIndex", tabIndex).navigation();
                }
            }

        }, new GetTokenCallback() {
            @Override
            public void onFailure(VerifyException e) {
                CommonProgressDialog.dismissProgressDialog();
                SecVerify.finishOAuthPage();
                ARouter.getInstance().build("/main/phoneLoginActivity").withInt("mainTabIndex", tabIndex).navigation();
            }

            @Override
            public void onComplete(VerifyResult data) {
                // loginWithResult only enqueues the request, so the dialog is dismissed before the
                // server answers. The authorization page stays open until the response handler
                // finishes it.
                loginWithResult(data);
                CommonProgressDialog.dismissProgressDialog();
            }
        });
    }


    public final void loginWithResult(VerifyResult data) {
        Map<String, Object> map = new HashMap<>();
        map.put("opToken", data.getOpToken());
        // The operator value is sent under both the operator and phoneOperator keys.
        map.put("operator", data.getOperator());
        map.put("phoneOperator", data.getOperator());
        map.put("token", data.getToken());

        map.put("appVer", AppUtils.getAppVersionName());
        map.put("devCode", DeviceUtils.getAndroidID());
        map.put("devName", DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel());
        map.put("os_version", DeviceUtils.getSDKVersionName());
        map.put("os", AppConfig.osType);

        ServiceAddressBean serviceAddressBean = UserCache.getInstance().getServiceAddress();
        // Latitude and longitude are added only when a service address is cached; otherwise those
        // keys are absent from the JSON.
        if (serviceAddressBean != null) {
            map.put("latitude", serviceAddressBean.getLatitude());
            map.put("longitude", serviceAddressBean.getLongitude());

        }

        JSONObject jsonObject = new JSONObject(map);
        final String encrypted = AesUtils.encryptAes(AppConfig.aesKey, jsonObject.toString());
        // If encryption yields nothing, the method returns quietly: no request is sent and no
        // navigation happens.
        if (TextUtils.isEmpty(encrypted)) {
            return;
        }

        Map<String, String> sendmap = new HashMap<>();
        // The whole payload travels as one encrypted string, so the body looks like
        // {"ReqEncyptData":"<cipher text>"}.
        sendmap.put("ReqEncyptData", encrypted);
        // The login token currently cached is sent in the X-REFRESH-SESSION header.
        String xRefreshSession = UserCache.getInstance().getLoginToken();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(sendmap));
        Request request = new Request.Builder().url(UrlHosts.getBaseUrl() + "/font/member/loginByOneButton")//url
                .addHeader("X-REFRESH-SESSION", xRefreshSession)
                .addHeader("os", "android")
                .addHeader("versionCode", AppUtils.getAppVersionName())
                .addHeader("mobilBrand", DeviceUtils.getManufacturer())
                .addHeader("mobilModel", DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel())
                .addHeader("mobilSystem", DeviceUtils.getSDKVersionName())
                .post(body)
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);


        // Both callbacks run on an OkHttp background thread, not the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SecVerify.finishOAuthPage();
                ARouter.getInstance().build("/main/phoneLoginActivity").withInt("mainTabIndex", tabIndex).navigation();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status gives null without reading the body. Otherwise the body is read
                // once and parsed.
                final MobLoginInfoBean loginInfo = response.isSuccessful() ? GsonUtils.fromJson(response.body().string(), MobLoginInfoBean.class) : null;
                if (loginInfo == null) { // an error status or an empty body: fail as with no reply
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The token and user info are cached on the background thread before the UI work
                // is posted, so the main activity can read them when it opens.
                if (loginInfo.getFLAG()) {
                    UserCache.getInstance().setLoginToken(loginInfo.getRST().getToken());
                    UserCache.getInstance().setUserInfo(loginInfo.getRST().getUserInfo());
                }
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loginInfo.getFLAG()) {
                            ToastUtils.showShort("登录成功");
                            BusUtils.post("9003", tabIndex);
                            // NEW_TASK with CLEAR_TOP and SINGLE_TOP brings an existing main
                            // activity to the front and clears the activities above it.
                            ARouter.getInstance().build("/main/mainActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                        } else {
                            ToastUtils.showLong(loginInfo.getRST().getRetmsg());
                            ARouter.getInstance().build("/main/phoneLoginActivity").withInt("mainTabIndex", tabIndex).navigation();
                        }
                        // Runs on both outcomes, after the navigation request.
                        SecVerify.finishOAuthPage();
                    }
                });
            }
        });
    }
}
