// Stand-in for AndroidUtilCode's ObjectUtils (shrunk name); hands on to com.blankj.utilcode.util.ObjectUtils.
package c.f.a.a;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.Collection;

public final class w {
    private w() {
    }

    /** isEmpty(CharSequence). */
    public static boolean a(CharSequence text) {
        return ObjectUtils.a(text);
    }

    /** isEmpty(Object). */
    public static boolean b(Object obj) {
        return ObjectUtils.b(obj);
    }

    /** isNotEmpty(CharSequence). */
    public static boolean e(CharSequence text) {
        return ObjectUtils.e(text);
    }

    /** isNotEmpty(Object). */
    public static boolean f(Object obj) {
        return ObjectUtils.f(obj);
    }

    /** isNotEmpty(Collection). */
    public static boolean g(Collection<?> collection) {
        return ObjectUtils.g(collection);
    }
}
