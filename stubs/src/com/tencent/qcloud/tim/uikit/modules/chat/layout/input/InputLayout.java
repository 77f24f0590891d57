// Stand-in for TUIKit's InputLayout (com.tencent.qcloud.tim.uikit.modules.chat.layout.input): text
// input, send button and a "+" button that opens the more-actions panel. Send hands a text message to
// the message handler. This kit has no file picker, so there is no send-file action to switch off.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    private final EditText input;
    private final LinearLayout morePanel;
    private MessageHandler messageHandler;

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public InputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        Button more = new Button(context);
        more.setText("+");
        row.addView(more);
        input = new EditText(context);
        input.setHint("输入消息");
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        row.addView(send);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        morePanel = new LinearLayout(context);
        morePanel.setVisibility(GONE);
        addView(morePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        more.setOnClickListener(v -> morePanel.setVisibility(morePanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> send());
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || messageHandler == null) {
            return;
        }
        input.setText("");
        messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void addAction(InputMoreActionUnit unit) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        if (unit.getIconResId() != 0) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(unit.getIconResId());
            item.addView(icon);
        }
        TextView title = new TextView(getContext());
        if (unit.getTitleId() != 0) {
            title.setText(unit.getTitleId());
        }
        item.addView(title);
        item.setOnClickListener(v -> {
            morePanel.setVisibility(GONE);
            if (unit.getOnClickListener() != null) {
                unit.getOnClickListener().onClick();
            }
        });
        morePanel.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
