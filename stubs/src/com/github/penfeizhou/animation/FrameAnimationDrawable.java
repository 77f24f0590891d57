// Stand-in for APNG4Android's FrameAnimationDrawable (com.github.penfeizhou.animation): draws the image's first
// (default) frame, decoded from the loader's stream; a missing or unreadable asset draws nothing.
package com.github.penfeizhou.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.github.penfeizhou.animation.loader.AssetStreamLoader;

import java.io.IOException;
import java.io.InputStream;

public abstract class FrameAnimationDrawable<D> extends Drawable {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap frame;

    protected FrameAnimationDrawable(AssetStreamLoader loader) {
        // The frame is decoded at once on the calling thread, while APNG4Android decodes frames on
        // its own worker thread.
        try (InputStream in = loader.open()) {
            frame = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            frame = null;
        }
    }

    /** -1 plays forever; a single still frame has no loop to limit. */
    public void setLoopLimit(int limit) {
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return frame == null ? -1 : frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame == null ? -1 : frame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
