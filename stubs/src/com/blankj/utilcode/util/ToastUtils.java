// Stand-in for AndroidUtilCode's ToastUtils (com.blankj:utilcode): shows android.widget.Toast on the main
// thread, one at a time (c.f.a.a.l0 hands on to this class).
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import c.f.a.a.m0;

public final class ToastUtils {
    private static Toast current;

    private ToastUtils() {
    }

    /** showShort(@StringRes). */
    public static void o(int resId) {
        show(m0.a().getString(resId), Toast.LENGTH_SHORT);
    }

    /** showShort(CharSequence). */
    public static void p(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /** showLong(CharSequence). */
    public static void n(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        CharSequence shown = text == null ? "null" : text;
        Runnable show = () -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(m0.a(), shown, duration);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
