/*
 * Reuses ConfirmDialog with its left button hidden, so only the right button remains;
 * setButtonText relabels that one button through setRightText.
 */
package com.app.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * One-button information dialog (title, content, an OK button that dismisses it).
 */
public class TipDialog extends ConfirmDialog {

    public TipDialog(@NonNull Context context) {
        super(context);
        binding.leftTv.setVisibility(View.GONE);
    }

    public void setButtonText(CharSequence text) {
        setRightText(text);
    }
}
