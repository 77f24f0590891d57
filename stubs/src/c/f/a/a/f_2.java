// Stand-in for AndroidUtilCode's CacheDiskStaticUtils (shrunk name); hands on to com.blankj.utilcode.util.CacheDiskStaticUtils.
package c.f.a.a;

import com.blankj.utilcode.util.CacheDiskStaticUtils;

import java.io.Serializable;

public final class f_2 {
    private f_2() {
    }

    public static Object b(String key) {
        return CacheDiskStaticUtils.getSerializable(key);
    }

    public static String d(String key) {
        return CacheDiskStaticUtils.getString(key);
    }

    public static void f(String key, Serializable value) {
        CacheDiskStaticUtils.put(key, value);
    }

    public static void h(String key, String value) {
        CacheDiskStaticUtils.put(key, value);
    }

    public static void j(String key) {
        CacheDiskStaticUtils.remove(key);
    }
}
