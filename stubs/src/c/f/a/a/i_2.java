// Stand-in for AndroidUtilCode's ColorUtils (shrunk name); hands on to com.blankj.utilcode.util.ColorUtils.
package c.f.a.a;

import com.blankj.utilcode.util.ColorUtils;

public final class i_2 {
    private i_2() {
    }

    public static int a(int colorRes) {
        return ColorUtils.getColor(colorRes);
    }
}
