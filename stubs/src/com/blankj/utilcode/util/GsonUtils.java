// Stand-in for AndroidUtilCode's GsonUtils (com.blankj:utilcode) on the served Gson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonUtils {
    /**
     * Null fields are left out of the JSON here, unlike the library's default Gson, which
     * serializes nulls.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private GsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
