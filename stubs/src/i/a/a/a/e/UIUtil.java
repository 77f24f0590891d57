// Stand-in for MagicIndicator's buildins.UIUtil (shrunk name; net.lucode.hackware.magicindicator); hands on to the real name.
package i.a.a.a.e;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, dpValue);
    }
}
