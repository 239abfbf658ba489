/*
 * Stores and reads one boolean flag in the app's private SharedPreferences file, named after the
 * package, under the CONSTANTS_LANGUAGE key.
 */
package com.module.max_configs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class FirstOpenUtils {
    public static final String CONSTANTS_LANGUAGE = "CONSTANTS_LANGUAGE";

    public static void setFirstOpenApp(Activity activity, boolean isFirst) {
        SharedPreferences sp = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(CONSTANTS_LANGUAGE, isFirst);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public static boolean getFirstOpenApp(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // Returns false until setFirstOpenApp has stored a value.
        return sp.getBoolean(CONSTANTS_LANGUAGE, false);
    }
}
