// Stand-in for MagicIndicator's buildins.commonnavigator.abs.CommonNavigatorAdapter (shrunk name;
// net.lucode.hackware.magicindicator): a() = getCount, c() = getTitleView, b() = getIndicator (may be null).
package i.a.a.a.e.c.a;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int a();

    public abstract IPagerTitleView c(Context context, int index);

    public abstract IPagerIndicator b(Context context);
}
