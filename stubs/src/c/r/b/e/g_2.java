// Stand-in for XPopup's interfaces.OnSrcViewUpdateListener (shrunk name; com.lxj.xpopup): the viewer moved to
// another image, the caller may give it that image's source view.
package c.r.b.e;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface g_2 {
    void a(ImageViewerPopupView popupView, int position);
}
