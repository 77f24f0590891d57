package app.login;

import com.app.common.util.LoginHelper;

/**
 * Puts the app back to its guest home state before the main screen returns to the home tab: the
 * session is over in both callers (login expired, H5 logout), so the local login is dropped.
 */
public class HomeResetHelper {

    public static void reset() {
        LoginHelper.logout();
    }
}
