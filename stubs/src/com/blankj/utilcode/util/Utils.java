// Stand-in for AndroidUtilCode's Utils (com.blankj:utilcode): getApp().
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application app;

    private Utils() {
    }

    /** The running Application (nothing calls Utils.init, so it is asked from ActivityThread). */
    public static Application getApp() {
        Application current = currentApplication();
        if (current != null && current != app) {
            app = current;
            ActivityUtils.track(current);
        }
        // Null when reflection fails, where the library throws NullPointerException.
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
