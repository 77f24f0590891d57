// Stand-in for AndroidUtilCode's CacheDiskStaticUtils (shrunk name); hands on to
// com.blankj.utilcode.util.CacheDiskStaticUtils.
package c.f.a.a;

import com.blankj.utilcode.util.CacheDiskStaticUtils;

import java.io.Serializable;

public final class f_2 {
    private f_2() {
    }

    /** getSerializable (null when absent). */
    public static Object b(String key) {
        return CacheDiskStaticUtils.b(key);
    }

    /** getString (null when absent). */
    public static String d(String key) {
        return CacheDiskStaticUtils.d(key);
    }

    /** put a Serializable. */
    public static void f(String key, Serializable value) {
        CacheDiskStaticUtils.f(key, value);
    }

    /** put a String. */
    public static void h(String key, String value) {
        CacheDiskStaticUtils.h(key, value);
    }

    /** remove. */
    public static void j(String key) {
        CacheDiskStaticUtils.j(key);
    }
}
