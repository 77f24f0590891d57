// Stand-in for the AMap search SDK's RegeocodeQuery (com.amap.api:search): a point, a radius in metres, a coordinate type.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        // latLonType is ignored; no GPS-to-AMap coordinate conversion happens.
        this.point = point;
        this.radius = radius;
    }
}
