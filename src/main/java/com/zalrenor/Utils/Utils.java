/*
 * Reports whether the device has a connected active network, using the application singleton so
 * callers need no Context of their own.
 */
package com.zalrenor.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalrenor.ZalreNorApp;

public class Utils {

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable() {
        // This needs ZalreNorApp.onCreate to have run first, because getInstance returns null
        // before that.
        ConnectivityManager connectivityManager = (ConnectivityManager) ZalreNorApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // When no network is active, getActiveNetworkInfo gives null and the result is false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
