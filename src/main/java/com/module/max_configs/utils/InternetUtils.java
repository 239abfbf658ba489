/*
 * Reports whether the device has an active network that is connected; the ad loaders check this
 * before each request.
 */
package com.module.max_configs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetUtils {
    public static boolean checkInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null and this returns false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
