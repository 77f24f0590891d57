// Stand-in for AndroidUtilCode's IntentUtils (com.blankj:utilcode, shrunk to c.f.a.a.r).
package c.f.a.a;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class r {
    private r() {
    }

    /** getLaunchAppDetailsSettingsIntent(packageName). */
    public static Intent c(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
