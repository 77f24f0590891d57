/*
 * Center popup that shows the agreement text with clickable links and two buttons. Cancel only
 * closes the popup. Agree closes it and then calls the listener; a null listener is allowed.
 */
package com.st.publiclib.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.login.AgreementTextBuilder;

import com.lxj.xpopup.core.CenterPopupView;
import com.st.publiclib.R;

/**
 * Asks the user to accept the user agreement and privacy policy (both linked) before logging in;
 * "agree" calls the listener.
 */
public class YsCheckPop extends CenterPopupView {
    public OnConfirmListener listener;

    public YsCheckPop(Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.public_popup_ys_check;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        View root = getPopupImplView();
        TextView contentTv = root.findViewById(R.id.contentTv);
        // The text comes from AgreementTextBuilder; the two lines below let its links be tapped.
        contentTv.setText(AgreementTextBuilder.getInstance().buildAgreementText());
        // A transparent highlight stops a tapped link from leaving a colored background behind.
        contentTv.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod, clickable spans in the text don't respond to taps.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        root.findViewById(R.id.cancelTv).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.confirmTv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
