// Stand-in for MagicIndicator's buildins.commonnavigator.abs.IPagerTitleView (net.lucode.hackware.magicindicator);
// its members are the shrunk twin's.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView extends i.a.a.a.e.c.a.IPagerTitleView {
}
