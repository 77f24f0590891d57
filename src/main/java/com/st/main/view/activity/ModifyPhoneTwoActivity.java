/*
 * Second step of changing the phone number: checks the user with an SMS code sent to the number
 * cached for them. onCreate2 shows that number and at once starts the countdown, which also asks
 * SmsCodePresenter to send the code. The resend button works again only after the countdown has
 * finished and restored its label. The next button sends the cached number and the typed code to
 * verifyAccessCode behind a loading dialog. The ErrorView callbacks close that dialog: showError
 * opens step three, and onComplete closes this screen and posts bus tag 20082.
 */
package com.st.main.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.di.DaggerActivityComponent;
import app.di2.AppComponent;
import app.login.CountdownHelper;
import app.prefs.UserCache;
import app.presenter.SmsCodePresenter;
import com.app.ui.widget.dialog.loading.LoadingDialog;
import app.ui.view.ErrorView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.BusUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.st.main.R;
import com.st.main.databinding.MainActivityModifyPhoneTwoBinding;
import com.st.publiclib.base.BaseActivity;

/**
 * 修改手机号
 * 第二个步骤：发送短信验证码至原手机号
 *
 */
@Route(path = "/main/modifyPhoneTwoActivity")
public class ModifyPhoneTwoActivity
        extends BaseActivity<MainActivityModifyPhoneTwoBinding>
        implements ErrorView {

    public SmsCodePresenter presenter;

    @Override
    public void setListener() {
        binding.codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next is enabled for any non-empty code, whatever its length.
                int length = s.length();
                if (length > 0) {
                    binding.nextTv.setBackgroundResource(R.drawable.public_shape_verify_bg);
                    binding.nextTv.setEnabled(true);
                } else {
                    binding.nextTv.setBackgroundResource(R.drawable.public_shape_verify_bg_grey);
                    binding.nextTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.countDownSb.setOnClickListener(this::onResendClick);
        binding.nextTv.setOnClickListener(this::onVerifyClick);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent
                .builder()
                .appModule(appComponent)
                .build()
                .injectModifyPhoneTwoActivity(this);
        // Requires presenter to be injected by the statement above.
        presenter.attachView(this, this);
    }

    @Override
    public MainActivityModifyPhoneTwoBinding getPresenter() {
        return MainActivityModifyPhoneTwoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        binding.phoneTv.setText(StringUtils.getString(R.string.main_text_49,
                UserCache.getInstance().getUserInfo().getUser().getPhone()));
        startCountdown();
    }

    /**
     * 点击获取验证码
     *
     * @param view 当前view
     */
    private void onResendClick(View view) {
        // A click resends only when the label equals public_text_4, which the countdown's
        // onComplete sets; while counting, the label holds the seconds from onTick, so clicks are
        // ignored and countdowns cannot overlap.
        if (binding.countDownSb.getText().toString().equals(StringUtils.getString(R.string.public_text_4))) {
            startCountdown();
        }
    }

    /**
     * 点击校验验证码
     *
     * @param view 当前view
     */
    private void onVerifyClick(View view) {
        // Each tap builds a new dialog into the shared loadingDialog field, which showError and
        // onComplete dismiss.
        LoadingDialog.TypeDialogBuilder builder = new LoadingDialog.TypeDialogBuilder(context);
        builder.setType(1);
        loadingDialog = builder.create();
        loadingDialog.show();
        // The code is checked against the cached old number, the same number startCountdown sent
        // it to.
        presenter.verifyAccessCode(UserCache.getInstance().getUserInfo().getUser().getPhone(),
                binding.codeEt.getText().toString());
    }

    /**
     * 验证旧手机号码验证码正确
     *
     * @param msg 返回消息
     */
    @Override
    public void showError(String msg) {
        // Reached through the ErrorView callback: closes the loading dialog, opens step three and
        // finishes this step so back skips it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ARouter.getInstance().build("/main/modifyPhoneThreeActivity").navigation();
        finish();
    }

    /**
     * 验证旧手机号码验证码完成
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
     * 开始获取短信验证码
     */
    public final void startCountdown() {
        // Both states set the colors first and then call setUseShape. Keep that order when changing
        // colors.
        binding.countDownSb.setShapeSolidColor(Color.parseColor("#F5F5F5"));
        binding.countDownSb.setTextColor(Color.parseColor("#ffbbbbbb"));
        binding.countDownSb.setUseShape();
        // Counts 59 ticks and is tied to this activity's DESTROY lifecycle event.
        CountdownHelper.getInstance().startCountdown(ModifyPhoneTwoActivity.this,
                ActivityEvent.DESTROY, 59,
                new CountdownHelper.CountdownListener() {

                    @Override
                    public void onTick(Long time) {
                        // time arrives as a Long and goes through its string form to become the
                        // int that fills main_text_17's placeholder.
                        binding.countDownSb.setText(String.format(StringUtils.getString(R.string.main_text_17),
                                Integer.parseInt(time.toString())));
                    }

                    @Override
                    public void onComplete() {
                        binding.countDownSb.setText(StringUtils.getString(R.string.public_text_4));
                        // Restores the highlighted resend look, the one state in which
                        // onResendClick accepts a click.
                        binding.countDownSb.setShapeSolidColor(Color.parseColor("#FFF3DC"));
                        binding.countDownSb.setTextColor(Color.parseColor("#FFA900"));
                        binding.countDownSb.setUseShape();
                    }
                });
        // Every countdown start, on opening or on resend, also sends a new code to the cached
        // number.
        presenter.sendSmsCode(UserCache.getInstance().getUserInfo().getUser().getPhone());
    }

}
