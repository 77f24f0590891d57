// Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api:location). The device's fix comes
// from a setting: setDeviceLocation(..), else the system property "amap.location", else the seed's default
// fix in stubs/amap-pois.json; format "lat,lng,city,cityCode,adCode,address", or "error[:code]" for no fix.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiStore;

public class AMapLocationClient {
    private static String deviceLocation;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Test hook: the device's location (same format as the "amap.location" property); null = back to the setting. */
    public static void setDeviceLocation(String spec) {
        deviceLocation = spec;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        // Only the location mode is read from the option; interval, once-only and other settings
        // have no effect here.
        this.option = option;
    }

    /** Delivers one fix to the listener, posted to the main looper. */
    public void startLocation() {
        // Posts a single fix per call and never repeats it, unlike the SDK client, which by
        // default keeps locating at an interval until stopLocation.
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (listener != null) {
            listener.onLocationChanged(currentFix());
        }
    }

    private AMapLocation currentFix() {
        AMapLocation loc = new AMapLocation(option.locationMode == AMapLocationClientOption.AMapLocationMode.Device_Sensors ? "gps" : "lbs");
        boolean permitted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!permitted) {
            loc.errorCode = 12;
            return loc;
        }
        try {
            String spec = deviceLocation != null ? deviceLocation : System.getProperty("amap.location");
            if (spec == null || spec.isEmpty()) {
                spec = PoiStore.defaultLocation();
            }
            if (spec.startsWith("error")) {
                loc.errorCode = spec.startsWith("error:") ? Integer.parseInt(spec.substring(6).trim()) : 4;
                return loc;
            }
            String[] f = spec.split(",", 6);
            loc.setLatitude(Double.parseDouble(f[0].trim()));
            loc.setLongitude(Double.parseDouble(f[1].trim()));
            loc.city = f.length > 2 ? f[2].trim() : "";
            loc.cityCode = f.length > 3 ? f[3].trim() : "";
            loc.adCode = f.length > 4 ? f[4].trim() : "";
            loc.poiName = f.length > 5 ? f[5].trim() : "";
            loc.setTime(System.currentTimeMillis());
        } catch (AMapException | RuntimeException e) {
            loc.errorCode = 10;
        }
        return loc;
    }
}
