/*
 * Checks whether the GPS location provider is on and opens the system location settings, both
 * through the application context.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

/**
 * 跟定位相关的辅助类
 */
public final class LocationUtils {
    /**
     * 检测 GPS 是否打开
     *
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isGpsEnabled() {
        LocationManager locationManager =
                (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network location being on does not make this true.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 打开 GPS 设置界面
     */
    public static void openGpsSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // the settings screen.
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
