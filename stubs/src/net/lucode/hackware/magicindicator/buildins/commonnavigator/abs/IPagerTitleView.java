// Stand-in for MagicIndicator's buildins.commonnavigator.abs.IPagerTitleView (net.lucode.hackware.magicindicator):
// a title told when it is selected or left, and how far the pager has moved onto or off it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager moves off this title by leavePercent (0..1). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The pager moves onto this title by enterPercent (0..1). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
