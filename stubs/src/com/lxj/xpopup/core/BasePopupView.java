// Stand-in for XPopup's core.BasePopupView (com.lxj.xpopup): a popup whose content (getPopupLayoutId() and/or
// getImplLayoutId()) is inflated on the first show, then onCreate() runs; shown in an android.app.Dialog.
// show() shows it, dismiss() dismisses it, onDismiss() runs after each dismissal.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private View implView;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The popup's own frame layout (0: none). */
    protected int getPopupLayoutId() {
        return 0;
    }

    /** The content layout that subclasses supply (0: none). */
    protected int getImplLayoutId() {
        return 0;
    }

    public View getPopupImplView() {
        return implView;
    }

    /** The content is inflated; runs once, on the first show. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    int windowGravity() {
        return Gravity.CENTER;
    }

    int windowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    int windowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void createContent() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (getPopupLayoutId() != 0) {
            implView = inflater.inflate(getPopupLayoutId(), this, false);
            addView(implView);
        }
        if (getImplLayoutId() != 0) {
            ViewGroup parent = implView instanceof ViewGroup ? (ViewGroup) implView : this;
            implView = inflater.inflate(getImplLayoutId(), parent, false);
            parent.addView(implView);
        }
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (!created) {
            created = true;
            createContent();
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(windowGravity());
        window.setLayout(windowWidth(), windowHeight());
        dialog.setCanceledOnTouchOutside(popupInfo == null || !Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside));
        dialog.setOnKeyListener((d, keyCode, event) -> event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(keyCode, event));
        dialog.setOnDismissListener(d -> onDismiss());
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
