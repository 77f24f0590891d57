// Stand-in for XUpdate's XUpdate (shrunk name c.d0.a.c): b() = get(), i() = newBuild(), a() = debug(), h() =
// isWifiOnly(), g() = isGet(), f() = isAutoMode(), k() = setOnUpdateFailureListener(), l() = supportSilentInstall(),
// j() = setIUpdateHttpService(), e() = init(); hands on to com.xuexiang.xupdate.XUpdate.
package c.d0.a;

import android.app.Application;
import android.content.Context;

import c.d0.a.g.Downloader;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    public static c_2 b() {
        return INSTANCE;
    }

    public static b_2.a_2 i(Context context) {
        return new b_2.a_2(context);
    }

    public c_2 a(boolean debug) {
        XUpdate.get().debug(debug);
        return this;
    }

    public c_2 h(boolean wifiOnly) {
        XUpdate.get().isWifiOnly(wifiOnly);
        return this;
    }

    public c_2 g(boolean isGet) {
        XUpdate.get().isGet(isGet);
        return this;
    }

    public c_2 f(boolean autoMode) {
        XUpdate.get().isAutoMode(autoMode);
        return this;
    }

    public c_2 k(OnUpdateFailureListener listener) {
        XUpdate.get().setOnUpdateFailureListener(listener);
        return this;
    }

    public c_2 l(boolean silent) {
        XUpdate.get().supportSilentInstall(silent);
        return this;
    }

    public c_2 j(Downloader downloader) {
        XUpdate.get().setIUpdateHttpService(downloader);
        return this;
    }

    public void e(Application application) {
        XUpdate.get().init(application);
    }
}
