// Stand-in for AndroidUtilCode's IntentUtils (shrunk name); hands on to com.blankj.utilcode.util.IntentUtils.
package c.f.a.a;

import android.content.Intent;

import com.blankj.utilcode.util.IntentUtils;

public final class r {
    private r() {
    }

    public static Intent c(String packageName) {
        return IntentUtils.getLaunchAppDetailsSettingsIntent(packageName);
    }
}
