// Stand-in for AndroidUtilCode's AppUtils (com.blankj:utilcode): package info of the running app.
package com.blankj.utilcode.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppUtils {
    private AppUtils() {
    }

    /** Finishes every activity. */
    public static void exitApp() {
        // This only finishes the activities and the process keeps running, while the library's
        // exitApp then also calls System.exit(0).
        ActivityUtils.finishAllActivities();
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    /** -1 when unknown. */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? -1 : info.versionCode;
    }

    /** "" when unknown. */
    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static boolean isAppDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Some activity of the app is started. */
    public static boolean isAppForeground() {
        return ActivityUtils.isAppForeground();
    }

    private static PackageInfo packageInfo() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
