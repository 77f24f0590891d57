// Stand-in for XPopup's interfaces.OnSrcViewUpdateListener (shrunk name; com.lxj.xpopup): a() = onSrcViewUpdate();
// hands on to com.lxj.xpopup.interfaces.OnSrcViewUpdateListener.
package c.r.b.e;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

public interface g_2 extends OnSrcViewUpdateListener {
    void a(ImageViewerPopupView popupView, int position);

    @Override
    default void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
        a(popupView, position);
    }
}
