// Stand-in for the AMap location SDK's CoordinateConverter (com.amap.api:location): straight-line distances.
package com.amap.api.location;

/**
 * Unlike the SDK class, no coordinate-system conversion; distance only.
 */
public class CoordinateConverter {
    private static final double EARTH_RADIUS_M = 6371008.8;

    /** Great-circle distance in metres. */
    public static float calculateLineDistance(DPoint start, DPoint end) {
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
