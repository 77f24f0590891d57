// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): authorize() asks the platform's account
// source and reports to the listener on the main thread (ShareSDK reports from a worker thread).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    /** The account fields the platform's app would hand over (token, openid, ...), or null when unavailable. */
    protected abstract Map<String, String> account();

    /** With no platform client here, SSO and web authorization end the same way. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void authorize() {
        Map<String, String> account = account();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (account == null) {
                listener.onError(this, ACTION_AUTHORIZING,
                        new IllegalStateException(getName() + " client not installed"));
                return;
            }
            HashMap<String, Object> res = new HashMap<>();
            for (Map.Entry<String, String> e : account.entrySet()) {
                db.put(e.getKey(), e.getValue());
                res.put(e.getKey(), e.getValue());
            }
            listener.onComplete(this, ACTION_AUTHORIZING, res);
        });
    }
}
