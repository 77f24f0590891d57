/*
 * Final step of changing the phone number: the user enters a new number, requests a code for it,
 * then submits the number and code together. sendVerifyCode checks the number locally, starts a
 * 60-tick countdown on the resend label and asks PhonePresenter to send the code; onSubmitClick
 * shows a loading dialog and calls changePhone. Results come back through the MessageView
 * callbacks: showMessage saves the new number and returns to the main screen, while onComplete
 * closes the dialog and screen and posts bus tag 20082. The resend label's text also records
 * whether a new code may be requested.
 */
package com.st.main.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.di.DaggerActivityComponent;
import app.di2.AppComponent;
import app.login.CountdownHelper;
import app.prefs.UserCache;
import app.presenter.PhonePresenter;
import com.app.ui.widget.dialog.loading.LoadingDialog;
import app.ui.view.MessageView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.BusUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.st.main.R;
import com.st.main.databinding.MainActivityModifyPhoneThreeBinding;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.response.main.UserInfoBean;

/**
 * 修改手机号
 * 第三个步骤：输入新手机号与验证码
 *
 */
@Route(path = "/main/modifyPhoneThreeActivity")
public class ModifyPhoneThreeActivity
        extends BaseActivity<MainActivityModifyPhoneThreeBinding>
        implements MessageView {

    public PhonePresenter presenter;

    @Override
    public void setListener() {
        binding.codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled for any non-empty code; neither the code's length nor the
                // phone field is checked here.
                if (s.length() > 0) {
                    binding.submitTv.setBackgroundResource(R.drawable.public_shape_verify_bg);
                    binding.submitTv.setEnabled(true);
                } else {
                    binding.submitTv.setBackgroundResource(R.drawable.public_shape_verify_bg_grey);
                    binding.submitTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.getCodeTv.setOnClickListener(this::onResendClick);
        binding.submitTv.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The injection fills presenter, so it must come before attachView.
        DaggerActivityComponent
                .builder()
                .appModule(appComponent)
                .build()
                .injectModifyPhoneThreeActivity(this);
        presenter.attachView(this, this);
    }

    @Override
    public MainActivityModifyPhoneThreeBinding getPresenter() {
        return MainActivityModifyPhoneThreeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {

    }

    /**
     * 点击获取验证码
     *
     * @param view 当前view
     */
    private void onResendClick(View view) {
        // A click sends a code only when the label holds main_text_52, which the countdown's
        // onComplete puts back; while counting, the label holds the seconds text from onTick, so
        // clicks are ignored.
        if (binding.getCodeTv.getText().toString().equals(StringUtils.getString(R.string.main_text_52))) {
            sendVerifyCode();
        }
    }

    /**
     * 点击绑定手机号
     *
     * @param view 当前view
     */
    private void onSubmitClick(View view) {
        // Each submit builds a new dialog into the shared loadingDialog field, which showMessage
        // and onComplete dismiss.
        LoadingDialog.TypeDialogBuilder builder = new LoadingDialog.TypeDialogBuilder(context);
        builder.setType(1);
        loadingDialog = builder.create();
        loadingDialog.show();
        presenter.changePhone(binding.phoneEt.getText().toString(),
                binding.codeEt.getText().toString());
    }

    /**
     * 绑定手机号码成功
     *
     * @param msg 提示消息
     */
    @Override
    public void showMessage(String msg) {
        // Success path: keep the new phone in the cached user, return to the main screen and close
        // this step.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        UserInfoBean userInfo = UserCache.getInstance().getUserInfo();
        // Stores whatever the phone field holds when the callback arrives, not a copy of the value
        // that was submitted.
        userInfo.getUser().setPhone(binding.phoneEt.getText().toString());
        UserCache.getInstance().setUserInfo(userInfo);
        ToastUtils.showShort(StringUtils.getString(R.string.main_text_54));
        // CLEAR_TOP with SINGLE_TOP goes back to the existing main screen and closes the
        // activities above it, instead of opening a second one.
        ARouter.getInstance().build("/main/mainActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
        finish();
    }

    /**
     * 绑定手机号码完成
     */
    @Override
    public void onComplete() {
        // Clears any loading UI, closes this step, then posts bus tag 20082 with no payload.
        if (loadFrameLayout != null && !loadFrameLayout.isShowingContent()) {
            loadFrameLayout.showContent();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        finish();
        BusUtils.post("20082");
    }

    /**
     * 获取验证码
     */
    public final void sendVerifyCode() {
        // An empty or malformed number stops here with a toast, before any countdown or request.
        if (StringUtils.isEmpty(binding.phoneEt.getText())) {
            ToastUtils.showShort(StringUtils.getString(R.string.main_text_51));
            return;
        }
        if (!RegexUtils.isMobileExact(binding.phoneEt.getText().toString())) {
            ToastUtils.showShort(StringUtils.getString(R.string.public_text_6));
            return;
        }
        // Greys the label while it counts; the countdown's onComplete restores the main color.
        binding.getCodeTv.setTextColor(Color.parseColor("#BBBBBB"));
        // Counts 60 ticks and passes ActivityEvent.DESTROY so the countdown is tied to this
        // activity's destruction event.
        CountdownHelper.getInstance().startCountdown(ModifyPhoneThreeActivity.this,
                ActivityEvent.DESTROY, 60,
                new CountdownHelper.CountdownListener() {

                    @Override
                    public void onTick(Long time) {
                        binding.getCodeTv.setText(time + "秒后重发");
                    }

                    @Override
                    public void onComplete() {
                        binding.getCodeTv.setText(StringUtils.getString(R.string.main_text_52));
                        binding.getCodeTv.setTextColor(ColorUtils.getColor(R.color.ui_main));
                    }
                });
        // The countdown has already started by this point and does not depend on the result of
        // this request.
        presenter.sendVerifyCode(binding.phoneEt.getText().toString());
    }

}
