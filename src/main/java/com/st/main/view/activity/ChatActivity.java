/*
 * Hosts the chat screen. It titles the bar from the chat info and adds the chat fragment, found by
 * route and given the same chat info, modify flag and order id, into main_content. Notifications
 * are cleared on creation and on each resume. A bus event tagged 6009 carrying a DialBean shows a
 * dial icon on the title bar. Tapping it either calls the bean's value directly or, when a phone
 * number is present, first shows a CallDialog whose right button places the call; each call goes
 * through a CALL_PHONE permission request.
 */
package com.st.main.view.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PhoneUtils;

import com.blankj.utilcode.util.BusUtils;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.di2.AppComponent;
import app.login.PermissionUtils2;
import com.st.common.widget.dialog.CallDialog;
import com.st.main.R;
import com.st.main.databinding.MainActivityChatBinding;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.bean.response.order.DialBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

@Route(path = "/main/chatActivity")
public class ChatActivity extends BaseActivity<MainActivityChatBinding> {
    @Autowired
    public ChatInfo chatInfo;
    @Autowired
    public boolean isModify;
    @Autowired
    public int orderId;

    /**
     * Called from the dialog's right button; it dials bean.getValue(), not the phone number shown
     * in the dialog.
     */
    private void onDialConfirmClick(DialBean bean, View view) {
        callNumber(bean.getValue());
    }

    private void onCallClick(DialBean bean, View view) {
        // A null or empty phone number skips the confirmation dialog and dials the value at once.
        if (TextUtils.isEmpty(bean.getPhoneNumber())) {
            callNumber(bean.getValue());
        } else {
            CallDialog mCallDialog = new CallDialog(context);
            mCallDialog.setBean(bean);
            mCallDialog.show();
            mCallDialog.setOnRightClickListener(view1 -> {
                onDialConfirmClick(bean, view1);
            });
        }
    }

    /**
     * Invoked through BusUtils for tag 6009; each event replaces the click listener, so the latest
     * DialBean is the one dialed.
     */
    @BusUtils.Bus(tag = "6009")
    public void showDialButton(DialBean dial) {
        titleBar.setRightIcon(R.mipmap.public_zhidian);
        titleBar.getRightCtv().setOnClickListener(view -> onCallClick(dial, view));
    }

    /****************************************************************
     **********************     BaseActivity      ************************
     ***************************************************************/

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // 关闭所有通知
        manager.cancelAll();

        // chatInfo is dereferenced here, so the launch extras must include it.
        titleBar.setTitle(chatInfo.getChatName());

        // The cast is needed because navigation returns Object; the fragment receives the same
        // extras this activity was given.
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/main/chatFragment")
                .withSerializable("chatInfo", chatInfo)
                .withBoolean("isModify", isModify)
                .withInt("orderId", orderId)
                .navigation();
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.main_content);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing again on resume also removes notifications posted while the screen was in the
        // background.
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // 关闭所有通知
        manager.cancelAll();
    }

    @Override
    public MainActivityChatBinding getPresenter() {
        return MainActivityChatBinding.inflate(getLayoutInflater());
    }

    public final void callNumber(String callNumber) {
        // Only onGranted acts, so a denial or a trip to settings places no call.
        PermissionUtils2.requestPermissions(this, new String[][]{{Manifest.permission.CALL_PHONE}, {"拨打电话"}}, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onGranted() {
                PhoneUtils.call(callNumber);
            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onGoToSettings() {
            }
        }, true);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
