// Stand-in for ShareSDK's ShareSDK (cn.sharesdk.framework): hands out the platform by name.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {
    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        // ShareSDK returns null for an unknown name; this stub throws.
        throw new IllegalArgumentException("unknown platform " + name);
    }
}
