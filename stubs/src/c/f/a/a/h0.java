// Stand-in for AndroidUtilCode's StringUtils (shrunk name); hands on to com.blankj.utilcode.util.StringUtils.
package c.f.a.a;

import com.blankj.utilcode.util.StringUtils;

public final class h0 {
    private h0() {
    }

    public static String b(int resId) {
        return StringUtils.getString(resId);
    }

    public static String c(int resId, Object... formatArgs) {
        return StringUtils.getString(resId, formatArgs);
    }

    public static boolean d(CharSequence text) {
        return StringUtils.isEmpty(text);
    }
}
