/*
 * Fills a ConfirmDialog from a DialBean: the constructor relabels the right button, and setBean
 * formats the title with the bean's value and the content with its phone number.
 */
package com.st.common.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.app.common.widget.dialog.ConfirmDialog;
import com.st.main.R;
import com.st.publiclib.bean.response.order.DialBean;

/**
 * Confirms a call: shows the number to dial and the extension to enter once connected; the right
 * button dials.
 */
public class CallDialog extends ConfirmDialog {

    public CallDialog(@NonNull Context context) {
        super(context);
        setRightText(context.getString(R.string.call_dialog_call));
    }

    /**
     * bean must be non-null, since both of its getters are called.
     */
    public void setBean(DialBean bean) {
        setTitle(getContext().getString(R.string.call_dialog_title, bean.getValue()));
        setContent(getContext().getString(R.string.call_dialog_content, bean.getPhoneNumber()));
    }
}
