// Stand-in for MagicIndicator's buildins.commonnavigator.abs.IPagerIndicator (net.lucode.hackware.magicindicator);
// its members are the shrunk twin's.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator extends i.a.a.a.e.c.a.IPagerIndicator {
}
