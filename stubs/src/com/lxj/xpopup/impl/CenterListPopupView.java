// Stand-in for XPopup's impl.CenterListPopupView (com.lxj.xpopup): a centred list of text items under an optional
// title; choosing one closes the popup and tells the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    private final String title;
    private final String[] items;
    private final OnSelectListener listener;

    public CenterListPopupView(Context context, String title, String[] items, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        list.setMinimumWidth((int) (260 * density));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextSize(16);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(pad, pad, pad, pad);
            list.addView(titleView);
        }
        for (int i = 0; i < items.length; i++) {
            TextView item = new TextView(getContext());
            item.setText(items[i]);
            item.setTextSize(15);
            item.setTextColor(XPopup.getPrimaryColor() != 0 ? XPopup.getPrimaryColor() : Color.parseColor("#333333"));
            item.setPadding(pad, pad, pad, pad);
            final int position = i;
            // Tapping an item closes the popup first and then tells the listener, and it always
            // closes it. XPopup's own list calls onSelect first and closes only when the popup is
            // set to close by itself.
            item.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onSelect(position, items[position]);
                }
            });
            list.addView(item);
        }
        addView(list, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
