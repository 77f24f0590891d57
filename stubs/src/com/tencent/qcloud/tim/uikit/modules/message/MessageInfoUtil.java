// Stand-in for TUIKit's MessageInfoUtil (com.tencent.qcloud.tim.uikit.modules.message): builds chat
// messages and wraps IM messages for the list.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public final class MessageInfoUtil {
    private MessageInfoUtil() {
    }

    public static MessageInfo buildTextMessage(String text) {
        return convertTIMMessage2MessageInfo(V2TIMManager.getInstance().createTextMessage(text));
    }

    public static MessageInfo buildCustomMessage(String data, String description, byte[] extension) {
        return convertTIMMessage2MessageInfo(V2TIMManager.getInstance()
                .createCustomMessage(data.getBytes(StandardCharsets.UTF_8), description, extension));
    }

    /**
     * Anything that is not text is read as a custom element, whereas TUIKit also converts image,
     * sound, video, file and face elements.
     */
    public static MessageInfo convertTIMMessage2MessageInfo(V2TIMMessage msg) {
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return new MessageInfo(msg, MessageInfo.MSG_TYPE_TEXT, msg.getTextElem().getText());
        }
        String description = msg.getCustomElem().getDescription();
        return new MessageInfo(msg, MessageInfo.MSG_TYPE_CUSTOM,
                description != null && !description.isEmpty() ? description : "[自定义消息]");
    }
}
