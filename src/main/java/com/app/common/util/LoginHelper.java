package com.app.common.util;

import app.im.ImManager;
import app.prefs.UserCache;

/**
 * Local logout: forgets the token and the cached user, then logs out of IM.
 */
public class LoginHelper {

    public static void logout() {
        UserCache.getInstance().clearLoginToken();
        UserCache.getInstance().setUserInfo(null);
        ImManager.getInstance().logout();
    }
}
