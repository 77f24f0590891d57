package com.app.common.chat;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.st.publiclib.bean.response.main.AddressBean;
import com.tencent.qcloud.tim.uikit.base.IChatListener;
import com.tencent.qcloud.tim.uikit.base.IConversationListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.nio.charset.StandardCharsets;

/**
 * Draws the app's custom chat messages. A location message (AddressBean JSON, sent by ChatFragment)
 * shows its text and, tapped, posts "6005" to offer the map apps; an order message (JSON with an
 * orderId) shows its description and, tapped, posts "6006" with the order id.
 */
public class ChatListener extends IChatListener {

    @Override
    public boolean onDrawCustomMessage(ViewGroup parent, MessageInfo info) {
        if (info.getTimMessage() == null || info.getTimMessage().getCustomElem() == null
                || info.getTimMessage().getCustomElem().getData() == null) {
            return false;
        }
        String data = new String(info.getTimMessage().getCustomElem().getData(), StandardCharsets.UTF_8);
        JsonObject json;
        try {
            json = JsonParser.parseString(data).getAsJsonObject();
        } catch (RuntimeException e) {
            return false;
        }
        TextView card = new TextView(parent.getContext());
        int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
        card.setPadding(padding, padding, padding, padding);
        card.setBackgroundColor(Color.WHITE);
        card.setTextColor(0xFF333333);
        if (json.has("locInfo")) {
            AddressBean address = new Gson().fromJson(json, AddressBean.class);
            card.setText(address.getLocInfo());
            card.setOnClickListener(v -> BusUtils.post("6005", address));
        } else if (json.has("orderId")) {
            int orderId = json.get("orderId").getAsInt();
            card.setText(String.valueOf(info.getExtra()));
            card.setOnClickListener(v -> BusUtils.post("6006", orderId));
        } else {
            return false;
        }
        parent.addView(card);
        return true;
    }

    /**
     * Passes the total unread count on as "6004", like the new-message handler does.
     */
    public static class ConversationListener extends IConversationListener {
        @Override
        public void onTotalUnreadCountChanged(int total) {
            BusUtils.post("6004", total);
        }
    }
}
