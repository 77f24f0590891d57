// Stand-in for MagicIndicator's buildins.commonnavigator.abs.IPagerIndicator (net.lucode.hackware.magicindicator):
// a mark under the titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    /** The titles' bounds within the navigator, in title order. */
    void onPositionDataProvide(List<Rect> titleBounds);

    /**
     * The library's version also takes positionOffsetPixels.
     */
    void onPageScrolled(int position, float positionOffset);
}
