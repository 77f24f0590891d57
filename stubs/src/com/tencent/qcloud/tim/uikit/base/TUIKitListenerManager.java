// Stand-in for TUIKit's TUIKitListenerManager (com.tencent.qcloud.tim.uikit.base): the app's chat and
// conversation listeners.
package com.tencent.qcloud.tim.uikit.base;

import java.util.ArrayList;
import java.util.List;

public class TUIKitListenerManager {
    private static final TUIKitListenerManager INSTANCE = new TUIKitListenerManager();

    private final List<IChatListener> chatListeners = new ArrayList<>();
    private final List<IConversationListener> conversationListeners = new ArrayList<>();

    public static TUIKitListenerManager getInstance() {
        return INSTANCE;
    }

    public void addChatListener(IChatListener listener) {
        chatListeners.add(listener);
    }

    public void addConversationListener(IConversationListener listener) {
        conversationListeners.add(listener);
    }

    public List<IChatListener> getChatListeners() {
        return new ArrayList<>(chatListeners);
    }

    public List<IConversationListener> getConversationListeners() {
        return new ArrayList<>(conversationListeners);
    }

    /** A new TUIKit.init starts without the listeners of an earlier one. */
    public void clear() {
        chatListeners.clear();
        conversationListeners.clear();
    }
}
