// Stand-in for MagicIndicator's buildins.commonnavigator.abs.CommonNavigatorAdapter (net.lucode.hackware.magicindicator):
// the titles and the indicator (may be null) of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * There is no notifyDataSetChanged here, unlike the library's adapter.
 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
