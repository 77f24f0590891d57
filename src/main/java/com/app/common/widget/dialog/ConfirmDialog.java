package com.app.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.st.main.R;
import com.st.publiclib.databinding.PublicDialogDoubleButtonBinding;

/**
 * Two-button dialog: title, content, left (cancel) and right (confirm) buttons. Each button
 * dismisses the dialog unless a listener is set for it; a set listener must dismiss by itself.
 */
public class ConfirmDialog extends Dialog {

    public PublicDialogDoubleButtonBinding binding;

    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = PublicDialogDoubleButtonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.titleTv.setVisibility(View.GONE);
        binding.contentTv.setVisibility(View.GONE);
        binding.leftTv.setText(R.string.dialog_cancel);
        binding.rightTv.setText(R.string.dialog_confirm);
        binding.leftTv.setOnClickListener(this::onLeftClick);
        binding.rightTv.setOnClickListener(this::onRightClick);
    }

    private void onLeftClick(View v) {
        if (leftClickListener == null) {
            dismiss();
        } else {
            leftClickListener.onClick(v);
        }
    }

    private void onRightClick(View v) {
        if (rightClickListener == null) {
            dismiss();
        } else {
            rightClickListener.onClick(v);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.titleTv.setText(title);
        binding.titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setContent(CharSequence content) {
        binding.contentTv.setText(content);
        binding.contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    public void setLeftText(CharSequence text) {
        binding.leftTv.setText(text);
    }

    public void setRightText(CharSequence text) {
        binding.rightTv.setText(text);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftClickListener = listener;
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightClickListener = listener;
    }
}
