// Stand-in for Glide's RequestManager (com.github.bumptech.glide): starts requests for drawables, bitmaps or
// files (readable and shrunk names).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

import c.g.a.h_2;

public class RequestManager {
    private final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public h_2<Drawable> load(Object model) {
        return new h_2<>(context, Drawable.class).B0(model);
    }

    /** load(String). */
    public h_2<Drawable> v(String model) {
        return load(model);
    }

    /** load(Object). */
    public h_2<Drawable> u(Object model) {
        return load(model);
    }

    /** asBitmap(). */
    public h_2<Bitmap> j() {
        return new h_2<>(context, Bitmap.class);
    }

    /** asFile(). */
    public h_2<File> p() {
        return new h_2<>(context, File.class);
    }
}
