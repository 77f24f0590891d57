// Stand-in for AndroidUtilCode's ToastUtils (shrunk name); hands on to com.blankj.utilcode.util.ToastUtils.
package c.f.a.a;

import com.blankj.utilcode.util.ToastUtils;

public final class l0 {
    private l0() {
    }

    public static void n(CharSequence text) {
        ToastUtils.showLong(text);
    }

    public static void o(int resId) {
        ToastUtils.showShort(resId);
    }

    public static void p(CharSequence text) {
        ToastUtils.showShort(text);
    }
}
