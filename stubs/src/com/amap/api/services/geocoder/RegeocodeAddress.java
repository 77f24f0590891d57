// Stand-in for the AMap search SDK's RegeocodeAddress (com.amap.api:search).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    /** Null when no known place is near the point. */
    public String getFormatAddress() {
        return formatAddress;
    }
}
