/*
 * Reports the active connection as an int, a boolean or a word. All three derive from
 * getNetWorkState, which reads the connectivity service's active network.
 */
package com.zalletra.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtils {

    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the service, or without an active network, this yields null, which
        // getNetWorkState reads as no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** 1 Wi-Fi, 0 mobile, -1 none. */
    public static int getNetWorkState(Context context) {
        NetworkInfo info = activeInfo(context);
        // An active network that is still connecting counts as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, for example Ethernet, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public static boolean isNetworkConnected(Context context) {
        return getNetWorkState(context) != NETWORK_NONE;
    }

    /** "wifi", "mobile" or "none". */
    public static String getNetworkStates(Context context) {
        switch (getNetWorkState(context)) {
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_MOBILE:
                return "mobile";
            default:
                return "none";
        }
    }
}
