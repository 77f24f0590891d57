/*
 * Verifies a phone number by SMS code and logs in with it. On creation it shows the routed phone,
 * starts the countdown and requests a code; the countdown button's text then tells whether another
 * request is allowed. The login button is enabled while the code field has text, and a tap shows a
 * loading dialog and sends the code with device details and any cached service location to the
 * presenter. When the presenter reports completion through onComplete, the dialog closes, the
 * screen finishes and bus tag 20082 is posted.
 */
package com.st.main.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.BusUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import app.presenter.GetCodePresenter;
import app.ui.view.ActionView;
import app.di2.AppComponent;
import app.di.DaggerActivityComponent;
import app.prefs.UserCache;
import app.login.CountdownHelper;
import com.app.ui.widget.dialog.loading.LoadingDialog.TypeDialogBuilder;
import app.config.AppConfig;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.st.main.R;
import com.st.main.databinding.MainActivityGetCodeBinding;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.custom.ServiceAddressBean;

import java.util.HashMap;

import javax.inject.Inject;

@Route(path = "/main/getCodeActivity")
public class GetCodeActivity extends BaseActivity<MainActivityGetCodeBinding> implements ActionView {
    @Inject public GetCodePresenter presenter;
    @Autowired public String phone;
    /**
     * -1 is kept when the launch intent has no mainTabIndex extra.
     */
    @Autowired public int mainTabIndex = -1;

    @Override public MainActivityGetCodeBinding getPresenter() {
        return MainActivityGetCodeBinding.inflate(getLayoutInflater());
    }

    @Override public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppModule(appComponent);
        builder.build().injectGetCodeActivity(this);
        // Injection has to come before attachView, which would otherwise run on a null presenter.
        presenter.attachView(this, this);
    }

    @Override public void setListener() {
        binding.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, even a space, enables the login button; an empty field greys it
                // out and disables it.
                if (s.length() > 0) {
                    binding.loginText.setBackgroundResource(R.drawable.public_shape_verify_bg);
                    binding.loginText.setEnabled(true);
                } else {
                    binding.loginText.setBackgroundResource(R.drawable.public_shape_verify_bg_grey);
                    binding.loginText.setEnabled(false);
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

        binding.countDownButton.setOnClickListener(this::onGetCodeClick);
        binding.loginText.setOnClickListener(this::onLoginClick);
    }

    @Override public void onCreate2(Bundle savedInstanceState) {
        binding.phoneText.setText(phone);
        startCountdown();//开始倒计时
    }

    /************************************* 事件 ************************************/

    //获取验证码
    private void onGetCodeClick(View v) {
        // Clicks count only once the countdown has finished and restored the public_text_4 label;
        // while it ticks the label holds the formatted tick value, so the comparison fails and
        // nothing is requested.
        if (binding.countDownButton.getText().toString().equals(StringUtils.getString(R.string.public_text_4))) {
            startCountdown();
        }
    }

    //用户登录
    private void onLoginClick(View v) {
        TypeDialogBuilder builder = new TypeDialogBuilder(context);
        builder.setType(1);
        // Kept in the inherited loadingDialog field so onComplete can dismiss it.
        loadingDialog = builder.create();
        loadingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        // The code is sent untrimmed, and the zone is fixed at 0086.
        map.put("acode", binding.codeEdit.getText().toString());
        map.put("os", AppConfig.PLATFORM);
        map.put("phone", phone);
        map.put("zone", "0086");
        map.put("appVer", AppUtils.getAppVersionName());
        map.put("devCode", DeviceUtils.getAndroidID());
        // Manufacturer and model are joined with an underscore, e.g. manufacturer M and model X
        // give M_X.
        map.put("devName", DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel());
        map.put("osVer", DeviceUtils.getSDKVersionName());
        //位置
        ServiceAddressBean bean = UserCache.getInstance().getServiceAddress();
        // Without a cached service address the latitude and longitude keys are left out of the
        // map.
        if (bean != null) {
            map.put("latitude", bean.getLatitude());
            map.put("longitude", bean.getLongitude());
        }
        presenter.loginByCode(map);
    }

    //登录成功回调
    @Override public void onComplete() {
        // Both the load layout and the dialog are checked for null and state first, so completion
        // works even if neither was shown.
        if (loadFrameLayout != null && !loadFrameLayout.isShowingContent()) {
            loadFrameLayout.showContent();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        finish();
        BusUtils.post("20082");
    }

    /************************************* 公共方法 ************************************/

    //开始倒计时
    public final void startCountdown() {
        binding.countDownButton.setShapeSolidColor(Color.parseColor("#F5F5F5"));
        binding.countDownButton.setTextColor(Color.parseColor("#ffbbbbbb"));
        binding.countDownButton.setUseShape();
        // Passes this activity, ActivityEvent.DESTROY and 59 to the helper; the button keeps this
        // inactive style until the helper's onComplete sets the active one.
        CountdownHelper.getInstance().startCountdown(this, ActivityEvent.DESTROY, 59, new CountdownHelper.CountdownListener() {
            @Override public void onTick(Long aLong) {
                // The Long tick becomes an int through its decimal string, e.g. 42L gives 42,
                // before it fills the main_text_17 format; a value outside int range would throw
                // NumberFormatException.
                binding.countDownButton.setText(String.format(StringUtils.getString(R.string.main_text_17), Integer.parseInt(aLong.toString())));
            }

            @Override public void onComplete() {
                binding.countDownButton.setText(StringUtils.getString(R.string.public_text_4));
                binding.countDownButton.setShapeSolidColor(Color.parseColor("#FFF3DC"));
                binding.countDownButton.setTextColor(Color.parseColor("#FFA900"));
                binding.countDownButton.setUseShape();
            }
        });
        // Every call also requests a new code, so each countdown start, on creation or by a click
        // after the previous one finished, sends one request.
        presenter.requestSmsCode(phone);
    }
}
