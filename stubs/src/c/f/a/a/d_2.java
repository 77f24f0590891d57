// Stand-in for AndroidUtilCode's AppUtils (shrunk name); hands on to com.blankj.utilcode.util.AppUtils.
package c.f.a.a;

import com.blankj.utilcode.util.AppUtils;

public final class d_2 {
    private d_2() {
    }

    public static String b() {
        return AppUtils.getAppPackageName();
    }

    public static int c() {
        return AppUtils.getAppVersionCode();
    }

    public static String e() {
        return AppUtils.getAppVersionName();
    }

    public static boolean g() {
        return AppUtils.isAppDebug();
    }
}
