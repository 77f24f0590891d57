// Stand-in for XPopup's interfaces.XPopupImageLoader (shrunk name; com.lxj.xpopup): a() = loadImage(), b() =
// getImageFile(); hands on to com.lxj.xpopup.interfaces.XPopupImageLoader.
package c.r.b.e;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public interface i_2 extends XPopupImageLoader {
    void a(int position, Object url, ImageView imageView);

    File b(Context context, Object uri);

    @Override
    default void loadImage(int position, Object uri, ImageView imageView) {
        a(position, uri, imageView);
    }

    @Override
    default File getImageFile(Context context, Object uri) {
        return b(context, uri);
    }
}
