// Stand-in for Tencent IM's V2TIMOfflinePushManager (com.tencent.imsdk.v2): keeps the reported
// offline-push config (null = the device has no vendor push); there is no push server to tell.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private V2TIMOfflinePushConfig config;

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        V2TIMManager.post(callback::onSuccess);
    }

    public V2TIMOfflinePushConfig getOfflinePushConfig() {
        return config;
    }
}
