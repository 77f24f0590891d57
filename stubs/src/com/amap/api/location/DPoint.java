// Stand-in for the AMap location SDK's DPoint (com.amap.api:location): latitude/longitude pair.
package com.amap.api.location;

public class DPoint {
    final double latitude;
    final double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
