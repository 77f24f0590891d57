// Stand-in for AndroidUtilCode's FragmentUtils (shrunk name); hands on to com.blankj.utilcode.util.FragmentUtils.
package c.f.a.a;

import android.app.Fragment;
import android.app.FragmentManager;

import com.blankj.utilcode.util.FragmentUtils;

public final class o {
    private o() {
    }

    public static void a(FragmentManager fm, Fragment fragment, int containerId) {
        FragmentUtils.add(fm, fragment, containerId);
    }
}
