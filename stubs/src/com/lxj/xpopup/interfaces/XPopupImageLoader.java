// Stand-in for XPopup's interfaces.XPopupImageLoader (com.lxj.xpopup): loadImage() loads an image into a view,
// getImageFile() gives the image's file.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
