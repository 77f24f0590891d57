// Stand-in for AndroidUtilCode's NetworkUtils (com.blankj:utilcode): connectivity from ConnectivityManager.
package com.blankj.utilcode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import c.f.a.a.m0;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** isConnected. */
    @SuppressWarnings("deprecation")
    public static boolean c() {
        ConnectivityManager cm = (ConnectivityManager) m0.a().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
