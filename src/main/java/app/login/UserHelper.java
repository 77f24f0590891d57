package app.login;

import com.blankj.utilcode.util.ObjectUtils;
import app.prefs.UserCache;

public class UserHelper {
    public static String getUserId() {
        if (ObjectUtils.isEmpty(UserCache.getInstance().getUserInfo())) {
            return null;
        }
        return UserCache.getInstance().getUserInfo().getUser().getId();
    }

    /**
     * Uses the same ObjectUtils.isEmpty check on the cached user info as getUserId.
     */
    public static boolean isLoggedIn() {
        return !ObjectUtils.isEmpty(UserCache.getInstance().getUserInfo());
    }
}
