// Stand-in for AndroidUtilCode's TimeUtils (shrunk name); hands on to com.blankj.utilcode.util.TimeUtils.
package c.f.a.a;

import com.blankj.utilcode.util.TimeUtils;

public final class k0 {
    private k0() {
    }

    public static long a() {
        return TimeUtils.getNowMills();
    }

    public static String d(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }
}
