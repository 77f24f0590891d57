// Stand-in for Glide's load.resource.bitmap.CenterCrop transformation (com.github.bumptech.glide).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class CenterCrop extends BitmapTransformation {
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return centerCrop(pool, toTransform, outWidth, outHeight);
    }

    /** Scales the bitmap to cover width x height and cuts off what sticks out, keeping the centre. */
    static Bitmap centerCrop(BitmapPool pool, Bitmap in, int width, int height) {
        if (in.getWidth() == width && in.getHeight() == height) {
            return in;
        }
        float scale = Math.max((float) width / in.getWidth(), (float) height / in.getHeight());
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        // The offsets stay fractional here, unlike Glide, which rounds them to whole pixels before
        // translating.
        m.postTranslate((width - in.getWidth() * scale) / 2f, (height - in.getHeight() * scale) / 2f);
        Bitmap out = pool.get(width, height, in.getConfig() != null ? in.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(in, m, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        return out;
    }
}
