// Stand-in for AndroidUtilCode's DeviceUtils (com.blankj:utilcode, shrunk to c.f.a.a.l).
package c.f.a.a;

import android.os.Build;
import android.provider.Settings;

public final class l {
    private l() {
    }

    /** getAndroidID ("" when unknown). */
    public static String a() {
        String id = Settings.Secure.getString(m0.a().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** getManufacturer. */
    public static String b() {
        return Build.MANUFACTURER;
    }

    /** getModel. */
    public static String c() {
        return Build.MODEL == null ? "" : Build.MODEL.trim();
    }

    /** getSDKVersionName. */
    public static String d() {
        return Build.VERSION.RELEASE;
    }
}
