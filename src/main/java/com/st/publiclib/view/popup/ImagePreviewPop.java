package com.st.publiclib.view.popup;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.st.publiclib.R;

public class ImagePreviewPop extends ImageViewerPopupView {

    /**
     * hostContext must be an Activity, because onCreate and onDismiss both cast it.
     */
    public Context hostContext;

    public ImagePreviewPop(@NonNull Context context) {
        super(context);
        hostContext = context;
    }

    @Override
    public int getPopupLayoutId() {
        return R.layout.public_popup_image_preview;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The status bar hidden here is shown again in onDismiss. Keep the two calls paired.
        ImmersionBar.with((Activity) hostContext).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        ImmersionBar.with((Activity) hostContext).hideBar(BarHide.FLAG_SHOW_BAR).init();
    }
}
