// Stand-in for AndroidUtilCode's ActivityUtils (shrunk name); hands on to com.blankj.utilcode.util.ActivityUtils.
package c.f.a.a;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public final class a_2 {
    private a_2() {
    }

    public static void a() {
        ActivityUtils.finishAllActivities();
    }

    public static boolean d(Activity activity) {
        return ActivityUtils.isActivityAlive(activity);
    }
}
