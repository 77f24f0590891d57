// Stand-in for TUIKit's MessageInfo (com.tencent.qcloud.tim.uikit.modules.message): a chat-list message
// wrapping the IM message; extra is the text the list shows.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Every value is fixed at construction or read live from the wrapped V2TIMMessage, whereas
 * TUIKit's MessageInfo has setters and keeps its own status.
 */
public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private final V2TIMMessage timMessage;
    private final int msgType;
    private final Object extra;

    MessageInfo(V2TIMMessage timMessage, int msgType, Object extra) {
        this.timMessage = timMessage;
        this.msgType = msgType;
        this.extra = extra;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public int getMsgType() {
        return msgType;
    }

    public Object getExtra() {
        return extra;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    public boolean isPeerRead() {
        return timMessage.isPeerRead();
    }

    public String getFromUser() {
        return timMessage.getSender();
    }

    public int getStatus() {
        return timMessage.getStatus();
    }
}
