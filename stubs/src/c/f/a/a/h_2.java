// Stand-in for AndroidUtilCode's CollectionUtils (shrunk name); hands on to com.blankj.utilcode.util.CollectionUtils.
package c.f.a.a;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

public final class h_2 {
    private h_2() {
    }

    @SafeVarargs
    public static <T> List<T> a(T... items) {
        return CollectionUtils.newArrayList(items);
    }
}
