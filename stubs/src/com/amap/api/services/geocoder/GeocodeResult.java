// Stand-in for the AMap search SDK's GeocodeResult (com.amap.api:search); only named by the listener.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
