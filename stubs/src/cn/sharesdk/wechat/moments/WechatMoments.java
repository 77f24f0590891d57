// Stand-in for ShareSDK's WechatMoments platform (cn.sharesdk.wechat.moments): the WeChat app's moments, so it is
// available exactly when Wechat is (the account a test gives the device).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.wechat.friends.Wechat;

public class WechatMoments extends Wechat {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
