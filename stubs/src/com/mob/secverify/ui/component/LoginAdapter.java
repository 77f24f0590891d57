// Stand-in for MobTech SecVerify's LoginAdapter (com.mob.secverify.ui.component): an app class that
// customises the one-key auth page; the page hands it its views, then calls onCreate/onResume.
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class LoginAdapter {
    private Activity activity;
    private LinearLayout containerView;
    private RelativeLayout titleLayout;
    private ViewGroup bodyView;
    private Button loginBtn;
    private TextView sloganText;
    private TextView securityPhoneText;
    private CheckBox agreementCheckbox;
    private String operatorName;

    /** Called by the auth page before onCreate. */
    public final void attach(Activity activity, LinearLayout containerView, RelativeLayout titleLayout,
                             ViewGroup bodyView, Button loginBtn, TextView sloganText,
                             TextView securityPhoneText, CheckBox agreementCheckbox, String operatorName) {
        this.activity = activity;
        this.containerView = containerView;
        this.titleLayout = titleLayout;
        this.bodyView = bodyView;
        this.loginBtn = loginBtn;
        this.sloganText = sloganText;
        this.securityPhoneText = securityPhoneText;
        this.agreementCheckbox = agreementCheckbox;
        this.operatorName = operatorName;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public Activity getActivity() {
        return activity;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public RelativeLayout getTitlelayout() {
        return titleLayout;
    }

    public ViewGroup getBodyView() {
        return bodyView;
    }

    public Button getLoginBtn() {
        return loginBtn;
    }

    public TextView getSloganText() {
        return sloganText;
    }

    public TextView getSecurityPhoneText() {
        return securityPhoneText;
    }

    public CheckBox getAgreementCheckbox() {
        return agreementCheckbox;
    }

    public String getOperatorName() {
        return operatorName;
    }
}
