// Stand-in for MagicIndicator's buildins.commonnavigator.abs.IPagerTitleView (shrunk name; net.lucode.hackware.magicindicator):
// a title told when it is selected or left, and how far the pager has moved onto or off it.
package i.a.a.a.e.c.a;

public interface IPagerTitleView {
    /** onDeselected. */
    void a(int index, int totalCount);

    /** onSelected. */
    void c(int index, int totalCount);

    /** onEnter: the pager moves onto this title by enterPercent (0..1). */
    void b(int index, int totalCount, float enterPercent, boolean leftToRight);

    /** onLeave: the pager moves off this title by leavePercent (0..1). */
    void d(int index, int totalCount, float leavePercent, boolean leftToRight);
}
