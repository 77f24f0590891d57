package app.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.st.publiclib.base.BaseApplication;

/**
 * Route planning in the installed map apps (AMap, Baidu, Tencent), from a start point to an end
 * point.
 */
public class MapUtils {
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String TENCENT_PACKAGE = "com.tencent.map";

    public static boolean isGaodeMapInstalled() {
        return isInstalled(GAODE_PACKAGE);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_PACKAGE);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(TENCENT_PACKAGE);
    }

    private static boolean isInstalled(String packageName) {
        try {
            BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Converts an AMap (GCJ-02) point to Baidu's BD-09. Returns {longitude, latitude}.
     */
    public static double[] transformCoords(double lng, double lat) {
        double factor = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * factor);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * factor);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }

    public static void openGaodeMap(Context context, double startLat, double startLng, String startName,
                                    double endLat, double endLng, String endName) {
        String uri = "amapuri://route/plan/?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&slat=" + startLat + "&slon=" + startLng + "&sname=" + Uri.encode(startName)
                + "&dlat=" + endLat + "&dlon=" + endLng + "&dname=" + Uri.encode(endName)
                + "&dev=0&t=0";
        open(context, uri, GAODE_PACKAGE);
    }

    /**
     * Points must already be BD-09 (see {@link #transformCoords}).
     */
    public static void openBaiduMap(Context context, double startLat, double startLng, String startName,
                                    double endLat, double endLng, String endName) {
        String uri = "baidumap://map/direction?origin=" + Uri.encode("latlng:" + startLat + "," + startLng + "|name:" + startName)
                + "&destination=" + Uri.encode("latlng:" + endLat + "," + endLng + "|name:" + endName)
                + "&coord_type=bd09ll&mode=driving";
        open(context, uri, BAIDU_PACKAGE);
    }

    public static void openTencentMap(Context context, double startLat, double startLng, String startName,
                                      double endLat, double endLng, String endName) {
        String uri = "qqmap://map/routeplan?type=drive&from=" + Uri.encode(startName)
                + "&fromcoord=" + startLat + "," + startLng
                + "&to=" + Uri.encode(endName) + "&tocoord=" + endLat + "," + endLng
                + "&referer=" + Uri.encode(context.getPackageName());
        open(context, uri, TENCENT_PACKAGE);
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
