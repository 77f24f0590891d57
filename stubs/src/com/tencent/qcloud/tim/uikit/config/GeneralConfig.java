// Stand-in for TUIKit's GeneralConfig (com.tencent.qcloud.tim.uikit.config): read receipts on/off, cache dir.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private boolean showRead;
    private String appCacheDir;

    public GeneralConfig setShowRead(boolean showRead) {
        this.showRead = showRead;
        return this;
    }

    public boolean isShowRead() {
        return showRead;
    }

    public GeneralConfig setAppCacheDir(String appCacheDir) {
        this.appCacheDir = appCacheDir;
        return this;
    }

    public String getAppCacheDir() {
        return appCacheDir;
    }
}
