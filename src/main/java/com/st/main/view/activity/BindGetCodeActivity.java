/*
 * Second step of binding a phone number to a WeChat login: it shows the masked number, has a code
 * sent and submits the typed code with the phone and WeChat info. The presenter is injected in
 * setupActivityComponent and attached to this view. startCountdown runs a countdown on the code
 * button and also calls presenter.loginBySms with the phone, and onCreate2 calls it once on entry.
 * The login button is enabled only while the code field is non-empty. Its click shows a loading
 * dialog that showLoginInfo dismisses on success, after which token and user info are cached, the
 * tab index is posted on the bus and the main activity is brought forward.
 */
package com.st.main.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BusUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import app.di.DaggerActivityComponent;
import app.presenter.LoginPresenter;
import app.ui.view.LoginView;
import app.di2.AppComponent;
import app.prefs.UserCache;
import app.login.CountdownHelper;
import com.st.main.R;
import com.st.main.databinding.MainActivityBindGetCodeBinding;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.response.home.LoginInfoBean;
import com.st.publiclib.bean.response.home.WxLoginInfoBean;
import com.app.ui.widget.dialog.loading.LoadingDialog;

@Route(path = "/main/bindGetCodeActivity")
public class BindGetCodeActivity extends BaseActivity<MainActivityBindGetCodeBinding> implements LoginView{

    @Autowired
    public String phone;
    @Autowired
    public WxLoginInfoBean.WxInfoBean wxInfoBean;
    @Autowired
    public int mainTabIndex = -1;

    /**
     * Filled by injectBindGetCodeActivity in setupActivityComponent and then attached to this
     * activity as its view; null before that.
     */
    public LoginPresenter presenter;
    /****************************************************************
     **********************     点击事件      ************************
     ***************************************************************/

    private void onLoginClick(View v) {
        //弹窗
        LoadingDialog.TypeDialogBuilder builder = new LoadingDialog.TypeDialogBuilder(context);
        builder.setType(1);
        // The dialog is kept in the inherited loadingDialog field so showLoginInfo can dismiss it
        // later.
        loadingDialog = builder.build();
        loadingDialog.show();

        //拿到code去登录
        presenter.loginByWeChat(binding.codeEdit.getText().toString(), phone, wxInfoBean);
    }

    private void showInputKeyboard() {
        KeyboardUtils.showSoftInput(binding.codeEdit);
    }

    //点击验证码按钮
    private void onCodeButtonClick(View v) {
        // The button only shows public_text_4 once onComplete has restored it, so taps while the
        // countdown is ticking are ignored and cannot start a second countdown or code request.
        if (binding.countDownButton.getText().toString().equals(StringUtils.getString(R.string.public_text_4))) {
            startCountdown();
        }
    }


    @Override
    public void showLoginInfo(LoginInfoBean loginInfo) {
        // loadingDialog is only created in onLoginClick, so this callback expects the login to
        // have been started from that click.
        loadingDialog.dismiss();
        ToastUtils.showShort(StringUtils.getString(R.string.main_text_20));
        UserCache.getInstance().setLoginToken(loginInfo.getToken());
        UserCache.getInstance().setUserInfo(loginInfo.getUserInfo());
        finish();//登录成功后关闭此页面
        ToastUtils.showShort("登录成功");
        // Forwards the tab index received from BindPhoneActivity, -1 when none was given.
        BusUtils.post("9003", mainTabIndex);
        // CLEAR_TOP together with SINGLE_TOP reuses a running main activity and removes any
        // activities above it in its task, instead of stacking a new copy.
        ARouter.getInstance()
                .build("/main/mainActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    /****************************************************************
     **********************     BaseActivity      ************************
     ***************************************************************/

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        // Keeps the first three characters and everything from index 7 on, so 12345678901 is shown
        // as 123****8901; BindPhoneActivity only forwards numbers that pass its mobile check.
        String mobileHide = phone.substring(0,3) + "****" + phone.substring(7); // 拼接手机号(隐藏4位)
        binding.phoneText.setText(mobileHide);
        // Because startCountdown also calls loginBySms, the code request goes out on entry without
        // any tap.
        startCountdown();
    }

    @Override
    public void setListener() {

        //一开始弹出键盘
        binding.codeEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputKeyboard();
            }
        }, 300);

        binding.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty input enables login; no length or digit check is made on the code
                // here.
                if (s.length() > 0) {
                    binding.loginText.setBackgroundResource(R.drawable.public_shape_verify_bg);
                    binding.loginText.setEnabled(true);
                } else {
                    binding.loginText.setBackgroundResource(R.drawable.public_shape_verify_bg_grey);
                    binding.loginText.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.countDownButton.setOnClickListener(v -> onCodeButtonClick(v));

        binding.loginText.setOnClickListener(v -> onLoginClick(v));
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent
                .builder()
                .setAppModule(appComponent)
                .build()
                .injectBindGetCodeActivity(this);
        // attachView must follow the injection, since presenter is null until
        // injectBindGetCodeActivity sets it.
        presenter.attachView(this, this);
    }

    @Override
    public MainActivityBindGetCodeBinding getPresenter() {
        // Despite the name, this returns a newly inflated view binding for the layout, not a
        // presenter.
        return MainActivityBindGetCodeBinding.inflate(getLayoutInflater());
    }

    /**
     * 开始验证码倒计时
     */
    public final void startCountdown() {
        binding.countDownButton.setShapeSolidColor(Color.parseColor("#8038A5FF"));
        binding.countDownButton.setTextColor(Color.parseColor("#ffffff"));
        binding.countDownButton.setUseShape();

        // The countdown starts from 59 and is tied to this activity's DESTROY event. Each tick
        // writes the remaining value through the main_text_17 format, and onComplete puts back the
        // public_text_4 label that onCodeButtonClick checks for.
        CountdownHelper.getInstance().startCountdown(this, ActivityEvent.DESTROY, 59, new CountdownHelper.CountdownListener() {
            @Override
            public void onTick(Long aLong) {
                // The Long is turned into an int through its string form before formatting, so 42L
                // is passed as 42.
                binding.countDownButton.setText(String.format(StringUtils.getString(R.string.main_text_17), Integer.parseInt(aLong.toString())));
            }

            @Override
            public void onComplete() {
                binding.countDownButton.setText(StringUtils.getString(R.string.public_text_4));
                binding.countDownButton.setShapeSolidColor(Color.parseColor("#38A5FF"));
                binding.countDownButton.setTextColor(Color.parseColor("#ffffff"));
                binding.countDownButton.setUseShape();
            }
        });
        // The request is sent on every countdown start, which means on entry and on each accepted
        // retry tap.
        presenter.loginBySms(phone);
    }
}
