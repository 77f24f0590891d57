// Stand-in for ShareSDK's Wechat platform (cn.sharesdk.wechat.friends): no WeChat app here, so
// authorize reports an error unless a test gives the device a WeChat account.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;
import java.util.Map;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    private static Map<String, String> account;

    /** Test hook: the WeChat account authorize hands over (null = WeChat not available). */
    public static void setAccount(String token, String openId, String unionId) {
        if (token == null && openId == null && unionId == null) {
            account = null;
            return;
        }
        Map<String, String> a = new HashMap<>();
        a.put("token", token);
        a.put("openid", openId);
        a.put("unionid", unionId);
        account = a;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Map<String, String> account() {
        return account;
    }
}
