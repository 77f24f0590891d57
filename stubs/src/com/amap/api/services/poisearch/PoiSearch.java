// Stand-in for the AMap search SDK's PoiSearch (com.amap.api:search): matches the places of stubs/amap-pois.json
// by keyword (title or address), city and bound (radius, nearest first); the result is posted to the main looper.
// A test may make the searches fail (setResultCode).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private static volatile int resultCode = AMapException.CODE_AMAP_SUCCESS;

    private final Query query;
    private final List<PoiItem> places;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
        this.places = PoiStore.pois();
    }

    /** Test hook: the code the next searches answer (1000 = success; another, e.g. 1804 for no network, = no result). */
    public static void setResultCode(int code) {
        resultCode = code;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        // Matching runs synchronously on the calling thread and only the callback is posted to the
        // main looper, whereas the SDK searches over the network in the background.
        ArrayList<PoiItem> page = search();
        int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(code == AMapException.CODE_AMAP_SUCCESS ? new PoiResult(query, page) : null, code);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        List<PoiItem> hits = new ArrayList<>();
        for (PoiItem p : places) {
            boolean inBound = bound == null || PoiStore.distance(bound.center, p.getLatLonPoint()) <= bound.radius;
            boolean inCity = bound != null || PoiStore.inCity(p, query.city);
            // Keyword matching is a plain substring test on title and address, far simpler than
            // the SDK's server-side search.
            boolean matches = keyword.isEmpty() || p.getTitle().contains(keyword) || p.getSnippet().contains(keyword);
            if (inBound && inCity && matches) {
                hits.add(p);
            }
        }
        if (bound != null && bound.distanceSort) {
            hits.sort(Comparator.comparingDouble(p -> PoiStore.distance(bound.center, p.getLatLonPoint())));
        }
        int size = query.pageSize > 0 ? query.pageSize : 20;
        int from = Math.max(query.pageNum, 1) * size - size;
        return new ArrayList<>(hits.subList(Math.min(from, hits.size()), Math.min(from + size, hits.size())));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** keyword, POI type, city (name or code; "" = the whole country). Page numbers 0 and 1 both mean the first page. */
    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String keyword, String type, String city) {
            // The type argument is ignored, so no category filter applies, unlike the SDK, which
            // limits hits to the given POI types.
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }
}
