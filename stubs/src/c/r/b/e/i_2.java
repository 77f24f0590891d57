// Stand-in for XPopup's interfaces.XPopupImageLoader (shrunk name; com.lxj.xpopup): a() loads an image into a
// view, b() gives the image's file.
package c.r.b.e;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface i_2 {
    void a(int position, Object url, ImageView imageView);

    File b(Context context, Object uri);
}
