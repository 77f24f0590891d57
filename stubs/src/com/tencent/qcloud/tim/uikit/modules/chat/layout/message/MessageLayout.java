// Stand-in for TUIKit's MessageLayout (com.tencent.qcloud.tim.uikit.modules.chat.layout.message): the
// scrolling message list. Row 0 is the list header, so item positions are message index + 1 (as in
// TUIKit). Own messages sit on the right with their state; the app's chat listeners may draw custom
// messages. Long press opens copy/delete.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IChatListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScrollView of plain rows, all rebuilt on every change, where TUIKit's MessageLayout is a
 * RecyclerView fed by an adapter.
 */
public class MessageLayout extends ScrollView {
    private final LinearLayout list;
    private final List<MessageInfo> messages = new ArrayList<>();
    private OnItemLongClickListener listener;
    private int avatarRadius;

    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public MessageLayout(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
        render();
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        this.listener = listener;
    }

    public List<MessageInfo> getMessages() {
        return new ArrayList<>(messages);
    }

    public void setMessages(List<MessageInfo> infos) {
        messages.clear();
        messages.addAll(infos);
        render();
    }

    public void addMessage(MessageInfo info) {
        messages.add(info);
        render();
    }

    /** Redraws the rows, e.g. after a state change. */
    public void refresh() {
        render();
    }

    public void showItemPopMenu(int index, MessageInfo info, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        if (info.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(info.getExtra())));
            } else {
                V2TIMManager.getInstance().deleteMessage(info.getTimMessage());
                messages.remove(index >= 0 && index < messages.size() && messages.get(index) == info ? index : messages.indexOf(info));
                render();
            }
            return true;
        });
        menu.show();
    }

    private void render() {
        list.removeAllViews();
        list.addView(new View(getContext()), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(8)));
        boolean showRead = TUIKit.getConfigs().getGeneralConfig().isShowRead();
        for (int i = 0; i < messages.size(); i++) {
            list.addView(row(messages.get(i), i + 1, showRead));
        }
        post(() -> fullScroll(FOCUS_DOWN));
    }

    private View row(MessageInfo info, int position, boolean showRead) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(info.isSelf() ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.START | Gravity.CENTER_VERTICAL);
        row.setPadding(dp(8), dp(4), dp(8), dp(4));

        TextView avatar = new TextView(getContext());
        String from = info.getFromUser();
        avatar.setText(from == null || from.isEmpty() ? "?" : from.substring(0, 1));
        avatar.setGravity(Gravity.CENTER);
        avatar.setTextColor(Color.WHITE);
        GradientDrawable round = new GradientDrawable();
        round.setColor(info.isSelf() ? Color.rgb(0x4a, 0x90, 0xe2) : Color.GRAY);
        round.setCornerRadius(avatarRadius);
        avatar.setBackground(round);
        avatar.setOnClickListener(v -> {
            if (listener != null) {
                listener.onUserIconClick(v, position, info);
            }
        });

        FrameLayout bubble = new FrameLayout(getContext());
        boolean drawn = false;
        if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
            for (IChatListener l : TUIKitListenerManager.getInstance().getChatListeners()) {
                if (l.onDrawCustomMessage(bubble, info)) {
                    drawn = true;
                    break;
                }
            }
        }
        if (!drawn) {
            TextView text = new TextView(getContext());
            text.setText(String.valueOf(info.getExtra()));
            text.setPadding(dp(8), dp(6), dp(8), dp(6));
            text.setBackgroundColor(info.isSelf() ? Color.rgb(0xd6, 0xe9, 0xff) : Color.WHITE);
            bubble.addView(text);
        }
        bubble.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onMessageLongClick(v, position, info);
            }
            return true;
        });

        TextView state = new TextView(getContext());
        state.setTextSize(10);
        if (info.isSelf()) {
            if (info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
                state.setText("发送失败");
                state.setTextColor(Color.RED);
            } else if (info.getStatus() == MessageInfo.MSG_STATUS_SENDING) {
                state.setText("发送中");
            } else if (showRead) {
                state.setText(info.isPeerRead() ? "已读" : "未读");
            }
        }

        LinearLayout.LayoutParams avatarLp = new LinearLayout.LayoutParams(dp(40), dp(40));
        LinearLayout.LayoutParams bubbleLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bubbleLp.setMargins(dp(6), 0, dp(6), 0);
        if (info.isSelf()) {
            row.addView(state);
            row.addView(bubble, bubbleLp);
            row.addView(avatar, avatarLp);
        } else {
            row.addView(avatar, avatarLp);
            row.addView(bubble, bubbleLp);
        }
        return row;
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
