/*
 * Reads and writes the app's remote ad settings and counters in a private SharedPreferences file
 * named after the package, with one key constant per setting. When a key was never stored, each
 * getter returns a fixed default: ads not disabled, MAX on, resume ads on, home resume on, 30000
 * ms between interstitials, count 0, and literal ad unit ids. Setters use apply, so the disk write
 * is asynchronous, but later reads in the same process see the new value at once.
 */
package com.module.max_configs.query;

import android.content.Context;
import android.content.SharedPreferences;

/** The remote settings, as the app stores them in its SharedPreferences under these keys. */
public class FirebaseQuery {
    public static final String ENABLE_ADS = "ENABLE_ADS";
    public static final String ENABLE_MAX = "ENABLE_MAX";
    public static final String RESUME_ADS = "RESUME_ADS";
    public static final String HOME_RESUME = "HOME_RESUME";
    public static final String TIME_SHOW_INTERS = "TIME_SHOW_INTERS";
    public static final String COUNT_SHOW = "COUNT_SHOW";
    public static final String ID_BANNER_AM = "ID_BANNER_AM";
    public static final String ID_NATIVE_AM = "ID_NATIVE_AM";

    private static SharedPreferences getPreferences(Context context) {
        // PurchaseUtils reads this same file, so purchases and remote settings share one store.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** True turns the ads off. */
    public static boolean getEnableAds(Context context) {
        // Default false keeps ads showing until the flag is stored.
        return getPreferences(context).getBoolean(ENABLE_ADS, false);
    }

    /** False sends the interstitial loads to AdMob. */
    public static boolean getEnableMAX(Context context) {
        return getPreferences(context).getBoolean(ENABLE_MAX, true);
    }

    public static boolean getResumeAds(Context context) {
        return getPreferences(context).getBoolean(RESUME_ADS, true);
    }

    public static boolean getHomeResume(Context context) {
        return getPreferences(context).getBoolean(HOME_RESUME, true);
    }

    public static void setHomeResume(Context context, boolean homeResume) {
        getPreferences(context).edit().putBoolean(HOME_RESUME, homeResume).apply();
    }

    /** The least time, in ms, between two in-app interstitials. */
    public static String getTimeShowInters(Context context) {
        // Stored as a String, so a caller that needs the number must parse it, for example "30000"
        // to 30000.
        return getPreferences(context).getString(TIME_SHOW_INTERS, "30000");
    }

    public static int getCountShow(Context context) {
        // Like every typed getter here, this throws ClassCastException if the key was stored as
        // another type.
        return getPreferences(context).getInt(COUNT_SHOW, 0);
    }

    public static void setCountShow(Context context, int countShow) {
        getPreferences(context).edit().putInt(COUNT_SHOW, countShow).apply();
    }

    public static String getIdBannerAM(Context context) {
        return getPreferences(context).getString(ID_BANNER_AM, "YOUR_AM_BANNER_AD_UNIT_ID");
    }

    public static String getIdNativeAM(Context context) {
        return getPreferences(context).getString(ID_NATIVE_AM, "YOUR_AM_NATIVE_AD_UNIT_ID");
    }
}
