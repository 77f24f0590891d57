// Stand-in for the WeChat OpenSDK's BaseResp (com.tencent.mm.opensdk): base of the answers WeChat sends back.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
