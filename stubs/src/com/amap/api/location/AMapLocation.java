// Stand-in for the AMap location SDK's AMapLocation (com.amap.api:location): a fix with its city and POI name.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String city = "";
    String cityCode = "";
    String adCode = "";
    String poiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0 = a fix; 12 = no location permission; other codes = no fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getPoiName() {
        return poiName;
    }
}
