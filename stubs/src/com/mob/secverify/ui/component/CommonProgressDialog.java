// Stand-in for MobTech SecVerify's CommonProgressDialog (com.mob.secverify.ui.component): one shared
// spinner dialog shown while the auth page gets ready.
package com.mob.secverify.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

public final class CommonProgressDialog {
    private static Dialog dialog;

    private CommonProgressDialog() {
    }

    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public static void dismissProgressDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (RuntimeException ignored) {
                    // the owning activity is already gone
                }
            }
            dialog = null;
        }
    }
}
