// Stand-in for AndroidUtilCode's SizeUtils (shrunk name); hands on to com.blankj.utilcode.util.SizeUtils.
package c.f.a.a;

import com.blankj.utilcode.util.SizeUtils;

public final class g0 {
    private g0() {
    }

    public static int a(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
