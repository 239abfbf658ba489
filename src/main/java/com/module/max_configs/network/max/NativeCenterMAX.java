/*
 * Loads an AppLovin MAX native ad, renders it into a MaxNativeAdView built from
 * R.layout.native_center, and places it in a LinearLayout the caller passes in. showNative hides
 * the container when the no-ads purchase is active or the device is offline; otherwise it calls
 * loadAndShow. loadAndShow checks those conditions again and requires FirebaseQuery.getEnableAds
 * to be false. The loader, view and last loaded ad are kept in fields of the shared instance, so a
 * later load can destroy the previous ad. A failed load passes the container to
 * NativeInAM.loadNativeGA.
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
import com.module.max_configs.network.am.NativeInAM;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class NativeCenterMAX {

    /**
     * Created by the first getInstance call and reused by later calls, so the loader, view and
     * current ad fields are shared by every caller.
     */
    private static NativeCenterMAX nativeCenterMAX;

    public static NativeCenterMAX getInstance() {
        if (nativeCenterMAX == null) {
            nativeCenterMAX = new NativeCenterMAX();
        }
        return nativeCenterMAX;
    }
    /**
     * The ad currently shown, kept so the next successful load can release it through the loader
     * before replacing it.
     */
    private MaxAd nativeAd;
    private void loadAndShow(Activity activity, LinearLayout lnNative) {
        // Looked up in the activity's layout by R.id.shimmer_native and may be null; every branch
        // below checks for that.
        ShimmerFrameLayout slNative=activity.findViewById(R.id.shimmer_native);
        // Loading happens only when getEnableAds returns false. A true value hides both views.
        if (!FirebaseQuery.getEnableAds(activity)) {
            if (!PurchaseUtils.isNoAds(activity)) {
                if (InternetUtils.checkInternet(activity)) {
                    // Maps view ids in native_center to the ad's title, body, advertiser, icon,
                    // options, star rating and call-to-action slots, so the loader fills those
                    // views.
                    MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_center)
                            .setTitleTextViewId(R.id.title_text_view)
                            .setBodyTextViewId(R.id.body_text_view)
                            .setAdvertiserTextViewId(R.id.advertiser_text_view)
                            .setIconImageViewId(R.id.icon_image_view)
                            .setOptionsContentViewGroupId(R.id.options_view)
                            .setStarRatingContentViewGroupId(R.id.star_rating_view)
                            .setCallToActionButtonId(R.id.cta_button)
                            .build();
                    // A fresh view is built on every call and passed to loadAd at the end of this
                    // branch. The loaded callback receives the rendered view as maxNativeAdView.
                    nativeAdView = new MaxNativeAdView(binder, activity);

                    nativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", activity);
                    nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
                        @Override
                        public void onAdRevenuePaid(MaxAd ad) {
                            FBTracking.eventAdImpression(activity, ad);
                            // Paid revenue goes to FBTracking with the whole ad and to
                            // AppFlyerAnalytics as "revenue_native" with ad.getRevenue().
                            AppFlyerAnalytics.appFlyerTracking(activity, "revenue_native", ad.getRevenue());
                        }
                    });
                    nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                        @Override
                        public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
                            if (slNative != null) {
                                slNative.setVisibility(View.GONE);
                            }
                            AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                            // On the first load nativeAd is null and nothing is destroyed. On the
                            // second load, the first ad is destroyed before the field points to
                            // the new one.
                            if (nativeAd != null) {
                                nativeAdLoader.destroy(nativeAd);
                            }
                            nativeAd = ad;
                            // Clears the previous ad or fallback view so only the new native view
                            // remains in the container.
                            lnNative.removeAllViews();
                            lnNative.addView(maxNativeAdView);
                        }

                        @Override
                        public void onNativeAdLoadFailed(String nativeAdUnitId, MaxError error) {
                            // The fallback runs only when the shimmer view was found. Otherwise a
                            // failed load leaves lnNative unchanged.
                            if (slNative != null) {
                                NativeInAM.getInstance().loadNativeGA(activity, lnNative, FirebaseQuery.getIdNativeAM(activity));
                            }
                        }

                        @Override
                        public void onNativeAdClicked(MaxAd nativeAd) {
                        }

                        @Override
                        public void onNativeAdExpired(final MaxAd ad) {

                        }
                    });
                    nativeAdLoader.loadAd(nativeAdView);
                } else {if (slNative != null) {
                    slNative.setVisibility(View.GONE);
                }
                    lnNative.setVisibility(View.GONE);}
            } else {if (slNative != null) {
                slNative.setVisibility(View.GONE);
            }
                lnNative.setVisibility(View.GONE);}
        } else {if (slNative != null) {
            slNative.setVisibility(View.GONE);
        }
            lnNative.setVisibility(View.GONE);}
    }


    /**
     * Replaced on every loadAndShow call. The loaded callback reads this field when it destroys
     * the previous ad.
     */
    private MaxNativeAdLoader nativeAdLoader;
    private MaxNativeAdView nativeAdView;

    /**
     * The null checks here cover only the hide branches. loadAndShow uses lnNative directly, so it
     * must be non-null when an ad is requested.
     */
    public void showNative(Activity activity, LinearLayout lnNative) {
        if (!PurchaseUtils.isNoAds(activity)) {
            if (InternetUtils.checkInternet(activity)) {
                loadAndShow(activity, lnNative);
            } else {
                if (lnNative != null)
                    lnNative.setVisibility(View.GONE);
            }
        } else {
            if (lnNative != null)
                lnNative.setVisibility(View.GONE);
        }
    }
}
