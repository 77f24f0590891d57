// Stand-in for the AMap search SDK's PoiItem (com.amap.api:search): one place of stubs/amap-pois.json.
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    String provinceName = "";
    String cityName = "";
    String cityCode = "";
    String adCode = "";

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        // The id is ignored; the SDK's PoiItem keeps it.
        this.latLonPoint = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    /** The address. */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
