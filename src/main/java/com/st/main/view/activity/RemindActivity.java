/*
 * Tells the user about an account ban and the state of an unseal application. The wording is
 * chosen once in onCreate2 from the routed remindType: 0 means a review is pending, 2 means an
 * application was rejected with its reason, and any other value means a ban with its time. For the
 * last two, the confirm button opens the unseal application screen with userId. Cancel, and
 * confirm in the pending case, only close the screen.
 */
package com.st.main.view.activity;

import android.os.Bundle;
import android.view.View;

import app.di2.AppComponent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.st.main.databinding.MainActivityRemindBinding;
import com.st.publiclib.base.BaseActivity;

/**
 * 提醒
 */
@Route(path = "/main/remindActivity")
public class RemindActivity extends BaseActivity<MainActivityRemindBinding> {

    @Autowired
    public int remindType;
    @Autowired
    public String userId;
    @Autowired
    public String banTime;
    @Autowired
    public String rejectReason;



    private void onGiveUpClick(View view) {
        finish();
    }

    private void onApplyClick(View view) {
        // With type 0 the button reads "确定" and only closes, since an application is already under
        // review.
        if (remindType != 0) {
            ARouter.getInstance()
                    .build("/main/applyUnsealActivity")
                    .withString("userId", userId)
                    .navigation();
        }
        finish();
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        updateContent();
    }

    @Override
    public void setListener() {
        binding.cancelBtn.setOnClickListener(this::onGiveUpClick);
        binding.confirmBtn.setOnClickListener(this::onApplyClick);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public MainActivityRemindBinding getPresenter() {
        return MainActivityRemindBinding.inflate(getLayoutInflater());
    }

    public final void updateContent() {
        // Any other value, such as 1 or -1, falls through to the ban branch and shows banTime.
        if (remindType == 0) {
            binding.titleTv.setText("您提交的帐号解封申请正在审核中");
            binding.contentTv.setText("请耐心等待");
            binding.confirmBtn.setText("确定");
            // Cancel is hidden for a pending review. The other branches set it visible explicitly,
            // so the result does not depend on the layout default.
            binding.cancelBtn.setVisibility(View.GONE);
        } else if (remindType == 2) {
            binding.titleTv.setText("您提交的帐号解封申请被驳回");
            binding.contentTv.setText("驳回原因：" + rejectReason + "。如有异议，您可重新申请解封");
            binding.cancelBtn.setText("放弃");
            binding.confirmBtn.setText("申请");
            binding.cancelBtn.setVisibility(View.VISIBLE);
        } else {
            binding.titleTv.setText("当前帐号被封禁");
            binding.contentTv.setText("封禁时间：" + banTime + "。如有异议，您可申请解封");
            binding.cancelBtn.setText("放弃");
            binding.confirmBtn.setText("申请");
            binding.cancelBtn.setVisibility(View.VISIBLE);
        }
    }


}
