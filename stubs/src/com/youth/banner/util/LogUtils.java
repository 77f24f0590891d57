// Stand-in for Banner's LogUtils (com.youth.banner): error log line under the "banner" tag.
package com.youth.banner.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void e(String msg) {
        Log.e("banner", msg);
    }
}
