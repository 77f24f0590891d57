// Stand-in for ImmersionBar's BarHide (com.gyf.immersionbar): which system bars to hide.
package com.gyf.immersionbar;

/**
 * Lacks ImmersionBar's navigation-bar values.
 */
public enum BarHide {
    FLAG_HIDE_STATUS_BAR,
    FLAG_SHOW_BAR
}
