// Stand-in for AndroidUtilCode's RomUtils (com.blankj:utilcode): vendor checks from Build.MANUFACTURER /
// Build.BRAND.
package com.blankj.utilcode.util;

import android.os.Build;

import java.util.Locale;

public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isXiaomi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isMeizu() {
        return is("meizu");
    }

    public static boolean isOppo() {
        // Also matches realme and oneplus here, unlike AndroidUtilCode, whose isOppo matches oppo
        // only.
        return is("oppo", "realme", "oneplus");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    private static boolean is(String... names) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (manufacturer.contains(name) || brand.contains(name)) {
                return true;
            }
        }
        return false;
    }
}
