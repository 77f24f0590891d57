/*
 * Runs a one-key phone number login through the SecVerify SDK and falls back to the phone login
 * route when it cannot complete. onCreate2 shows a loading dialog, registers the page-open
 * callback, applies the authorization page UI and custom views, then starts verification. When the
 * authorization page opens, the loading dialog is dismissed with dismissHandled already set, so
 * its dismiss listener leaves the activity open; any other dismissal finishes it. A completed
 * verification hands the tokens to the injected presenter, which reports back through this
 * activity's LoginResultView methods. The SDK's automatic page closing is turned off, so finish
 * closes the authorization page itself.
 */
package com.st.main.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BusUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.prefs.UserCache;
import app.di2.AppComponent;
import app.login.AgreementTextBuilder;
import app.ui.view.LoginResultView;
import app.di.DaggerActivityComponent;
import app.presenter.OneKeyLoginPresenter;
import com.app.ui.widget.dialog.loading.LoadingDialog;
import com.mob.secverify.CustomUIRegister;
import com.mob.secverify.OAuthPageEventCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.st.main.R;
import com.st.main.databinding.MainActivitySecverifyLoginBinding;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.response.home.LoginInfoBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

@Route(path = "/main/secVerifyLoginActivity")
public class SecVerifyLoginActivity extends BaseActivity<MainActivitySecverifyLoginBinding> implements LoginResultView {

    /**
     * Set once the authorization page has opened; onCreate2 returns early when it is true.
     */
    public boolean pageShown = false;
    /**
     * When true, dismissing the loading dialog does not finish the activity; it is set just before
     * the page-open dismissal.
     */
    public boolean dismissHandled = false;
    // Loading dialog shown while the one-key login page opens.
    public LoadingDialog dialog;

    /**
     * Filled from the "mainTabIndex" extra by the generated injector, or left at -1. It is
     * forwarded to the phone login route and posted on the bus after a successful login.
     */
    @Autowired
    public int mainTabIndex = -1;//登录成功以后返回哪个tab

    /**
     * 设置授权页面事件回调
     */
    public void setOAuthPageCallback() {
        // 授权页打开时回调，用于关闭loading弹窗
        SecVerify.OtherOAuthPageCallBack(callback -> bindPageOpenCallback(callback));
    }

    /**
     * 自定义UI
     */
    public void addCustomizedViews() {
        // 设置切换其它方式控件
        TextView otherLoginView = new TextView(context);
        // onOtherLoginClicked checks for this id to tell the link apart from the hint view, which
        // gets a generated id and so never matches.
        otherLoginView.setId(R.id.public_login_phone);
        otherLoginView.setText("其它方式登录");
        otherLoginView.setTextSize(12);
        otherLoginView.setPadding(10, 10, 10, 10);
        otherLoginView.setTextColor(Color.parseColor("#999999"));
        RelativeLayout.LayoutParams otherLoginLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        otherLoginLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // 330 dp is converted to pixels for the current screen, which places the link at a fixed
        // distance below the top of the authorization page.
        otherLoginLP.topMargin = AutoSizeUtils.dp2px(context, 330);
        otherLoginView.setLayoutParams(otherLoginLP);
        //温馨提示: 未注册的手机号登录后将自动注册。
        TextView hintView = new TextView(context);
        hintView.setId(View.generateViewId());
        hintView.setText("未注册的手机号登录后自动注册");
        hintView.setTextSize(10);
        hintView.setPadding(10, 10, 10, 10);
        hintView.setTextColor(Color.parseColor("#999999"));
        RelativeLayout.LayoutParams hintViewLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintViewLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        hintViewLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Pins the hint 20 dp above the bottom of the authorization page.
        hintViewLP.bottomMargin = AutoSizeUtils.dp2px(context, 20);
        hintView.setLayoutParams(hintViewLP);

        List<View> customizedUi = new ArrayList<>();
        customizedUi.add(otherLoginView);
        customizedUi.add(hintView);
        // Both views are shared by one click handler, so the handler receives whichever view was
        // tapped and only the public_login_phone view triggers navigation.
        CustomUIRegister.addCustomizedUi(customizedUi, this::onOtherLoginClicked);
    }

    /**
     * Runs markPageOpened when the SDK reports that its authorization page has opened; registered
     * through setOAuthPageCallback.
     */
    private void bindPageOpenCallback(OAuthPageEventCallback.OAuthPageEventResultCallback callback) {
        callback.pageOpenCallback(this::markPageOpened);
    }

    /**
     * markPageOpened sets dismissHandled before dismissing, so only a dismissal from anywhere else
     * closes this activity.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (!this.dismissHandled) {
            finish();
        }
    }

    /**
     * Opens the phone login route with the same tab index; this activity is not finished here.
     */
    private void onOtherLoginClicked(View view) {
        if (view.getId() == R.id.public_login_phone) {
            String url = "/main/phoneLoginActivity";
            ARouter.getInstance().build(url).withInt("mainTabIndex", this.mainTabIndex).navigation();
        }
    }

    /**
     * The flag is set before dismiss so that the dismiss listener sees it and does not finish the
     * activity.
     */
    private void markPageOpened() {
        this.dismissHandled = true;
        this.pageShown = true;
        dialog.dismiss();
    }

    /**
     * The SDK reports the outcome through exactly one of these callbacks; each one first closes
     * the SDK's own progress dialog where needed.
     */
    public void startSecVerify() {
        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onComplete(VerifyResult verifyResult) {
                CommonProgressDialog.dismissProgressDialog();
                // Passes the token, the opToken and the operator to the presenter, which was
                // attached in setupActivityComponent and answers through showLoginSuccess or
                // showDialogFailure.
                loginPresenter.oneKeyLogin(verifyResult.getToken(), verifyResult.getOpToken(), verifyResult.getOperator(), verifyResult.getOperator());
            }

            @Override
            public void onFailure(VerifyException e) {
                CommonProgressDialog.dismissProgressDialog();
                System.out.println("一键登录失败:" + e.toString());
                // Finishes first, which also closes the authorization page, then falls back to the
                // phone login route with the tab index.
                finish();
                ARouter.getInstance().build("/main/phoneLoginActivity")
                        .withInt("mainTabIndex", mainTabIndex)
                        .navigation();
            }

            @Override
            public void onOtherLogin() {

            }

            @Override
            public void onUserCanceled() {
                // 用户取消验证，关闭当前页面
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Auto closing is disabled in configureUiSettings, so the SDK page must be closed here.
        // The zero transition suppresses the exit animation, matching the zero transition in
        // onCreate2.
        super.finish();
        // 关闭授权页
        SecVerify.finishOAuthPage();
        overridePendingTransition(0, 0);
    }

    /**
     * 配置授权页面UI
     */
    public final void configureUiSettings() {
        // 禁用SDK自动关闭授权页
        SecVerify.autoFinishOAuthPage(false);
        // 设置UI
        UiSettings settings = new UiSettings.Builder()
                // 授权页打开时的动画
                .setStartActivityTransitionAnim(com.st.publiclib.R.anim.ui_slide_bottom_in_anim, com.st.publiclib.R.anim.ui_slide_top_out_anim)
                // 自定义授权页关闭Activity时的动画
                .setFinishActivityTransitionAnim(com.st.publiclib.R.anim.ui_slide_top_in_anim, com.st.publiclib.R.anim.ui_slide_bottom_out_anim)
                // 设置沉浸式主题
                .setImmersiveTheme(true)
                // 沉浸式主题下状态栏字体黑色
                .setImmersiveStatusTextColorBlack(true)
                // "关闭"控件图片资源id
                .setNavCloseImgId(R.mipmap.public_close_black)
                // "关闭"控件图片x轴偏移
                .setNavCloseImgOffsetX(R.dimen.main_secverify_navcloseimgoffsetx)
                // logo资源id
                .setLogoImgId(R.drawable.public_logo)
                // logo width/height
                .setLogoWidth(R.dimen.main_secverify_logowidth)
                .setLogoHeight(R.dimen.main_secverify_logoheight)
                // logo label相对授权页顶部的偏移
                .setLogoOffsetY(R.dimen.main_secverify_logooffsety)
                // 设置隐藏号码颜色
                .setNumberColorId(Color.parseColor("#050505"))
                // 设置隐藏号码大小
                .setNumberSizeId(R.dimen.main_secverify_numbersizeid)
                // 设置隐藏号码y轴偏移
                .setNumberOffsetY(R.dimen.main_secverify_numberoffsety)
                // 运营商slogan label相对授权页顶部的偏移
                .setSloganOffsetY(R.dimen.main_secverify_sloganoffsety)
                // 运营商slogan label text color
                .setSloganTextColor(Color.parseColor("#999999"))
                // 运营商slogan label text size
                .setSloganTextSize(R.dimen.main_secverify_slogantextsize)
                // 登录按钮label相对授权页顶部的偏移
                .setLoginBtnOffsetY(R.dimen.main_secverify_loginbtnoffsety)
                // 登录按钮background图片id
                .setLoginBtnImgId(R.drawable.public_shape_verify_bg)
                // 登录按钮label的宽和高
                .setLoginBtnWidth(R.dimen.main_secverify_loginbtnwidth)
                .setLoginBtnHeight(R.dimen.main_secverify_loginbtnheight)
                // 登录按钮text
                .setLoginBtnTextId("本机号码一键登录")
                // 登录按钮text text color
                .setLoginBtnTextColorId(Color.WHITE)
                // 隐藏切换账号控件
                .setSwitchAccHidden(true)
                //隐私协议label相对授权页底部的偏移
                .setAgreementOffsetBottomY(R.dimen.main_secverify_agreementoffsetbottomy)
                // 设置复选框图片.
                .setCheckboxImgId(R.drawable.public_login_agree_selector)
                // 协议高亮区域文字颜色
                .setAgreementColorId(com.st.publiclib.R.color.ui_main)
                // 协议label文字大小
                .setAgreementTextSize(R.dimen.main_secverify_agreementtextsize)
                // 协议font color
                .setAgreementBaseTextColorId(Color.parseColor("#333333"))
                .setAgreementText(AgreementTextBuilder.getInstance().buildAgreementText())
                .build();
        // Must run before startSecVerify, which onCreate2 guarantees by its call order. Dimension
        // setters take resource ids, while colour setters take parsed ARGB ints; for example
        // "#999999" becomes 0xFF999999.
        SecVerify.setUiSettings(settings);
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        // Skips the whole setup once the authorization page has already been shown.
        if (this.pageShown) {
            return;
        }
        overridePendingTransition(0, 0);
        LoadingDialog.TypeDialogBuilder builder = new LoadingDialog.TypeDialogBuilder(context);
        builder.setLayout(R.layout.main_dialog_sec_verify_login);
        dialog = builder.build();
        // The dialog exists and is showing before the page-open callback is registered, so
        // markPageOpened always has a dialog to dismiss.
        dialog.show();
        // The callback, UI settings and custom views are all registered before startSecVerify, so
        // they apply to the page it opens.
        setOAuthPageCallback();
        configureUiSettings();
        addCustomizedViews();
        //开启一键登录
        startSecVerify();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void showDialogFailure() {
        // Opens phone login first and then finishes, which is the reverse of the order used in
        // onFailure.
        ARouter.getInstance().build("/main/phoneLoginActivity")
                .withInt("mainTabIndex", this.mainTabIndex)
                .navigation();
        finish();
    }

    @Override
    public void setListener() {
        // Requires dialog to be non-null, so this only works after onCreate2 has built it.
        dialog.setOnDismissListener(SecVerifyLoginActivity.this::onDialogDismissed);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.appComponent(appComponent);
        // inject fills loginPresenter, so attachView must come after it, or loginPresenter would
        // still be null.
        builder.build().inject(this);
        loginPresenter.attachView(this, this);
    }

    @Override
    public MainActivitySecverifyLoginBinding getPresenter() {
        // Inflates the view binding for this activity's layout.
        return MainActivitySecverifyLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoginSuccess(LoginInfoBean data) {
        ToastUtils.showShort(StringUtils.getString(R.string.main_text_20));
        // Stores the token and the user info before the bus post and finish, so any listener
        // reacting to the event can already read them.
        UserCache.getInstance().setLoginToken(data.getToken());
        UserCache.getInstance().setUserInfo(data.getUserInfo());
        ToastUtils.showShort("登录成功");
        // Posts the tab index under bus tag "9003"; it is -1 when no extra was passed.
        BusUtils.post("9003", this.mainTabIndex);
        finish();
    }

    /**
     * Injected by Dagger in setupActivityComponent and null before that call.
     */
    @Inject
    public OneKeyLoginPresenter loginPresenter;
}
