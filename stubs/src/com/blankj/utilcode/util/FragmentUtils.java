// Stand-in for AndroidUtilCode's FragmentUtils (com.blankj:utilcode); the support fragment manager is the
// framework's here.
package com.blankj.utilcode.util;

import android.app.Fragment;
import android.app.FragmentManager;

public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static void add(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }
}
