// Stand-in for TUIKit's ConversationManagerKit (com.tencent.qcloud.tim.uikit.modules.conversation).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMManager;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /**
     * Asked live on each call, whereas TUIKit returns an unread count it keeps itself.
     */
    public int getUnreadTotal() {
        return V2TIMManager.getInstance().getTotalUnreadMessageCount();
    }
}
