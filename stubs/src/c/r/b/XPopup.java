// Stand-in for XPopup under its shrunk package (com.lxj.xpopup): the Builder, with a() = asCenterList, handing on
// to com.lxj.xpopup.XPopup.Builder.
package c.r.b;

import android.content.Context;

import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    public static class Builder extends com.lxj.xpopup.XPopup.Builder {
        public Builder(Context context) {
            super(context);
        }

        public CenterListPopupView a(String title, String[] items, OnSelectListener listener) {
            return asCenterList(title, items, listener);
        }
    }
}
