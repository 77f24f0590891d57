/*
 * Builds dialogs with no title and a transparent window, whose content is either a caller's layout
 * or a box assembled in code. TypeDialogBuilder collects a type and an optional layout id, and
 * build creates a new LoadingDialog and takes one of those two content paths. On the code path,
 * setTypeContent picks a spinner or an icon from the type and puts below it the string that
 * messageOf chose.
 */
package com.app.ui.widget.dialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.st.main.R;

/**
 * Tip dialog: an icon by type (loading / success / fail) above a short message, or a custom
 * layout. Every loading dialog of the app comes from {@link TypeDialogBuilder}.
 */
public class LoadingDialog extends Dialog {

    public static final int TYPE_LOADING = 1;
    public static final int TYPE_SUCCESS = 2;
    public static final int TYPE_FAIL = 3;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        // Must run before any setContentView call, which is why it sits in the constructor ahead
        // of both content paths.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the rounded dark box from setTypeContent show
            // its corners instead of a default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    /**
     * Builds the icon + message box. Type 0 (or any unknown type) shows the message only.
     */
    private void setTypeContent(int type, CharSequence message) {
        Context context = getContext();
        // Sizes are given in dp and converted here; at density 2.0 the padding is 32 px, the
        // minimum width 240 px and the corner radius 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(12 * density);
        box.setBackground(background);

        if (type == TYPE_LOADING) {
            box.addView(new ProgressBar(context));
        } else if (type == TYPE_SUCCESS || type == TYPE_FAIL) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(type == TYPE_SUCCESS ? android.R.drawable.checkbox_on_background
                    : android.R.drawable.ic_delete);
            box.addView(icon);
        }
        // A null or empty message adds no text view, which leaves only the icon or spinner.
        if (message != null && message.length() > 0) {
            TextView messageTv = new TextView(context);
            messageTv.setText(message);
            messageTv.setTextColor(Color.WHITE);
            messageTv.setTextSize(14);
            messageTv.setGravity(Gravity.CENTER);
            messageTv.setPadding(0, (int) (8 * density), 0, 0);
            box.addView(messageTv);
        }
        setContentView(box);
    }

    public static class TypeDialogBuilder {
        private final Context context;
        /**
         * Stays 0 when setType is never called; build then shows the loading text with no spinner
         * or icon, since 0 matches no branch in setTypeContent.
         */
        private int type;
        private int layoutId;

        public TypeDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * 1 = loading, 2 = success, 3 = fail.
         */
        public TypeDialogBuilder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Shows this layout instead of the icon and message.
         */
        public TypeDialogBuilder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog(context);
            // A non-zero layout id wins: the type is ignored and setTypeContent is never called.
            if (layoutId != 0) {
                dialog.setContentView(layoutId);
            } else {
                dialog.setTypeContent(type, context.getString(messageOf(type)));
            }
            return dialog;
        }

        /**
         * Same as build; every call makes a new dialog.
         */
        public LoadingDialog create() {
            return build();
        }

        private static int messageOf(int type) {
            if (type == TYPE_SUCCESS) {
                return R.string.tip_dialog_success;
            } else if (type == TYPE_FAIL) {
                return R.string.tip_dialog_fail;
            }
            // Type 0 and any unknown value fall back to the loading text; for example, setType(7)
            // shows that text with no icon.
            return R.string.tip_dialog_loading;
        }
    }
}
