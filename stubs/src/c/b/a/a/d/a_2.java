// Stand-in for shrunk ARouter (c.b.a.a.d.a = ARouter): c() = getInstance(), a(path) = build(path); hands on
// to com.alibaba.android.arouter.launcher.ARouter.
package c.b.a.a.d;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 c() {
        return INSTANCE;
    }

    public Postcard a(String path) {
        return ARouter.getInstance().build(path);
    }
}
