// Stand-in for XPopup (shrunk name; com.lxj.xpopup): d() = setAnimationDuration, e() = setPrimaryColor, and the
// Builder a_3 with c() = asCustom, d() = dismissOnTouchOutside; all hand on to com.lxj.xpopup.XPopup.
package c.r.b;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class a_2 {
    public static void d(int duration) {
        XPopup.setAnimationDuration(duration);
    }

    public static void e(int color) {
        XPopup.setPrimaryColor(color);
    }

    public static class a_3 extends XPopup.Builder {
        public a_3(Context context) {
            super(context);
        }

        public BasePopupView c(BasePopupView popupView) {
            return asCustom(popupView);
        }

        public a_3 d(Boolean dismiss) {
            dismissOnTouchOutside(dismiss);
            return this;
        }
    }
}
