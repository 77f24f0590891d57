/*
 * Replaces the SecVerify one-key login screen with a custom layout. It hides the SDK's body and
 * title views and inflates its own content into the SDK container. onCreate must call
 * bindLibraryViews first, because setupStatusBar, lockPortrait and setupViews all read the fields
 * it fills; setupViews also needs contentView, which is inflated just before it. The custom login
 * button never logs in by itself: it ticks the SDK's agreement checkbox and calls performClick on
 * the SDK's login button, either at once or after the user confirms a YsCheckPop. onResume copies
 * the SDK's phone and slogan text into the custom views again.
 */
package app.login2;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login.AgreementTextBuilder;
import app.login.OneKeyLoginHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.mob.secverify.SecVerify;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.ui.component.LoginAdapter;
import com.st.publiclib.R;
import com.st.publiclib.view.popup.YsCheckPop;

public class OneKeyLoginPage extends LoginAdapter {

    /**
     * Filled from the LoginAdapter getters (bindLibraryViews) or from the custom layout (onCreate,
     * setupViews); every one is null until onCreate has run.
     */
    public ViewGroup bodyView;
    public LinearLayout containerView;
    public Activity activity;
    public RelativeLayout titleLayout;
    public CheckBox loginCheckbox;
    public Button loginBtn;
    public TextView sloganText;
    public View contentView;
    public TextView oneKeyPhoneText;
    public TextView sloganView;
    public TextView useThisNumberText;
    public TextView securityPhoneText;
    public CheckBox agreementCheckbox;

    @Override
    public void onCreate() {
        super.onCreate();
        bindLibraryViews();
        setupStatusBar();
        lockPortrait();
        // The SDK's own body and title take no space once hidden; what shows is the custom layout
        // added to containerView below.
        bodyView.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);

        //设置内容布局
        contentView = View.inflate(activity, R.layout.public_adapter_sec_diy, null);
        LinearLayout.LayoutParams contentViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        containerView.setGravity(Gravity.CENTER);
        containerView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        containerView.addView(contentView, contentViewLayoutParams);
        // Every id looked up in setupViews must exist in public_adapter_sec_diy, or the following
        // setText and setOnClickListener calls throw NullPointerException.
        setupViews();
    }

    /**
     * 绑定资源
     */
    public final void bindLibraryViews() {
        bodyView = getBodyView();
        // The cast requires the SDK container to be a LinearLayout, which onCreate relies on for
        // setGravity.
        containerView = (LinearLayout) getContainerView();
        activity = getActivity();
        titleLayout = getTitlelayout();
        loginBtn = getLoginBtn();
        sloganText = getSloganText();
        securityPhoneText = getSecurityPhoneText();
        agreementCheckbox = getAgreementCheckbox();
        getOperatorName();
    }

    /**
     * 初始化自定义布局中的控件
     */
    public final void setupViews() {
        oneKeyPhoneText = contentView.findViewById(R.id.sec_verify_page_one_key_login_phone);
        // Mirrors the SDK's phone view text; onResume repeats this copy and the slogan copy.
        oneKeyPhoneText.setText(securityPhoneText.getText());
        sloganView = contentView.findViewById(R.id.sec_verify_page_login_slogan);
        sloganView.setText(sloganText.getText());
        loginCheckbox = contentView.findViewById(R.id.loginCb);
        useThisNumberText = contentView.findViewById(R.id.sec_verify_page_login_use_this_number);
        // LinkMovementMethod lets any clickable spans in the built agreement text receive taps,
        // and the transparent highlight removes the background drawn on a tapped link.
        useThisNumberText.setText(AgreementTextBuilder.getInstance().buildAgreementText());
        useThisNumberText.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));
        useThisNumberText.setMovementMethod(LinkMovementMethod.getInstance());
        //点击登录按钮的事件
        contentView.findViewById(R.id.sec_verify_page_login_login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击登录按钮前，如果按钮未勾选，提示用户协议弹框
                if (!loginCheckbox.isChecked()) {//绑定协议弹框
                    XPopup.Builder popupBuilder = new XPopup.Builder(getActivity());
                    YsCheckPop ysCheckPop = new YsCheckPop(getActivity(), new YsCheckPop.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            loginCheckbox.setChecked(true);
                            agreementCheckbox.setChecked(true);
                            loginBtn.performClick();
                        }
                    });
                    popupBuilder.asCustom(ysCheckPop);
                    ysCheckPop.show();
                } else {
                    agreementCheckbox.setChecked(true);//使用手机号的时候，需要勾选底部的协议才能调用到onLoginBtnClick
                    loginBtn.performClick();
                }
            }
        });
        //点击其他登录事件
        contentView.findViewById(R.id.otherLoginTv).setOnClickListener(v -> {
            // Opens the phone login route, passing OneKeyLoginHelper's tab index under the key
            // mainTabIndex; this page is not finished here.
            ARouter.getInstance().build("/main/phoneLoginActivity").withInt("mainTabIndex", OneKeyLoginHelper.getInstance().tabIndex).navigation();
        });
        //取消登录
        contentView.findViewById(R.id.closeIv).setOnClickListener(v -> SecVerify.finishOAuthPage());
    }


    /**
     * 竖屏锁定
     */
    public final void lockPortrait() {
        // Only on API 28 and above: the activity is locked to portrait, and SecVerify gets a
        // UiSettings built with nothing set on its builder.
        if (Build.VERSION.SDK_INT >= 28) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            SecVerify.setUiSettings(new UiSettings.Builder().build());
        }
    }

    public final void setupStatusBar() {
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // setSystemUiVisibility replaces the whole value, so on API 23+ the flags become
            // LAYOUT_FULLSCREEN plus LIGHT_STATUS_BAR (dark icons), and LAYOUT_STABLE from above
            // is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //状态栏文字设为深色
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        //刘海屏全面屏设配
        containerView.setFitsSystemWindows(false);
        // Runs on every API level. FLAG_FULLSCREEN hides the status bar, and on API 28+ the
        // short-edges cutout mode lets the window extend into a display cutout on the short edges.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes onCreate has already run setupViews; before that these custom views are null.
        oneKeyPhoneText.setText(securityPhoneText.getText());
        sloganView.setText(sloganText.getText());
    }


}
