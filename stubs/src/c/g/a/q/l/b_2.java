// Stand-in for Glide's BitmapImageViewTarget (com.github.bumptech.glide), shrunk to c.g.a.q.l.b_2.
package c.g.a.q.l;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b_2 {
    private final ImageView view;

    public b_2(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }

    /** setResource(bitmap): the loaded bitmap. */
    public void o(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
