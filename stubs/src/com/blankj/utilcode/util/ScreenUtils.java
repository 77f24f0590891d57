// Stand-in for AndroidUtilCode's ScreenUtils (com.blankj:utilcode).
package com.blankj.utilcode.util;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** In px. */
    public static int getScreenWidth() {
        // Resource metrics; the library reads the display's real size.
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
