// Stand-in for AndroidUtilCode's ToastUtils (shrunk name); hands on to com.blankj.utilcode.util.ToastUtils.
package c.f.a.a;

import com.blankj.utilcode.util.ToastUtils;

public final class l0 {
    private l0() {
    }

    /** showLong(CharSequence). */
    public static void n(CharSequence text) {
        ToastUtils.n(text);
    }

    /** showShort(@StringRes). */
    public static void o(int resId) {
        ToastUtils.o(resId);
    }

    /** showShort(CharSequence). */
    public static void p(CharSequence text) {
        ToastUtils.p(text);
    }
}
