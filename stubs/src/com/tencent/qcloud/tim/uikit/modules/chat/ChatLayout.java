// Stand-in for TUIKit's ChatLayout (com.tencent.qcloud.tim.uikit.modules.chat): a one-to-one chat
// screen (title bar, message list, input) on the in-memory V2TIMManager. Opening a chat loads its
// history and marks it read; incoming messages of that chat show at once.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private final LinearLayout titleBar;
    private final TextView title;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    private final V2TIMManager.Listener imListener = new V2TIMManager.Listener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && chatInfo.getId() != null && chatInfo.getId().equals(msg.getUserID())) {
                messageLayout.addMessage(MessageInfoUtil.convertTIMMessage2MessageInfo(msg));
                V2TIMManager.getInstance().markC2CMessageAsRead(chatInfo.getId());
            }
        }
    };

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER);
        title = new TextView(context);
        title.setTextSize(17);
        titleBar.addView(title);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(48 * getResources().getDisplayMetrics().density)));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getTitleBar() {
        return titleBar;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /** Default wiring: send from the input, long press opens the message menu. */
    public void initDefault() {
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                messageLayout.showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });
    }

    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        title.setText(info == null ? "" : info.getChatName());
        List<MessageInfo> history = new ArrayList<>();
        if (info != null && info.getId() != null) {
            // The whole history loads at once and synchronously here. TUIKit pages it in through
            // the SDK's asynchronous history call.
            for (V2TIMMessage m : V2TIMManager.getInstance().getHistoryMessageList(info.getId())) {
                history.add(MessageInfoUtil.convertTIMMessage2MessageInfo(m));
            }
            V2TIMManager.getInstance().markC2CMessageAsRead(info.getId());
            V2TIMManager.getInstance().addListener(imListener);
        }
        messageLayout.setMessages(history);
    }

    /** Sends to the open chat; a retry resends a failed message already in the list. */
    public void sendMessage(MessageInfo info, boolean retry) {
        if (chatInfo == null || chatInfo.getId() == null || info == null) {
            return;
        }
        V2TIMManager.getInstance().sendMessage(info.getTimMessage(), chatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                messageLayout.refresh();
            }

            @Override
            public void onError(int code, String desc) {
                messageLayout.refresh();
            }
        });
        if (retry && messageLayout.getMessages().contains(info)) {
            messageLayout.refresh();
        } else {
            messageLayout.addMessage(info);
        }
    }

    public void exitChat() {
        V2TIMManager.getInstance().removeListener(imListener);
        chatInfo = null;
        messageLayout.setMessages(new ArrayList<>());
    }
}
