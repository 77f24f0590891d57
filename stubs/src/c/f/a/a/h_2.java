// Stand-in for AndroidUtilCode's CollectionUtils (com.blankj:utilcode, shrunk to c.f.a.a.h_2).
package c.f.a.a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class h_2 {
    private h_2() {
    }

    /** newArrayList: a mutable list of the items. */
    @SafeVarargs
    public static <T> List<T> a(T... items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }
}
