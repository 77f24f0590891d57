// Stand-in for AndroidUtilCode's BusUtils (shrunk name); hands on to com.blankj.utilcode.util.BusUtils.
package c.f.a.a;

import com.blankj.utilcode.util.BusUtils;

public final class e_2 {
    private e_2() {
    }

    public static void h(String tag) {
        BusUtils.post(tag);
    }

    public static void i(String tag, Object arg) {
        BusUtils.post(tag, arg);
    }

    public static void o(Object bus) {
        BusUtils.register(bus);
    }

    public static void r(Object bus) {
        BusUtils.unregister(bus);
    }
}
