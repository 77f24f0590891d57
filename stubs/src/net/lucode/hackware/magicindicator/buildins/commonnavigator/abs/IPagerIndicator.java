// Stand-in for MagicIndicator's buildins.commonnavigator.abs.IPagerIndicator (net.lucode.hackware.magicindicator):
// a mark under the titles that follows the pager. It extends the shrunk twin i.a.a.a.e.c.a.IPagerIndicator while
// the app's adapter returns indicators as that type.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator extends i.a.a.a.e.c.a.IPagerIndicator {
    /** The titles' bounds within the navigator, in title order. */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset);
}
