// Stand-in for FlycoTabLayout's listener.OnTabSelectListener (com.flyco.tablayout).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** Another tab was tapped; the layout has already moved its current tab. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
