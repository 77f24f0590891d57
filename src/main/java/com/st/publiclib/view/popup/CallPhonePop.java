/*
 * Bottom popup that asks whether to place a phone call. Call dismisses the popup, then requests
 * CALL_PHONE through PermissionUtils2 along with a purpose label. Once the permission is granted
 * it dials phoneNumber, or AppConfig.SUPPORT_PHONE when phoneNumber is null or empty. Cancel only
 * dismisses.
 */
package com.st.publiclib.view.popup;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.config.AppConfig;
import app.login.PermissionUtils2;

import com.blankj.utilcode.util.PhoneUtils;

import com.lxj.xpopup.core.BottomPopupView;
import com.st.publiclib.R;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.databinding.PublicPopupCallPhoneBinding;

public class CallPhonePop extends BottomPopupView {

    public PublicPopupCallPhoneBinding binding;
    public String phoneNumber;

    public CallPhonePop(@NonNull Context context, String phoneNumber) {
        super(context);
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binding has to exist before setListener runs, because the handlers are attached to
        // its views.
        binding = PublicPopupCallPhoneBinding.bind(getPopupImplView());
        setListener();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.public_popup_call_phone;
    }

    public final void setListener() {
        binding.callTv.setOnClickListener(this::onCallClick);
        binding.cancelTv.setOnClickListener(this::onCancelClick);
    }

    private void onCallClick(View view) {
        dismiss();

        //第一组为需要申请的权限，第二组为对应的用途说明
        String[][] permissionGroups = {
                {Manifest.permission.CALL_PHONE},
                {"拨打电话"}};
        // getContext() is cast to BaseActivity, so this popup must be shown from a BaseActivity or
        // the cast throws. The string array pairs each permission with its purpose label by
        // position.
        PermissionUtils2.requestPermissions((BaseActivity) getContext(), permissionGroups, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onGoToSettings() {

            }

            @Override
            public void onGranted() {

                // TextUtils.isEmpty is true for both null and "", so either one falls back to the
                // support line.
                if (TextUtils.isEmpty(phoneNumber)) {
                    PhoneUtils.call(AppConfig.SUPPORT_PHONE);
                } else {
                    PhoneUtils.call(phoneNumber);
                }
            }

            @Override
            public void onDenied() {

            }
        }, true);
    }

    private void onCancelClick(View view) {
        dismiss();
    }
}
