/*
 * Sends Firebase Analytics events through static helpers, each fetching the shared analytics
 * instance from the given context. One logs a bare event named by the caller, one logs an
 * ad_impression built from an AppLovin MAX ad's revenue data, and one logs a caller-named event
 * carrying an action_click parameter.
 */
package com.module.max_configs.utils;

import android.content.Context;
import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FBTracking {
    public static final String EVENT_IAP_SUB = "event_purchase";

    public static void funcTrackingIAA(Context context, String actionClick) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        // The caller's string becomes the event name itself, and passing null sends the event with
        // no parameters.
        analytics.logEvent(actionClick, null);
    }

    public static void eventAdImpression(Context context, MaxAd ad) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);

        double revenue = ad.getRevenue();
        final Bundle params = new Bundle();
        params.putString("ad_platform", "appLovin");
        params.putString("ad_source", ad.getNetworkName());
        params.putString("ad_format", ad.getFormat().getLabel());
        params.putString("ad_unit_name", ad.getAdUnitId());
        // Revenue is logged as value with a fixed USD currency, alongside the platform, source,
        // format and unit fields of Firebase's ad_impression parameter set.
        params.putDouble("value", revenue);
        params.putString("currency", "USD");
        analytics.logEvent("ad_impression", params);
    }

    public static void trackingIAP(Context context, String eventName, String actionClick) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString("action_click", actionClick);
        analytics.logEvent(eventName, params);
    }

}
