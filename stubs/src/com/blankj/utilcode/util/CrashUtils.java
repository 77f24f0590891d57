// Stand-in for AndroidUtilCode's CrashUtils (com.blankj:utilcode): a default uncaught-exception handler
// that reports the crash to a listener and then hands on to the handler that was there before.
package com.blankj.utilcode.util;

import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CrashUtils {
    private CrashUtils() {
    }

    public interface OnCrashListener {
        void onCrash(String crashInfo, Throwable e);
    }

    public static void init(OnCrashListener listener) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // No crash file is written here. The library's init also saves each report to a crash
        // directory under the app's files.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (listener != null) {
                listener.onCrash(crashInfo(thread, e), e);
            }
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    private static String crashInfo(Thread thread, Throwable e) {
        StringWriter stack = new StringWriter();
        e.printStackTrace(new PrintWriter(stack));
        return "Time Of Crash: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())
                + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid Version: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"
                + "\nThread: " + thread.getName()
                + "\n" + stack;
    }
}
