// Stand-in for AndroidUtilCode's CollectionUtils (com.blankj:utilcode).
package com.blankj.utilcode.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A mutable list of the items. */
    @SafeVarargs
    public static <T> List<T> newArrayList(T... items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }
}
