// Stand-in for AndroidUtilCode's DeviceUtils (com.blankj:utilcode).
package com.blankj.utilcode.util;

import android.os.Build;
import android.provider.Settings;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** "" when unknown. */
    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        // Only trims the ends here; AndroidUtilCode also strips whitespace inside the model.
        return Build.MODEL == null ? "" : Build.MODEL.trim();
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }
}
