// Stand-in for Tencent IM's V2TIMMessage (com.tencent.imsdk.v2): one one-to-one (C2C) message.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    String sender;
    String userID;
    boolean self;
    boolean peerRead;
    int status = V2TIM_MSG_STATUS_SENDING;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.textElem = textElem;
        this.customElem = customElem;
    }

    /** The other side of the conversation. */
    public String getUserID() {
        return userID;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any message without a text element reports custom here, even one lacking a custom element
     * too; the SDK has further element types.
     */
    public int getElemType() {
        return textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
