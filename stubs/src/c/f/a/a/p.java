// Stand-in for AndroidUtilCode's GsonUtils (shrunk name); hands on to com.blankj.utilcode.util.GsonUtils.
package c.f.a.a;

import com.blankj.utilcode.util.GsonUtils;

public final class p {
    private p() {
    }

    public static <T> T c(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }

    public static String g(Object object) {
        return GsonUtils.toJson(object);
    }
}
