// Stand-in for AndroidUtilCode's RomUtils (com.blankj:utilcode, shrunk to c.f.a.a.c0): vendor checks from
// Build.MANUFACTURER / Build.BRAND.
package c.f.a.a;

import android.os.Build;

import java.util.Locale;

public final class c0 {
    private c0() {
    }

    /** isHuawei. */
    public static boolean i() {
        return is("huawei", "honor");
    }

    /** isXiaomi. */
    public static boolean n() {
        return is("xiaomi", "redmi");
    }

    /** isMeizu. */
    public static boolean j() {
        return is("meizu");
    }

    /** isOppo. */
    public static boolean m() {
        return is("oppo", "realme", "oneplus");
    }

    /** isVivo. */
    public static boolean k() {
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
