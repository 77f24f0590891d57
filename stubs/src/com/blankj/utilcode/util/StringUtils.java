// Stand-in for AndroidUtilCode's StringUtils (com.blankj:utilcode).
package com.blankj.utilcode.util;

public final class StringUtils {
    private StringUtils() {
    }

    /** getString(@StringRes). */
    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }

    /** getString(@StringRes, formatArgs). */
    public static String getString(int resId, Object... formatArgs) {
        return Utils.getApp().getString(resId, formatArgs);
    }

    /** Null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
