// Stand-in for Glide's RequestBuilder (com.github.bumptech.glide).
// Loads synchronously: a drawable, bitmap, resource id, file, file path or file/content Uri loads for real
// (transformations applied); a network URL is not fetched and leaves the placeholder; nothing to load
// (null, empty, unreadable) shows the error drawable.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class RequestBuilder<T> {
    private final Context context;
    private final Class<T> type;
    private final List<Transformation<Bitmap>> transformations = new ArrayList<>();
    private Object model;
    private int placeholderId;
    private int errorId;

    public RequestBuilder(Context context, Class<T> type) {
        this.context = context;
        this.type = type;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        if (options.getPlaceholderId() != 0) {
            placeholderId = options.getPlaceholderId();
        }
        if (options.getErrorId() != 0) {
            errorId = options.getErrorId();
        }
        return this;
    }

    /** Applied in order. */
    @SafeVarargs
    public final RequestBuilder<T> transform(Transformation<Bitmap>... transformations) {
        this.transformations.clear();
        this.transformations.addAll(List.of(transformations));
        return this;
    }

    public RequestBuilder<T> transform(Transformation<Bitmap> transformation) {
        this.transformations.clear();
        this.transformations.add(transformation);
        return this;
    }

    public void into(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        if (isRemote()) {
            return;
        }
        // Uses the view's size at this moment, which is 0 before layout, and never applies the
        // ImageView's scale type, whereas Glide waits for layout to measure the view and adds a
        // crop or fit matching the scale type when no transform is set.
        Drawable drawable = loadDrawable(view.getWidth(), view.getHeight());
        if (drawable != null) {
            view.setImageDrawable(drawable);
        } else if (errorId != 0) {
            view.setImageResource(errorId);
        }
    }

    /** The target gets the bitmap. */
    public <Y extends BitmapImageViewTarget> Y into(Y target) {
        ImageView view = target.getView();
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        if (isRemote()) {
            return target;
        }
        Bitmap bitmap = loadBitmap(view.getWidth(), view.getHeight());
        if (bitmap != null) {
            target.setResource(bitmap);
        } else if (errorId != 0) {
            view.setImageResource(errorId);
        }
        return target;
    }

    /** The loaded File, Bitmap or Drawable; fails for a URL (no network) or nothing readable. */
    public Future<T> submit() {
        // Loads on the calling thread and hands back an already settled future, whereas Glide
        // loads in the background, so get() there may block.
        Object result = null;
        if (!isRemote()) {
            if (type == File.class) {
                File file = localFile();
                result = file != null && file.exists() ? file : null;
            } else if (type == Bitmap.class) {
                result = loadBitmap(0, 0);
            } else {
                result = loadDrawable(0, 0);
            }
        }
        if (result == null) {
            return CompletableFuture.failedFuture(new FileNotFoundException("cannot load " + model));
        }
        return CompletableFuture.completedFuture(type.cast(result));
    }

    private boolean isRemote() {
        if (model instanceof String || model instanceof Uri) {
            String scheme = Uri.parse(model.toString()).getScheme();
            return scheme != null && !scheme.equals("file") && !scheme.equals("content")
                    && !scheme.equals("android.resource") && scheme.length() > 1;
        }
        return false;
    }

    private File localFile() {
        if (model instanceof File) {
            return (File) model;
        }
        if (model instanceof String || model instanceof Uri) {
            String s = model.toString();
            if (s.isEmpty()) {
                return null;
            }
            Uri uri = Uri.parse(s);
            return uri.getScheme() == null ? new File(s) : "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
        }
        return null;
    }

    private Drawable loadDrawable(int width, int height) {
        if (transformations.isEmpty() && model instanceof Drawable) {
            return (Drawable) model;
        }
        Bitmap bitmap = loadBitmap(width, height);
        if (bitmap != null) {
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        // Resources that are no bitmap (shapes, vectors) load as they are.
        return model instanceof Integer && (Integer) model != 0 ? context.getDrawable((Integer) model) : null;
    }

    private Bitmap loadBitmap(int width, int height) {
        // The bitmap is decoded at full size; Glide downsamples to the target size by default.
        Bitmap bitmap = decode();
        if (bitmap == null) {
            return null;
        }
        int w = width > 0 ? width : bitmap.getWidth();
        int h = height > 0 ? height : bitmap.getHeight();
        for (Transformation<Bitmap> t : transformations) {
            bitmap = t.transform(context, bitmap, w, h);
        }
        return bitmap;
    }

    private Bitmap decode() {
        if (model instanceof Bitmap) {
            return (Bitmap) model;
        }
        if (model instanceof BitmapDrawable) {
            return ((BitmapDrawable) model).getBitmap();
        }
        if (model instanceof Integer) {
            return (Integer) model == 0 ? null : BitmapFactory.decodeResource(context.getResources(), (Integer) model);
        }
        File file = localFile();
        if (file != null) {
            return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        }
        if ((model instanceof String || model instanceof Uri) && !model.toString().isEmpty()) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(model.toString()))) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
