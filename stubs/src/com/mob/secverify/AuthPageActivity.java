// Stand-in for MobTech SecVerify's one-key auth page (com.mob.secverify): shows the masked carrier
// number, the operator slogan, the agreement and the login button, styled by UiSettings; the app's
// LoginAdapter and custom views go on top. Must be declared in the app manifest.
package com.mob.secverify;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.ui.component.LoginAdapter;

public class AuthPageActivity extends Activity {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private LoginAdapter adapter;
    private CheckBox agreementCheckbox;
    private UiSettings ui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ui = SecVerify.uiSettings != null ? SecVerify.uiSettings : new UiSettings.Builder().build();
        String operatorName = operatorName(SecVerify.operator);

        RelativeLayout root = new RelativeLayout(this);
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        root.addView(container, new RelativeLayout.LayoutParams(MATCH, MATCH));

        RelativeLayout title = new RelativeLayout(this);
        ImageView close = new ImageView(this);
        if (ui.navCloseImgId != 0) {
            close.setImageResource(ui.navCloseImgId);
        } else {
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        }
        close.setOnClickListener(v -> SecVerify.finishOAuthPage());
        RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(dp(40), dp(40));
        closeLp.addRule(RelativeLayout.CENTER_VERTICAL);
        closeLp.leftMargin = px(ui.navCloseImgOffsetX);
        title.addView(close, closeLp);
        container.addView(title, new LinearLayout.LayoutParams(MATCH, dp(48)));

        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        container.addView(body, new LinearLayout.LayoutParams(MATCH, 0, 1f));

        if (ui.logoImgId != 0) {
            ImageView logo = new ImageView(this);
            logo.setImageResource(ui.logoImgId);
            body.addView(logo, params(ui.logoWidth == 0 ? WRAP : px(ui.logoWidth),
                    ui.logoHeight == 0 ? WRAP : px(ui.logoHeight), ui.logoOffsetY));
        }
        TextView number = new TextView(this);
        number.setText(mask(SecVerify.phone));
        number.setTextColor(ui.numberColor != null ? ui.numberColor : Color.BLACK);
        textSize(number, ui.numberSizeId, 22);
        body.addView(number, params(WRAP, WRAP, ui.numberOffsetY));

        TextView slogan = new TextView(this);
        slogan.setText(operatorName + "提供认证服务");
        slogan.setTextColor(ui.sloganTextColor != null ? ui.sloganTextColor : Color.GRAY);
        textSize(slogan, ui.sloganTextSize, 12);
        body.addView(slogan, params(WRAP, WRAP, ui.sloganOffsetY));

        Button login = new Button(this);
        login.setText(ui.loginBtnText != null ? ui.loginBtnText : "本机号码一键登录");
        if (ui.loginBtnTextColor != null) {
            login.setTextColor(ui.loginBtnTextColor);
        }
        if (ui.loginBtnImgId != 0) {
            login.setBackgroundResource(ui.loginBtnImgId);
        }
        login.setOnClickListener(v -> onLoginClick());
        body.addView(login, params(ui.loginBtnWidth == 0 ? MATCH : px(ui.loginBtnWidth),
                ui.loginBtnHeight == 0 ? WRAP : px(ui.loginBtnHeight), ui.loginBtnOffsetY));

        if (!ui.switchAccHidden) {
            TextView other = new TextView(this);
            other.setText("其他方式登录");
            other.setOnClickListener(v -> {
                SecVerify.otherLoginClicked();
                if (SecVerify.autoFinish) {
                    SecVerify.finishOAuthPage();
                }
            });
            body.addView(other, params(WRAP, WRAP, 0));
        }

        LinearLayout agreementRow = new LinearLayout(this);
        agreementRow.setGravity(Gravity.CENTER_VERTICAL);
        agreementCheckbox = new CheckBox(this);
        if (ui.checkboxImgId != 0) {
            agreementCheckbox.setButtonDrawable(ui.checkboxImgId);
        }
        agreementRow.addView(agreementCheckbox);
        TextView agreement = new TextView(this);
        agreement.setText(ui.agreementText != null ? ui.agreementText : defaultAgreement(operatorName));
        agreement.setTextColor(ui.agreementBaseTextColor != null ? ui.agreementBaseTextColor : Color.DKGRAY);
        textSize(agreement, ui.agreementTextSize, 12);
        agreementRow.addView(agreement, new LinearLayout.LayoutParams(0, WRAP, 1f));
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(MATCH, WRAP);
        rowLp.bottomMargin = px(ui.agreementOffsetBottomY);
        container.addView(agreementRow, rowLp);

        if (ui.immersiveTheme) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (ui.immersiveStatusTextColorBlack) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(root);

        if (SecVerify.adapterClass != null) {
            try {
                adapter = SecVerify.adapterClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + SecVerify.adapterClass, e);
            }
            adapter.attach(this, container, title, body, login, slogan, number, agreementCheckbox, operatorName);
            adapter.onCreate();
        }
        for (View v : CustomUIRegister.VIEWS) {
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            v.setOnClickListener(c -> {
                if (CustomUIRegister.listener != null) {
                    CustomUIRegister.listener.onClick(c);
                }
            });
            root.addView(v);
        }
        SecVerify.page = this;
        SecVerify.pageOpened();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        SecVerify.finishOAuthPage();
    }

    @Override
    public void finish() {
        super.finish();
        if (ui != null && (ui.finishEnterAnim != 0 || ui.finishExitAnim != 0)) {
            overridePendingTransition(ui.finishEnterAnim, ui.finishExitAnim);
        }
    }

    @Override
    protected void onDestroy() {
        if (SecVerify.page == this) {
            SecVerify.page = null;
            SecVerify.pageClosed();
        }
        super.onDestroy();
    }

    private void onLoginClick() {
        if (!agreementCheckbox.isChecked()) {
            Toast.makeText(this, "请阅读并勾选服务条款", Toast.LENGTH_SHORT).show();
            return;
        }
        SecVerify.loginClicked();
        if (SecVerify.autoFinish) {
            SecVerify.finishOAuthPage();
        }
    }

    private CharSequence defaultAgreement(String operatorName) {
        String terms = "《" + operatorName + "认证服务条款》";
        SpannableString text = new SpannableString("登录即同意" + terms + "并授权获取本机号码");
        int color = ui.agreementColorId != 0 ? getResources().getColor(ui.agreementColorId, getTheme()) : Color.BLUE;
        text.setSpan(new ForegroundColorSpan(color), 5, 5 + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private static String operatorName(String operator) {
        if ("CUCC".equals(operator)) {
            return "中国联通";
        }
        if ("CTCC".equals(operator)) {
            return "中国电信";
        }
        return "中国移动";
    }

    private static String mask(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private LinearLayout.LayoutParams params(int width, int height, int topMarginDimen) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.topMargin = px(topMarginDimen);
        return lp;
    }

    private void textSize(TextView view, int dimenId, int defaultSp) {
        if (dimenId != 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(dimenId));
        } else {
            view.setTextSize(defaultSp);
        }
    }

    private int px(int dimenId) {
        return dimenId == 0 ? 0 : getResources().getDimensionPixelSize(dimenId);
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
