/*
 * Answers connectivity questions from the system's active network. Both checks return false when
 * there is no active network. The Wi-Fi check also requires the network to be connected and of
 * type TYPE_WIFI.
 */
package com.toolkit.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.kunminx.common.utils.Utils;

/**
 * Connectivity of the device's active network.
 */
public class NetworkUtils {

    public static boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
