/*
 * Sends named events to AppsFlyer through its shared library instance, either with no values or
 * with a revenue value tagged as US dollars.
 */
package com.module.max_configs.utils;

import android.content.Context;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppFlyerAnalytics {
    public static void appFlyerTracking(Context context, String eventName) {
        // Null event values, so only the event name is logged.
        AppsFlyerLib.getInstance().logEvent(context, eventName, null);
    }

    public static void appFlyerTracking(Context context, String eventName, double revenue) {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put(AFInAppEventParameterName.REVENUE, revenue);
        // The currency is always USD, so revenue must already be in dollars.
        eventValues.put(AFInAppEventParameterName.CURRENCY, "USD");
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues);
    }
}
