// Stand-in for MagicIndicator's buildins.commonnavigator.abs.IPagerIndicator (shrunk name; net.lucode.hackware.magicindicator):
// only the type; the members are net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator's.
package i.a.a.a.e.c.a;

public interface IPagerIndicator {
}
