// Stand-in for the AMap 3D map SDK's Marker (com.amap.api:3dmap): a marker the map keeps.
package com.amap.api.maps.model;

public class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final boolean draggable;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        draggable = options.draggable;
    }

    public void showInfoWindow() {
        // Only sets a flag; nothing is shown.
        infoWindowShown = true;
    }
}
