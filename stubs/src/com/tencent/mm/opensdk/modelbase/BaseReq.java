// Stand-in for the WeChat OpenSDK's BaseReq (com.tencent.mm.opensdk): base of the requests sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
