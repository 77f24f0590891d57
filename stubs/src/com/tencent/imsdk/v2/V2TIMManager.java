// Stand-in for Tencent IM's V2TIMManager (com.tencent.imsdk.v2), in memory: login/logout answer
// success, one-to-one conversations and their unread counts live in this process. A test may deliver an
// incoming message or force the account offline.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMOfflinePushManager PUSH_MANAGER = new V2TIMOfflinePushManager();

    private final Map<String, List<V2TIMMessage>> conversations = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private String loginUser;

    /** IM events for the UI kit layered on top. */
    public abstract static class Listener {
        public void onRecvNewMessage(V2TIMMessage msg) {
        }

        public void onKickedOffline() {
        }

        public void onTotalUnreadMessageCountChanged(int total) {
        }
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return PUSH_MANAGER;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            post(() -> callback.onError(70013, "userID is empty"));
            return;
        }
        loginUser = userID;
        post(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        post(callback::onSuccess);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        // The extension argument is ignored here. The SDK keeps it on the custom element.
        return new V2TIMMessage(null, new V2TIMCustomElem(data, description));
    }

    /** Sends a message to userID: stored at once; the callback says whether it went out (needs a login). */
    public void sendMessage(V2TIMMessage msg, String userID, V2TIMCallback callback) {
        msg.self = true;
        msg.sender = loginUser;
        msg.userID = userID;
        List<V2TIMMessage> list = conversation(userID);
        if (!list.contains(msg)) {
            list.add(msg);
        }
        if (loginUser == null) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            post(() -> callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in"));
        } else {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            post(callback::onSuccess);
        }
    }

    /**
     * History comes back at once here, whole and as a copy. The SDK's history call is asynchronous
     * and paged, and it answers through a callback.
     */
    public List<V2TIMMessage> getHistoryMessageList(String userID) {
        return new ArrayList<>(conversation(userID));
    }

    public void deleteMessage(V2TIMMessage msg) {
        List<V2TIMMessage> list = conversations.get(msg.getUserID());
        if (list != null) {
            list.remove(msg);
        }
    }

    public void markC2CMessageAsRead(String userID) {
        Integer before = unread.remove(userID);
        if (before != null && before > 0) {
            unreadChanged();
        }
    }

    public int getTotalUnreadMessageCount() {
        int total = 0;
        for (int n : unread.values()) {
            total += n;
        }
        return total;
    }

    /** Test hook: a text message from fromUserID arrives for the logged-in account. */
    public void deliver(String fromUserID, String text) {
        V2TIMMessage msg = createTextMessage(text);
        msg.sender = fromUserID;
        msg.userID = fromUserID;
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        List<V2TIMMessage> list = conversation(fromUserID);
        // Here any incoming message marks the account's earlier messages in that chat as read by
        // the peer. The SDK learns of peer reads from read receipts.
        for (V2TIMMessage m : list) {
            if (m.self) {
                m.peerRead = true;
            }
        }
        list.add(msg);
        unread.merge(fromUserID, 1, Integer::sum);
        for (Listener l : new ArrayList<>(listeners)) {
            l.onRecvNewMessage(msg);
        }
        unreadChanged();
    }

    /** Test hook: the account logged in on another device; this one is kicked offline. */
    public void forceOffline() {
        loginUser = null;
        for (Listener l : new ArrayList<>(listeners)) {
            l.onKickedOffline();
        }
    }

    private void unreadChanged() {
        int total = getTotalUnreadMessageCount();
        for (Listener l : new ArrayList<>(listeners)) {
            l.onTotalUnreadMessageCountChanged(total);
        }
    }

    private List<V2TIMMessage> conversation(String userID) {
        return conversations.computeIfAbsent(userID, k -> new ArrayList<>());
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
