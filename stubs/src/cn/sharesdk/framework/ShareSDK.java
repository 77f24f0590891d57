// Stand-in for ShareSDK's ShareSDK (cn.sharesdk.framework): hands out the platform by name.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;

public final class ShareSDK {
    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        throw new IllegalArgumentException("unknown platform " + name);
    }
}
