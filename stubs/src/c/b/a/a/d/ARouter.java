// Stand-in for ARouter under its shrunk package (c.b.a.a.d = com.alibaba.android.arouter.launcher): hands on
// to the one router, com.alibaba.android.arouter.launcher.ARouter.
package c.b.a.a.d;

import com.alibaba.android.arouter.facade.Postcard;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path);
    }

    public <T> T navigation(Class<? extends T> service) {
        return com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(service);
    }
}
