// Part of the AMap stand-in (no such class in the SDK): reads stubs/amap-pois.json (or the file named by the
// system property "amap.pois"), the places that POI search and reverse geocoding match and the default fix.
package com.amap.api.services.core;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Where the real search SDK queries AMap's servers, this stub answers from a local JSON file,
 * parsed once and cached; if loading fails, pois stays null, so every later call retries and
 * throws AMapException again.
 */
public final class PoiStore {
    private static List<PoiItem> pois;
    private static String defaultLocation;

    private PoiStore() {
    }

    public static synchronized List<PoiItem> pois() throws AMapException {
        load();
        return pois;
    }

    /** The seed's default fix as "lat,lng,city,cityCode,adCode,address". */
    public static synchronized String defaultLocation() throws AMapException {
        load();
        return defaultLocation;
    }

    public static float distance(LatLonPoint a, LatLonPoint b) {
        return CoordinateConverter.calculateLineDistance(new DPoint(a.getLatitude(), a.getLongitude()),
                new DPoint(b.getLatitude(), b.getLongitude()));
    }

    private static void load() throws AMapException {
        if (pois != null) {
            return;
        }
        File file = new File(System.getProperty("amap.pois", "stubs/amap-pois.json"));
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            List<PoiItem> list = new ArrayList<>();
            int id = 0;
            for (JsonElement e : root.getAsJsonArray("pois")) {
                JsonObject o = e.getAsJsonObject();
                PoiItem item = new PoiItem("poi" + (++id),
                        new LatLonPoint(o.get("lat").getAsDouble(), o.get("lng").getAsDouble()),
                        o.get("name").getAsString(), o.get("address").getAsString());
                item.provinceName = o.get("province").getAsString();
                item.cityName = o.get("city").getAsString();
                item.cityCode = o.get("cityCode").getAsString();
                item.adCode = o.get("adCode").getAsString();
                list.add(item);
            }
            JsonObject d = root.getAsJsonObject("defaultLocation");
            defaultLocation = d.get("lat").getAsString() + "," + d.get("lng").getAsString() + "," + d.get("city").getAsString()
                    + "," + d.get("cityCode").getAsString() + "," + d.get("adCode").getAsString() + "," + d.get("address").getAsString();
            pois = Collections.unmodifiableList(list);
        } catch (Exception e) {
            throw new AMapException("cannot read the POI data " + file.getAbsolutePath() + ": " + e);
        }
    }

    /** Whether the place lies in the named city ("长沙", "长沙市", a city code or an adcode; empty = anywhere). */
    public static boolean inCity(PoiItem item, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = city.trim();
        return item.cityName.contains(c) || c.contains(item.cityName) || c.equals(item.cityCode) || c.equals(item.adCode);
    }
}
