// Stand-in for AndroidUtilCode's FragmentUtils (com.blankj:utilcode, shrunk to c.f.a.a.o); the support
// fragment manager is the framework's here.
package c.f.a.a;

import android.app.Fragment;
import android.app.FragmentManager;

public final class o {
    private o() {
    }

    /** add(fm, fragment, containerId). */
    public static void a(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }
}
