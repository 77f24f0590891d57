// Stand-in for AndroidUtilCode's ScreenUtils (shrunk name); hands on to com.blankj.utilcode.util.ScreenUtils.
package c.f.a.a;

import com.blankj.utilcode.util.ScreenUtils;

public final class f0 {
    private f0() {
    }

    public static int a() {
        return ScreenUtils.getScreenWidth();
    }
}
