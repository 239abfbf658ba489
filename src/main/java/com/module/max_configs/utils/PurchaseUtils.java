package com.module.max_configs.utils;

import android.content.Context;

public class PurchaseUtils {
    /** The "remove ads" purchase, stored by the app's billing flow. */
    public static final String KEY_NO_ADS = "KEY_NO_ADS";

    public static boolean isNoAds(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean(KEY_NO_ADS, false);
    }
}
