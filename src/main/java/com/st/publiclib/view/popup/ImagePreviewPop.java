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
     * hostContext must be an Activity, because D0 and E0 both cast it.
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
    public void D0() {
        super.D0();
        // The status bar hidden here is shown again in E0. Keep the two calls paired.
        ImmersionBar.with((Activity) hostContext).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    @Override
    public void E0() {
        super.E0();
        ImmersionBar.with((Activity) hostContext).hideBar(BarHide.FLAG_SHOW_BAR).init();
    }
}
