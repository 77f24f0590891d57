// Stand-in for XUpdate's XUpdate (shrunk name c.d0.a.c): global settings (downloader, failure
// listener, flags) and the entry to the update prompt builder.
package c.d0.a;

import android.app.Application;
import android.content.Context;

import c.d0.a.g.Downloader;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    Application app;
    boolean debug;
    boolean wifiOnly;
    boolean isGet;
    boolean autoMode;
    boolean silent;
    OnUpdateFailureListener failureListener;
    Downloader downloader;

    private c_2() {
    }

    /** get() */
    public static c_2 b() {
        return INSTANCE;
    }

    /** newBuild(context) */
    public static b_2.a_2 i(Context context) {
        return new b_2.a_2(context);
    }

    /** debug(boolean) */
    public c_2 a(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** isWifiOnly(boolean) */
    public c_2 h(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    /** isGet(boolean) */
    public c_2 g(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    /** isAutoMode(boolean) */
    public c_2 f(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    /** setOnUpdateFailureListener(listener) */
    public c_2 k(OnUpdateFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    /** supportSilentInstall(boolean) */
    public c_2 l(boolean silent) {
        this.silent = silent;
        return this;
    }

    /** setIUpdateHttpService(downloader) */
    public c_2 j(Downloader downloader) {
        this.downloader = downloader;
        return this;
    }

    /** init(application) */
    public void e(Application application) {
        this.app = application;
    }
}
