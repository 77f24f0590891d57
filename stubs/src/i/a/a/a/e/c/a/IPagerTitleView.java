// Stand-in for MagicIndicator's buildins.commonnavigator.abs.IPagerTitleView (shrunk name; net.lucode.hackware.magicindicator):
// only the type; the members are net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView's.
package i.a.a.a.e.c.a;

public interface IPagerTitleView {
}
