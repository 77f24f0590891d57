/*
 * First step of binding a phone number to a WeChat login. The user types a number, and once it
 * passes the mobile check they are sent to the code screen with that number, the WeChat info bean
 * and the tab index this screen was opened with. The next button is enabled only while the field
 * holds exactly 11 characters. Its click repeats a stricter RegexUtils check before navigating. No
 * presenter or injection is used here.
 */
package com.st.main.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.di2.AppComponent;
import com.st.main.R;
import com.st.main.databinding.MainActivityBindPhoneBinding;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.response.home.WxLoginInfoBean;

@Route(path = "/main/bindPhoneActivity")
public class BindPhoneActivity extends BaseActivity<MainActivityBindPhoneBinding>{

    @Autowired
    public WxLoginInfoBean.WxInfoBean wxInfoBean;
    @Autowired
    public int mainTabIndex = -1;

    /****************************************************************
     **********************     点击事件      ************************
     ***************************************************************/

    private void onNextClick(View v) {
        // Length 11 alone enables the button, so an 11-character string that fails the exact
        // mobile check reaches this test and gets the public_text_6 toast instead of navigating.
        if (RegexUtils.isMobileExact(binding.phoneEdit.getText())) {
            //补充手机号信息，跳转输入验证码页面
            ARouter.getInstance()
                    .build("/main/bindGetCodeActivity")
                    .withString("phone", binding.phoneEdit.getText().toString())
                    .withSerializable("wxInfoBean", wxInfoBean)
                    .withInt("mainTabIndex", mainTabIndex)
                    .navigation();
        } else {
            ToastUtils.showShort(StringUtils.getString(R.string.public_text_6));
        }
    }

    /****************************************************************
     **********************     BaseActivity      ************************
     ***************************************************************/

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        // Applies the slide transition as this screen opens.
        overridePendingTransition(R.anim.ui_slide_right_in_anim, R.anim.ui_slide_left_fix_out_anim);
    }

    @Override
    public void setListener() {
        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only exactly 11 characters enables the button; both shorter and longer input
                // turns it grey and disabled again.
                if (s.length() == 11) {
                    binding.verifyCodeText.setBackgroundResource(R.drawable.public_shape_verify_bg);
                    binding.verifyCodeText.setEnabled(true);
                } else {
                    binding.verifyCodeText.setBackgroundResource(R.drawable.public_shape_verify_bg_grey);
                    binding.verifyCodeText.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.verifyCodeText.setOnClickListener(v -> onNextClick(v));
    }

    @Override
    public MainActivityBindPhoneBinding getPresenter() {
        return MainActivityBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

}
