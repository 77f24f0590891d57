/*
 * Pops up a centered poster loaded from imageUrl, with a close action and a save action. Saving
 * fetches the image bytes from the URL, decodes them into a bitmap and stores that in the gallery.
 */
package com.st.publiclib.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.client.base.file.FileSaveUtils;
import app.login.ImageUtils;

import com.blankj.utilcode.util.ConvertUtils;

import com.lxj.xpopup.core.CenterPopupView;
import com.st.publiclib.R;

/**
 * Shows a share poster; the user can save it to the gallery and share it from there.
 */
public class ShareImagePop extends CenterPopupView {
    public String imageUrl;

    public ShareImagePop(Context context, String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.public_popup_share_image;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        View root = getPopupImplView();
        ImageUtils.loadRoundedImage(getContext(), (ImageView) root.findViewById(R.id.posterIv), imageUrl);
        root.findViewById(R.id.closeTv).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.saveTv).setOnClickListener(v -> {
            // The popup is dismissed before the bytes are fetched, so the save happens after the
            // poster is already closed.
            dismiss();
            FileSaveUtils.saveImage(getContext(), ConvertUtils.bytes2Bitmap(FileSaveUtils.urlToFile(imageUrl)));
        });
    }
}
