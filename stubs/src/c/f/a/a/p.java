// Stand-in for AndroidUtilCode's GsonUtils (com.blankj:utilcode, shrunk to c.f.a.a.p) on the served Gson.
package c.f.a.a;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class p {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private p() {
    }

    /** fromJson. */
    public static <T> T c(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** toJson. */
    public static String g(Object object) {
        return GSON.toJson(object);
    }
}
