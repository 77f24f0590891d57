package app.login;

import c.f.a.a.w;
import app.prefs.UserCache;

public class UserHelper {
    public static String getUserId() {
        if (w.b(UserCache.getInstance().getUserInfo())) {
            return null;
        }
        return UserCache.getInstance().getUserInfo().getUser().getId();
    }

    /**
     * Uses the same w.b check on the cached user info as getUserId.
     */
    public static boolean isLoggedIn() {
        return !w.b(UserCache.getInstance().getUserInfo());
    }
}
