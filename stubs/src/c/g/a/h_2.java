// Stand-in for Glide's RequestBuilder (com.github.bumptech.glide), shrunk to c.g.a.h_2: B0() = load(), a() = apply(),
// i0() / e0() = transform(), w0() / t0() = into(), F0() = submit(); hands on to com.bumptech.glide.RequestBuilder.
package c.g.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.concurrent.Future;

public class h_2<T> extends RequestBuilder<T> {
    public h_2(Context context, Class<T> type) {
        super(context, type);
    }

    public h_2<T> B0(Object model) {
        load(model);
        return this;
    }

    public h_2<T> a(c.g.a.q.h_2 options) {
        apply(options);
        return this;
    }

    @SafeVarargs
    public final h_2<T> i0(Transformation<Bitmap>... transformations) {
        transform(transformations);
        return this;
    }

    public h_2<T> e0(Transformation<Bitmap> transformation) {
        transform(transformation);
        return this;
    }

    public void w0(ImageView view) {
        into(view);
    }

    public c.g.a.q.l.b_2 t0(c.g.a.q.l.b_2 target) {
        return into(target);
    }

    public Future<T> F0() {
        return submit();
    }
}
