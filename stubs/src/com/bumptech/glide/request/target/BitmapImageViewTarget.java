// Stand-in for Glide's request.target.BitmapImageViewTarget (com.github.bumptech.glide).
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageViewTarget {
    private final ImageView view;

    public BitmapImageViewTarget(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }

    /** The loaded bitmap. */
    public void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
