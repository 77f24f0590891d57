// Stand-in for Glide's BitmapImageViewTarget (com.github.bumptech.glide), shrunk to c.g.a.q.l.b_2: o() =
// setResource(), which the app still overrides; hands on to com.bumptech.glide.request.target.BitmapImageViewTarget.
package c.g.a.q.l;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class b_2 extends BitmapImageViewTarget {
    public b_2(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Bitmap resource) {
        o(resource);
    }

    public void o(Bitmap resource) {
        super.setResource(resource);
    }
}
