// Stand-in for AndroidUtilCode's CacheDiskStaticUtils (com.blankj:utilcode): static access to one default
// CacheDiskUtils (c.f.a.a.f_2 hands on to this class).
package com.blankj.utilcode.util;

import c.f.a.a.m0;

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
            defaultCache = CacheDiskUtils.getInstance(new File(m0.a().getCacheDir(), "cacheUtils"));
        }
        return defaultCache;
    }

    /** getSerializable. */
    public static Object b(String key) {
        return cache().getSerializable(key);
    }

    /** getString. */
    public static String d(String key) {
        return cache().getString(key);
    }

    /** put(Serializable). */
    public static void f(String key, Serializable value) {
        cache().put(key, value);
    }

    /** put(String). */
    public static void h(String key, String value) {
        cache().put(key, value);
    }

    /** remove. */
    public static void j(String key) {
        cache().remove(key);
    }
}
