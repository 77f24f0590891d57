package com.st.publiclib.view.popup;

import android.content.Context;
import android.view.View;

import app.login.OneKeyLoginHelper;

import com.lxj.xpopup.core.CenterPopupView;
import com.st.publiclib.R;
import com.st.publiclib.databinding.PublicPopupNewUserBinding;

/**
 * Centre popup. Receive calls dismiss and then starts OneKeyLoginHelper with 0. Close only calls dismiss.
 */
public class NewUserPop extends CenterPopupView {

    public PublicPopupNewUserBinding binding;

    public NewUserPop(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = PublicPopupNewUserBinding.bind(getPopupImplView());
        setListener();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.public_popup_new_user;
    }

    public final void setListener() {
        binding.receiveTv.setOnClickListener(this::onReceiveClick);
        binding.closeIv.setOnClickListener(this::onCloseClick);
    }

    private void onReceiveClick(View view) {
        dismiss();

        // getContext() is read after dismiss has already run in this handler.
        OneKeyLoginHelper.getInstance().start(getContext(), 0);
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
