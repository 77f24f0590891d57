// Stand-in for AndroidUtilCode's ObjectUtils (shrunk name); hands on to com.blankj.utilcode.util.ObjectUtils.
package c.f.a.a;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.Collection;

public final class w {
    private w() {
    }

    public static boolean a(CharSequence text) {
        return ObjectUtils.isEmpty(text);
    }

    public static boolean b(Object obj) {
        return ObjectUtils.isEmpty(obj);
    }

    public static boolean e(CharSequence text) {
        return ObjectUtils.isNotEmpty(text);
    }

    public static boolean f(Object obj) {
        return ObjectUtils.isNotEmpty(obj);
    }

    public static boolean g(Collection<?> collection) {
        return ObjectUtils.isNotEmpty(collection);
    }
}
