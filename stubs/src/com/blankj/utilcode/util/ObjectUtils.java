// Stand-in for AndroidUtilCode's ObjectUtils (com.blankj:utilcode): emptiness checks
// (c.f.a.a.w hands on to this class).
package com.blankj.utilcode.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** isEmpty(CharSequence). */
    public static boolean a(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** isEmpty(Object): null, or an empty text, collection, map or array. */
    public static boolean b(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }

    /** isNotEmpty(CharSequence). */
    public static boolean e(CharSequence text) {
        return !a(text);
    }

    /** isNotEmpty(Object). */
    public static boolean f(Object obj) {
        return !b(obj);
    }

    /** isNotEmpty(Collection). */
    public static boolean g(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
