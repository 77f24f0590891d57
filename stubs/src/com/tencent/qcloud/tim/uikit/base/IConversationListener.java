// Stand-in for TUIKit's conversation listener type (com.tencent.qcloud.tim.uikit.base).
package com.tencent.qcloud.tim.uikit.base;

public abstract class IConversationListener {
    public void onTotalUnreadCountChanged(int total) {
    }
}
