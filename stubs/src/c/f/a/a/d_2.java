// Stand-in for AndroidUtilCode's AppUtils (shrunk name); hands on to com.blankj.utilcode.util.AppUtils.
package c.f.a.a;

import com.blankj.utilcode.util.AppUtils;

public final class d_2 {
    private d_2() {
    }

    /** getAppPackageName. */
    public static String b() {
        return AppUtils.b();
    }

    /** getAppVersionCode. */
    public static int c() {
        return AppUtils.c();
    }

    /** getAppVersionName. */
    public static String e() {
        return AppUtils.e();
    }

    /** isAppDebug. */
    public static boolean g() {
        return AppUtils.g();
    }
}
