// Stand-in for MagicIndicator's buildins.commonnavigator.abs.CommonNavigatorAdapter (net.lucode.hackware.magicindicator):
// the readable names, handed on to the shrunk twin that CommonNavigator reads.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter extends i.a.a.a.e.c.a.CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    @Override
    public final int a() {
        return getCount();
    }

    @Override
    public final i.a.a.a.e.c.a.IPagerTitleView c(Context context, int index) {
        return getTitleView(context, index);
    }

    @Override
    public final i.a.a.a.e.c.a.IPagerIndicator b(Context context) {
        return getIndicator(context);
    }
}
