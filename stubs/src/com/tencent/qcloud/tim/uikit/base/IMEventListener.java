// Stand-in for TUIKit's IMEventListener (com.tencent.qcloud.tim.uikit.base): app-wide IM events.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {
    /** The account was logged in on another device. */
    public void onForceOffline() {
    }

    public void onNewMessage(V2TIMMessage msg) {
    }
}
