// Stand-in for the AMap 3D map SDK's MapsInitializer (com.amap.api:3dmap): records the privacy consent.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    private static boolean privacyContained;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        // Only stored; nothing here checks consent, unlike the SDK.
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
