// Stand-in for AndroidUtilCode's StringUtils (com.blankj:utilcode, shrunk to c.f.a.a.h0).
package c.f.a.a;

public final class h0 {
    private h0() {
    }

    /** getString(@StringRes). */
    public static String b(int resId) {
        return m0.a().getString(resId);
    }

    /** getString(@StringRes, formatArgs). */
    public static String c(int resId, Object... formatArgs) {
        return m0.a().getString(resId, formatArgs);
    }

    /** isEmpty: null or "". */
    public static boolean d(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
