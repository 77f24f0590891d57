// Stand-in for AndroidUtilCode's LogUtils (shrunk name); hands on to com.blankj.utilcode.util.LogUtils.
package c.f.a.a;

import com.blankj.utilcode.util.LogUtils;

public final class u {
    private u() {
    }

    public static void t(Object... contents) {
        LogUtils.d(contents);
    }

    public static void k(Object... contents) {
        LogUtils.i(contents);
    }
}
