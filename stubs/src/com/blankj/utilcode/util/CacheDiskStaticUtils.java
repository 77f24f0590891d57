// Stand-in for AndroidUtilCode's CacheDiskStaticUtils (com.blankj:utilcode): static access to one default
// CacheDiskUtils.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.Serializable;

public final class CacheDiskStaticUtils {
    private static CacheDiskUtils defaultCache;

    private CacheDiskStaticUtils() {
    }

    public static void setDefaultCacheDiskUtils(CacheDiskUtils cache) {
        defaultCache = cache;
    }

    private static CacheDiskUtils cache() {
        if (defaultCache == null) {
            defaultCache = CacheDiskUtils.getInstance(new File(Utils.getApp().getCacheDir(), "cacheUtils"));
        }
        return defaultCache;
    }

    public static Object getSerializable(String key) {
        return cache().getSerializable(key);
    }

    public static String getString(String key) {
        return cache().getString(key);
    }

    /**
     * Unlike the library, put takes no saveTime, so entries never expire.
     */
    public static void put(String key, Serializable value) {
        cache().put(key, value);
    }

    public static void put(String key, String value) {
        cache().put(key, value);
    }

    public static void remove(String key) {
        cache().remove(key);
    }
}
