// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework): the authorized account's token and fields.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    /**
     * Kept in memory per instance only; ShareSDK persists these fields.
     */
    private final Map<String, String> values = new HashMap<>();

    public String getToken() {
        return values.get("token");
    }

    public String get(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }
}
