/*
 * Loads one AppLovin MAX native ad into the native_full_screen layout, puts it in a caller's
 * LinearLayout and reports the end through onResultNative. showNative checks purchase and network
 * state. loadAndShow then also checks the remote flag, builds the binder and loader, and starts an
 * asynchronous load. Every finishing path runs the callback, so callers go on whether or not an ad
 * appears.
 */
package com.module.max_configs.network.max;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.module.max_configs.R;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class NativeFull {
    private static NativeFull nativeFull;
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Most recent loaded ad, kept so that the next successful load can destroy it before storing
     * its replacement.
     */
    private MaxAd nativeAd;
    private MaxNativeAdView nativeAdView;
    public static NativeFull getInstance() {
        if (nativeFull == null) {
            nativeFull = new NativeFull();
        }
        return nativeFull;
    }

    private void loadAndShow(Activity activity, LinearLayout lnNative, NativeFull.onResultNative callback) {
        // The shimmer placeholder is looked up on the whole activity, not inside lnNative, and may
        // be absent, so each use is null-checked.
        ShimmerFrameLayout slNative = activity.findViewById(R.id.shimmer_native);
        // When getEnableAds returns true, no ad is requested. The two checks that follow exit the
        // same way: they hide the placeholder and container and run the callback at once.
        if (FirebaseQuery.getEnableAds(activity)) {
            if (slNative != null) {
                slNative.setVisibility(View.GONE);
            }
            lnNative.setVisibility(View.GONE);
            if (callback != null) callback.onResult();
            return;
        }
        if (PurchaseUtils.isNoAds(activity)) {
            if (slNative != null) {
                slNative.setVisibility(View.GONE);
            }
            lnNative.setVisibility(View.GONE);
            if (callback != null) callback.onResult();
            return;
        }
        if (!InternetUtils.checkInternet(activity)) {
            if (slNative != null) {
                slNative.setVisibility(View.GONE);
            }
            lnNative.setVisibility(View.GONE);
            if (callback != null) callback.onResult();
            return;
        }
        // These ids must exist in native_full_screen; unlike the in-app variant, no star-rating
        // view is bound.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_full_screen)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();

        // A new view and loader are built on every call and overwrite the fields, so each call
        // starts its own load.
        nativeAdView = new MaxNativeAdView(binder, activity);
        nativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", activity);

        nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                FBTracking.eventAdImpression(activity, ad);
                AppFlyerAnalytics.appFlyerTracking(activity, "revenue_native", ad.getRevenue());
            }
        });

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                if (slNative != null) {
                    slNative.setVisibility(View.GONE);
                }
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = ad;
                // Removing old children first leaves one ad view in the container when the same
                // layout is filled again.
                lnNative.removeAllViews();
                // The nativeAdView parameter hides the field of the same name, so the view added
                // here is the one the loader passes in.
                lnNative.addView(nativeAdView);
                if (callback != null) callback.onResult();
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                if (slNative != null) {
                    slNative.setVisibility(View.GONE);
                }
                // On failure the container is hidden and the callback still runs, so the caller's
                // flow does not wait on an ad.
                lnNative.setVisibility(View.GONE);
                if (callback != null) callback.onResult();
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {

            }

            @Override
            public void onNativeAdExpired(MaxAd ad) {

            }
        });

        nativeAdLoader.loadAd(nativeAdView);
    }

    /**
     * An early exit here only runs the callback and leaves the container and shimmer untouched;
     * loadAndShow repeats both checks and does hide them.
     */
    public void showNative(Activity activity, LinearLayout lnNative, NativeFull.onResultNative callback) {
        if (PurchaseUtils.isNoAds(activity)
                || !InternetUtils.checkInternet(activity)) {
            if (callback != null) callback.onResult();
            return;
        }
        loadAndShow(activity, lnNative, callback);
    }

    public interface onResultNative {
        void onResult();
    }

}
