// Stand-in for AndroidUtilCode's RomUtils (shrunk name); hands on to com.blankj.utilcode.util.RomUtils.
package c.f.a.a;

import com.blankj.utilcode.util.RomUtils;

public final class c0 {
    private c0() {
    }

    public static boolean i() {
        return RomUtils.isHuawei();
    }

    public static boolean n() {
        return RomUtils.isXiaomi();
    }

    public static boolean j() {
        return RomUtils.isMeizu();
    }

    public static boolean m() {
        return RomUtils.isOppo();
    }

    public static boolean k() {
        return RomUtils.isVivo();
    }
}
