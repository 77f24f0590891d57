// Stand-in for AndroidUtilCode's AppUtils (com.blankj:utilcode): package info of the running app
// (c.f.a.a.d_2 hands on to this class).
package com.blankj.utilcode.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import c.f.a.a.m0;

public final class AppUtils {
    private AppUtils() {
    }

    /** exitApp: finishes every activity. */
    public static void a() {
        ActivityUtils.a();
    }

    /** getAppPackageName. */
    public static String b() {
        return m0.a().getPackageName();
    }

    /** getAppVersionCode (-1 when unknown). */
    @SuppressWarnings("deprecation")
    public static int c() {
        PackageInfo info = packageInfo();
        return info == null ? -1 : info.versionCode;
    }

    /** getAppVersionName ("" when unknown). */
    public static String e() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** isAppDebug. */
    public static boolean g() {
        return (m0.a().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** isAppForeground: some activity of the app is started. */
    public static boolean i() {
        return ActivityUtils.isAppForeground();
    }

    private static PackageInfo packageInfo() {
        try {
            return m0.a().getPackageManager().getPackageInfo(b(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
