// Stand-in for the AMap 3D map SDK's BitmapDescriptor (com.amap.api:3dmap): a marker icon by drawable resource.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
