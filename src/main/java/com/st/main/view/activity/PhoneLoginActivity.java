/*
 * Logs a user in either with a phone number and SMS code or through WeChat authorization via
 * ShareSDK, and both paths require the agreement checkbox. On the phone path, the send button
 * starts a countdown of 59 and asks the presenter for a code. Text watchers enable the login
 * button once the phone field has 11 characters and a code is present, and loginByCode answers
 * through showLoginResult. On the WeChat path, authorize reports to wechatListener, which checks
 * token, openid and unionid before calling loginWechat, and showWxLogin receives the answer. Each
 * login request shows the shared loadingDialog and each answer dismisses it; a completed login
 * stores the token and user info, closes this screen, posts bus event "9003" with mainTabIndex and
 * brings the main screen forward.
 */
package com.st.main.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.BusUtils;
import app.di.DaggerActivityComponent;
import app.presenter.LoginPresenter2;
import app.ui.view.WxLoginView;
import app.di2.AppComponent;
import app.prefs.UserCache;
import app.config.WebUrls;
import app.login.CountdownHelper;
import com.app.ui.widget.dialog.loading.LoadingDialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.st.main.R;
import com.st.main.databinding.MainActivityPhoneLoginBinding;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.response.home.LoginInfoBean;
import com.st.publiclib.bean.response.home.WxLoginInfoBean;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 手机验证登录
 */
@Route(path = "/main/phoneLoginActivity")
public class PhoneLoginActivity extends BaseActivity<MainActivityPhoneLoginBinding>
        implements WxLoginView {

    /**
     * Injected in setupActivityComponent; it answers through the WxLoginView methods
     * showLoginResult and showWxLogin.
     */
    @Inject
    public LoginPresenter2 presenter;

    /**
     * Stays -1 unless the route supplies a value. It is never read here, only forwarded to the
     * "9003" bus event and to the bind-phone screen.
     */
    @Autowired
    public int mainTabIndex = -1;



    private void onWechatLoginClick(View view) {
        if (!binding.agreementCb.isChecked()) {
            ToastUtils.showShort("请阅读并勾选下方使用协议");
            return;
        }
        // The listener is set before authorize so that the result reaches wechatListener.
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.SSOSetting(true);
        plat.setPlatformActionListener(wechatListener);
        plat.authorize();
    }

    /**
     * When RegexUtils.isMobileExact accepts the phone text, the countdown starts only while the button label contains
     * "发送". During counting the label shows the main_text_17 tick text instead, so repeat taps do
     * not resend.
     */
    private void onSendCodeClick(View view) {
        if (RegexUtils.isMobileExact(binding.phoneEt.getText())) {
            if (binding.sendCodeSb.getText().toString().trim().contains("发送")) {
                startCountdown();
            }
        } else {
            // An invalid number only shows a toast; no countdown starts and no code is requested.
            ToastUtils.showLong("请输入正确的手机号");
        }
    }

    private void onLoginClick(View view) {
        if (!binding.agreementCb.isChecked()) {
            ToastUtils.showShort("请阅读并勾选下方使用协议");
            return;
        }
        // The dialog is stored in the shared loadingDialog field so the presenter's answer can
        // dismiss it. The phone format is not rechecked here; the button is enabled only through
        // the watchers' length checks.
        LoadingDialog.TypeDialogBuilder builder = new LoadingDialog.TypeDialogBuilder(context);
        builder.setType(1);
        loadingDialog = builder.create();
        loadingDialog.show();
        presenter.loginByCode(binding.phoneEt.getText().toString().trim(),
                binding.codeEt.getText().toString().trim());
    }

    @Override
    public void showLoginResult(LoginInfoBean response) {
        // Order matters: finish only schedules closing, so the toast, bus event and navigation
        // below still run.
        loadingDialog.dismiss();
        // 保存登录成功的token，退出activity
        UserCache.getInstance().setLoginToken(response.getToken());
        UserCache.getInstance().setUserInfo(response.getUserInfo());
        finish();
        ToastUtils.showShort("登录成功");
        // 发出登录成功事件
        BusUtils.post("9003", mainTabIndex);
        // Same flags as the WeChat path: an existing main screen is reused and whatever sits above
        // it in its task is cleared.
        ARouter.getInstance()
                .build("/main/mainActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        // 设置关闭图标
        titleBar.setLeftDrawable(R.mipmap.public_close_black);
        // The close icon and the bottom slide-in animation present this screen as a sheet over the
        // previous one.
        overridePendingTransition(R.anim.ui_slide_bottom_in_anim, R.anim.ui_slide_top_out_anim);
    }

    /**
     * 微信登录回调
     */
    public PlatformActionListener wechatListener = new PlatformActionListener() {
        // All three of token, openid and unionid must be present in the ShareSDK platform store.
        // If any is empty, it toasts and stops before a dialog is shown, so nothing is left to
        // dismiss.
        private void onWechatInfo(Platform platform) {
            String token = platform.getDb().getToken();
            String openId = platform.getDb().get("openid");
            String unionId = platform.getDb().get("unionid");

            if (TextUtils.isEmpty(token)) {
                ToastUtils.showShort("获取信息失败，请重试");
                return;
            }
            if (TextUtils.isEmpty(openId)) {
                ToastUtils.showShort("获取信息失败，请重试");
                return;
            }
            if (TextUtils.isEmpty(unionId)) {
                ToastUtils.showShort("获取信息失败，请重试");
                return;
            }
            LoadingDialog.TypeDialogBuilder builder = new LoadingDialog.TypeDialogBuilder(context);
            builder.setType(1);
            loadingDialog = builder.create();
            loadingDialog.show();
            presenter.loginWechat(token, openId, unionId);
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            // runOnUiThread keeps the dialog, toasts and presenter call on the main thread,
            // whatever thread ShareSDK calls back on.
            runOnUiThread(() -> onWechatInfo(platform));
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            runOnUiThread(() -> ToastUtils.showShort("微信登录失败"));
        }

        @Override
        public void onCancel(Platform platform, int i) {
            // A cancelled authorization only logs; the user sees nothing.
            LogUtils.i("http_log", "微信登陆开始22");
        }
    };

    @Override
    public void showWxLogin(WxLoginInfoBean response) {
        loadingDialog.dismiss();
        // A value of 1 routes to the bind-phone screen with the WeChat info and tab index; this
        // screen stays open and no token is stored. Any other value completes the login the same
        // way showLoginResult does, taking token and user info from the top-level response.
        if (response.getRst().getIfNeedBindPhone() == 1) {
            // 跳转绑定手机页面
            ARouter.getInstance()
                    .build("/main/bindPhoneActivity")
                    .withSerializable("wxInfoBean", response.getRst())
                    .withInt("mainTabIndex", mainTabIndex)
                    .navigation();
        } else {
            // 保存登录成功的token，退出activity
            UserCache.getInstance().setLoginToken(response.getToken());
            UserCache.getInstance().setUserInfo(response.getUserInfo());
            finish();
            ToastUtils.showShort("登录成功");
            // 发出登录成功事件
            BusUtils.post("9003", mainTabIndex);
            ARouter.getInstance()
                    .build("/main/mainActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
        }
    }

    @Override
    public void setListener() {
        binding.phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            /**
             * 当输入框里面的值发生变化的时候调用
             */
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Checks the raw length of the new phone text and the trimmed code. For example,
                // 11 phone characters with code "1234" enable the button, and clearing the code or
                // deleting one digit greys it out and disables it again.
                if (s.length() == 11 && binding.codeEt.getText().toString().trim().length() > 0) {
                    binding.loginSb.setBackgroundResource(R.drawable.public_shape_verify_bg);
                    binding.loginSb.setEnabled(true);
                } else {
                    binding.loginSb.setBackgroundResource(R.drawable.public_shape_verify_bg_grey);
                    binding.loginSb.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            /**
             * 当输入框里面的值发生变化的时候调用
             */
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Mirrors the phone watcher, so whichever field changes last decides the button
                // state; here the phone text is trimmed before its length is checked.
                if (s.length() > 0 && binding.phoneEt.getText().toString().trim().length() == 11) {
                    binding.loginSb.setBackgroundResource(R.drawable.public_shape_verify_bg);
                    binding.loginSb.setEnabled(true);
                } else {
                    binding.loginSb.setBackgroundResource(R.drawable.public_shape_verify_bg_grey);
                    binding.loginSb.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.sendCodeSb.setOnClickListener(this::onSendCodeClick);
        binding.loginSb.setOnClickListener(this::onLoginClick);
        binding.userAgreementTv.setOnClickListener(v ->
                ARouter.getInstance()
                        .build("/main/webActivity")
                        .withString("title", StringUtils.getString(R.string.public_yhxy))
                        .withString("url", WebUrls.USER_AGREEMENT_URL)
                        .navigation());
        binding.privacyPolicyTv.setOnClickListener(v ->
                ARouter.getInstance()
                        .build("/main/webActivity")
                        .withString("title", StringUtils.getString(R.string.public_yszc))
                        .withString("url", WebUrls.PRIVACY_URL)
                        .withInt("textZoom", 300)
                        .navigation());
        binding.wechatLoginIv.setOnClickListener(this::onWechatLoginClick);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection must come before attachView, because presenter is null until the Dagger
        // component fills it.
        DaggerActivityComponent.builder()
                .setAppModule(appComponent)
                .build()
                .injectPhoneLoginActivity(this);
        presenter.attachView(this, this);
    }

    @Override
    public MainActivityPhoneLoginBinding getPresenter() {
        return MainActivityPhoneLoginBinding.inflate(getLayoutInflater());
    }

    public final void startCountdown() {
        // While counting, the button uses #38A5FF at alpha 0x80, the colour that onComplete
        // restores at full opacity.
        binding.sendCodeSb.setShapeSolidColor(Color.parseColor("#8038A5FF"));
        binding.sendCodeSb.setTextColor(Color.parseColor("#ffffff"));
        binding.sendCodeSb.setUseShape();
        // Started with a count of 59 and handed ActivityEvent.DESTROY, which ties it to this
        // activity's lifecycle. onTick shows each remaining value in the main_text_17 format.
        CountdownHelper.getInstance().startCountdown(this, com.trello.rxlifecycle2.android.ActivityEvent.DESTROY, 59, new CountdownHelper.CountdownListener() {
            @Override
            public void onTick(Long time) {
                binding.sendCodeSb.setText(String.format(StringUtils.getString(R.string.main_text_17), Integer.parseInt(time.toString())));
            }

            @Override
            public void onComplete() {
                // Sending again works only if this label contains "发送", the check in
                // onSendCodeClick.
                binding.sendCodeSb.setText(StringUtils.getString(R.string.public_text_4));
                binding.sendCodeSb.setShapeSolidColor(Color.parseColor("#38A5FF"));
                binding.sendCodeSb.setTextColor(Color.parseColor("#ffffff"));
                binding.sendCodeSb.setUseShape();
            }
        });
        // The code is requested after the countdown starts, so the button is locked whatever the
        // request's outcome.
        presenter.sendLoginCode(binding.phoneEt.getText().toString().trim());
    }
}
