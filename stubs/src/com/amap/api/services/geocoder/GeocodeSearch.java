// Stand-in for the AMap search SDK's GeocodeSearch (com.amap.api:search): reverse geocoding from the nearest
// place of stubs/amap-pois.json (its full address within the query radius, else its province and city when it
// is within CITY_RANGE_M); the result is posted to the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiStore;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    private static final float CITY_RANGE_M = 50000;

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        // The lookup runs on the calling thread and only the callback is posted, whereas the SDK
        // resolves the address over the network in the background.
        int code = AMapException.CODE_AMAP_SUCCESS;
        String address = null;
        try {
            PoiItem nearest = null;
            float best = Float.MAX_VALUE;
            for (PoiItem p : PoiStore.pois()) {
                float d = PoiStore.distance(query.point, p.getLatLonPoint());
                if (d < best) {
                    best = d;
                    nearest = p;
                }
            }
            if (nearest != null && best <= CITY_RANGE_M) {
                String region = nearest.getProvinceName().equals(nearest.getCityName())
                        ? nearest.getCityName() : nearest.getProvinceName() + nearest.getCityName();
                address = best <= query.radius ? region + nearest.getSnippet() + nearest.getTitle() : region;
            }
        } catch (AMapException e) {
            code = 1900;
        }
        RegeocodeResult result = code == AMapException.CODE_AMAP_SUCCESS ? new RegeocodeResult(new RegeocodeAddress(address)) : null;
        int rCode = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, rCode);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
