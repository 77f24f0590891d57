// Stand-in for TUIKit's TUIKitConfigs (com.tencent.qcloud.tim.uikit.config).
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private GeneralConfig generalConfig = new GeneralConfig();

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }
}
