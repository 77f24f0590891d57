// Stand-in for AndroidUtilCode's Utils (com.blankj:utilcode, shrunk to c.f.a.a.m0): getApp().
package c.f.a.a;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;

public final class m0 {
    private static Application app;

    private m0() {
    }

    /** The running Application (nothing calls Utils.init, so it is asked from ActivityThread). */
    public static Application a() {
        Application current = currentApplication();
        if (current != null && current != app) {
            app = current;
            ActivityUtils.track(current);
        }
        return app;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
