// Stand-in for AndroidUtilCode's ColorUtils (com.blankj:utilcode): colors from the app's resources
// (c.f.a.a.i_2 hands on to this class).
package com.blankj.utilcode.util;

import c.f.a.a.m0;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(int colorRes) {
        return m0.a().getColor(colorRes);
    }
}
