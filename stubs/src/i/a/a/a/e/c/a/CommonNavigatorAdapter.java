// Stand-in for MagicIndicator's buildins.commonnavigator.abs.CommonNavigatorAdapter (shrunk name;
// net.lucode.hackware.magicindicator): a() = getCount, c() = getTitleView, b() = getIndicator (may be null); hands
// on to net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter. The titles and
// indicators given are the library's, which are of the real types.
package i.a.a.a.e.c.a;

import android.content.Context;

public abstract class CommonNavigatorAdapter
        extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    public abstract int a();

    public abstract IPagerTitleView c(Context context, int index);

    public abstract IPagerIndicator b(Context context);

    @Override
    public final int getCount() {
        return a();
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
        return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView) c(context, index);
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator) b(context);
    }
}
