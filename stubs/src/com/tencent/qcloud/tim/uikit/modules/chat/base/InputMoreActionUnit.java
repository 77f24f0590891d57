// Stand-in for TUIKit's InputMoreActionUnit (com.tencent.qcloud.tim.uikit.modules.chat.base): one
// entry of the input's more-actions panel.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class InputMoreActionUnit {
    private int iconResId;
    private int titleId;
    private OnActionClickListener onClickListener;

    public abstract class OnActionClickListener {
        public abstract void onClick();
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public OnActionClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnActionClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
