// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): authorize() and share() ask the platform's account
// source and report to the listener on the main thread (ShareSDK reports from a worker thread).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;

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
        answer(ACTION_AUTHORIZING, account -> {
            HashMap<String, Object> res = new HashMap<>();
            for (Map.Entry<String, String> e : account.entrySet()) {
                db.put(e.getKey(), e.getValue());
                res.put(e.getKey(), e.getValue());
            }
            return res;
        });
    }

    /** Without the platform's app (no account) the share fails; with it the share is done. */
    public void share(ShareParams params) {
        // The params are never read: nothing is sent to any platform, and onComplete only means an
        // account was set, whereas ShareSDK performs the share itself.
        answer(ACTION_SHARE, account -> new HashMap<>());
    }

    /** Tells the listener on the main thread: an error without an account, else the action's result. */
    private void answer(int action, Function<Map<String, String>, HashMap<String, Object>> result) {
        Map<String, String> account = account();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (account == null) {
                // Callers that check the throwable's class see IllegalStateException here, not the
                // exception type ShareSDK reports when the client is missing.
                listener.onError(this, action, new IllegalStateException(getName() + " client not installed"));
                return;
            }
            listener.onComplete(this, action, result.apply(account));
        });
    }

    /** What a share sends, by ShareSDK's field names. */
    public static class ShareParams {
        private final Map<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setWxUserName(String userName) {
            values.put("wxUserName", userName);
        }

        public void setWxPath(String path) {
            values.put("wxPath", path);
        }

        public void setWxMiniProgramType(int type) {
            values.put("wxMiniProgramType", type);
        }
    }
}
