// Stand-in for FlycoTabLayout's listener.OnTabSelectListener (com.flyco.tablayout), shrunk names:
// a() = onTabReselect, b() = onTabSelect.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** onTabReselect: the current tab was tapped again. */
    void a(int position);

    /** onTabSelect: another tab was tapped; the layout has already moved its current tab. */
    void b(int position);
}
