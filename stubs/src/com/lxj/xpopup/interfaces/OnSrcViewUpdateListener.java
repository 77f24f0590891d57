// Stand-in for XPopup's interfaces.OnSrcViewUpdateListener (com.lxj.xpopup): the viewer moved to another image, the
// caller may give it that image's source view.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
