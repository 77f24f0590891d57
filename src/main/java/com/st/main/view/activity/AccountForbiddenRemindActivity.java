/*
 * Reminder screen on route /main/accountForbiddenRemindActivity that tells users their account is
 * disabled. It shows the reasons and contact text taken from route extras. When status is 2 it
 * switches to the rejected-appeal wording and shows the rejection reason; otherwise that section
 * is hidden. The apply button opens the unseal form with the same userId. A bus event tagged 3021,
 * which that form posts after a successful submission, closes this screen too.
 */
package com.st.main.view.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;

import com.blankj.utilcode.util.BusUtils;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.config.WebUrls;
import app.di2.AppComponent;
import com.st.main.R;
import com.st.main.databinding.MainActivityAccountForbiddenRemindBinding;
import com.st.publiclib.base.BaseActivity;

/**
 * 账号禁用提醒
 */
@Route(path = "/main/accountForbiddenRemindActivity")
public class AccountForbiddenRemindActivity extends BaseActivity<MainActivityAccountForbiddenRemindBinding> {

    /**
     * 状态（2：解封申请被驳回）
     */
    @Autowired
    public int status;
    /**
     * Marked for injection from route extras. If a caller leaves one out, it stays null and its
     * TextView shows no text.
     */
    @Autowired
    public String forbidReason, rejectReason, userId, contactInfo;


    private void onCloseClick(View view) {
        finish();
    }

    private void onApplyUnsealClick(View view) {
        // With status 0 the button does nothing. Any other status, including 2, opens the
        // application form.
        if (status != 0)
            ARouter.getInstance().build("/main/applyUnsealActivity").withString("userId", userId).navigation();
    }

    /**
     * Runs when an event tagged 3021 is posted, as ApplyUnsealActivity does after a successful
     * application, so this reminder closes along with the form.
     */
    @BusUtils.Bus(tag = "3021")
    public void onUnsealApplied() {
        finish();
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        if (status == 2) {
            binding.remindTv.setText("您的帐号解封申请被驳回，如有异议，您可重新申请解封！");
            binding.rejectReasonTv.setText(rejectReason);
            binding.rejectLayout.setVisibility(View.VISIBLE);
        } else {
            binding.remindTv.setText("您的帐号已被禁用，如有异议，可申诉！");
            binding.rejectLayout.setVisibility(View.GONE);
        }
        binding.forbidReasonTv.setText(forbidReason);
        binding.contactTv.setText(contactInfo);
    }

    @Override
    public void setListener() {
        binding.closeBtn.setOnClickListener(this::onCloseClick);
        binding.applyBtn.setOnClickListener(this::onApplyUnsealClick);
        // The title bar's right text opens the user agreement in the in-app web screen, passing a
        // title and a URL.
        titleBar.getRightCtv().setOnClickListener(v -> ARouter.getInstance().build("/main/webActivity")
                .withString("title", StringUtils.getString(R.string.public_yhxy))
                .withString("url", WebUrls.USER_AGREEMENT_URL).navigation());
    }

    @Override
    public MainActivityAccountForbiddenRemindBinding getPresenter() {
        return MainActivityAccountForbiddenRemindBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
