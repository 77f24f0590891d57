// Stand-in for Glide's RequestManager (com.github.bumptech.glide): starts requests for drawables, bitmaps or
// files; v() / u() = load(), j() = asBitmap(), p() = asFile() are shrunk names that hand on (c.g.a.h_2).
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

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(context, Drawable.class).load(model);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, Bitmap.class);
    }

    public RequestBuilder<File> asFile() {
        return new RequestBuilder<>(context, File.class);
    }

    public h_2<Drawable> v(String model) {
        return u(model);
    }

    public h_2<Drawable> u(Object model) {
        h_2<Drawable> builder = new h_2<>(context, Drawable.class);
        builder.load(model);
        return builder;
    }

    public h_2<Bitmap> j() {
        return new h_2<>(context, Bitmap.class);
    }

    public h_2<File> p() {
        return new h_2<>(context, File.class);
    }
}
