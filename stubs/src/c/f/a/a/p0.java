// Stand-in for AndroidUtilCode's ThreadUtils (shrunk name); hands on to com.blankj.utilcode.util.ThreadUtils.
package c.f.a.a;

import com.blankj.utilcode.util.ThreadUtils;

public final class p0 {
    private p0() {
    }

    public static void a(Runnable runnable, long delayMillis) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }
}
