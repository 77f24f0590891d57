/*
 * Receives new push tokens from the HMS push service, stores each one in ImManager, then asks
 * ImManager to update its offline push configuration.
 */
package com.st.publiclib.service;

import app.im.ImManager;

import com.huawei.hms.push.HmsMessageService;

/**
 * 华为推送服务
 */
public class MyHuaWeiPushService extends HmsMessageService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        ImManager.getInstance().setPushToken(token);
        ImManager.getInstance().updateOfflinePushConfig();
    }


}
