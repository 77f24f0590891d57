/*
 * First step of changing the phone number: shows the number cached for the logged-in user, and the
 * next button opens step two and closes this screen so back does not return here.
 */
package com.st.main.view.activity;

import android.os.Bundle;
import android.view.View;

import app.di2.AppComponent;
import app.prefs.UserCache;

import com.blankj.utilcode.util.StringUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.st.main.R;
import com.st.main.databinding.MainActivityModifyPhoneOneBinding;
import com.st.publiclib.base.BaseActivity;

/**
 * 修改手机号
 * 修改步骤一：展示账户已绑定的手机号
 *
 */
@Route(path = "/main/modifyPhoneOneActivity")
public class ModifyPhoneOneActivity extends BaseActivity<MainActivityModifyPhoneOneBinding> {

    @Override
    public void setListener() {
        binding.nextText.setOnClickListener(this::goToModifyPhoneTwo);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public MainActivityModifyPhoneOneBinding getPresenter() {
        return MainActivityModifyPhoneOneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        // Reads the phone through the cached user info, so a logged-in user with cached info is
        // expected.
        binding.phoneText.setText(StringUtils.getString(R.string.main_text_45,
                UserCache.getInstance().getUserInfo().getUser().getPhone()));
    }

    /**
     * 跳转修改手机号第二步界面
     *
     * @param view 当前view
     */
    private void goToModifyPhoneTwo(View view) {
        ARouter.getInstance()
                .build("/main/modifyPhoneTwoActivity")
                .navigation();
        finish();
    }

}
