// Stand-in for FlycoTabLayout's listener.OnTabSelectListener (com.flyco.tablayout). The shrunk names a() =
// onTabReselect, b() = onTabSelect are what the app still overrides; the readable ones hand on to them.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** Another tab was tapped; the layout has already moved its current tab. */
    default void onTabSelect(int position) {
        b(position);
    }

    /** The current tab was tapped again. */
    default void onTabReselect(int position) {
        a(position);
    }

    default void a(int position) {
    }

    default void b(int position) {
    }
}
