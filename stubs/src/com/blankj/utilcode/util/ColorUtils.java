// Stand-in for AndroidUtilCode's ColorUtils (com.blankj:utilcode): colors from the app's resources.
package com.blankj.utilcode.util;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(int colorRes) {
        return Utils.getApp().getColor(colorRes);
    }
}
