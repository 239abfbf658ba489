/*
 * Shows an AppLovin MAX banner inside a LinearLayout the caller passes in, and hides a shimmer
 * placeholder once the ad loads. showBanner is the public entry point. It hides the container when
 * the no-ads purchase is active or there is no connection; otherwise it calls loadAndShow.
 * loadAndShow checks both conditions again and also requires FirebaseQuery.getEnableAds to be
 * false before it creates and loads a MaxAdView. When loading or display fails, the same container
 * is passed to BannerInAM.initBannerGA with the id from FirebaseQuery.getIdBannerAM.
 */
package com.module.max_configs.network.max;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.module.max_configs.R;
import com.module.max_configs.network.am.BannerInAM;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class BannerMAX {

    /**
     * Created by the first getInstance call and reused by later calls, so every caller shares the
     * adView field below.
     */
    private static BannerMAX bannerMAX;

    public static BannerMAX getInstance() {
        if (bannerMAX == null) {
            bannerMAX = new BannerMAX();
        }
        return bannerMAX;
    }
    /**
     * Holds the banner view from the most recent loadAndShow call, and each call replaces it.
     * onAdLoaded attaches whatever view this field holds when the callback runs.
     */
    private MaxAdView adView;

    private void loadAndShow(Activity activity, LinearLayout lnBanner) {
        // The shimmer is looked up in the activity's layout by R.id.shimmer_banner, not inside
        // lnBanner. It is null when that id is absent, and every branch below checks for that.
        ShimmerFrameLayout slBanner=activity.findViewById(R.id.shimmer_banner);
        // An ad is requested only when getEnableAds returns false. A true value takes the
        // outermost else, which hides both the shimmer and lnBanner.
        if (!FirebaseQuery.getEnableAds(activity)) {
            if (!PurchaseUtils.isNoAds(activity)) {
                if (InternetUtils.checkInternet(activity)) {
                    adView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", activity);
                    // Each paid impression is reported twice: to FBTracking with the whole ad, and
                    // to AppFlyerAnalytics as "revenue_banner" with ad.getRevenue().
                    adView.setRevenueListener(new MaxAdRevenueListener() {
                        @Override
                        public void onAdRevenuePaid(MaxAd ad) {
                            FBTracking.eventAdImpression(activity, ad);
                            AppFlyerAnalytics.appFlyerTracking(activity, "revenue_banner", ad.getRevenue());
                        }
                    });
                    adView.setListener(new MaxAdViewAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            if (slBanner != null) {
                                slBanner.setVisibility(View.GONE);
                            }
                            AppFlyerAnalytics.appFlyerTracking(activity,"af_inters_api_called");
                            // Clearing the container first keeps an earlier banner or fallback
                            // view from staying next to the new one.
                            lnBanner.removeAllViews();
                            lnBanner.addView(adView);
                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {

                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {

                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {

                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            // The fallback runs only when the shimmer view was found. Without it,
                            // a failed load leaves lnBanner unchanged.
                            if (slBanner != null) {
                            BannerInAM.getInstance().initBannerGA(activity, lnBanner, FirebaseQuery.getIdBannerAM(activity));
                            }
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            if (slBanner != null) {
                                BannerInAM.getInstance().initBannerGA(activity, lnBanner, FirebaseQuery.getIdBannerAM(activity));
                            }
                        }

                        @Override
                        public void onAdExpanded(MaxAd ad) {

                        }

                        @Override
                        public void onAdCollapsed(MaxAd ad) {

                        }
                    });
                    // The revenue and ad listeners are attached before this request starts, so the
                    // callbacks above receive its outcome.
                    adView.loadAd();
                } else {if (slBanner != null) {
                    slBanner.setVisibility(View.GONE);
                }
                    lnBanner.setVisibility(View.GONE);}
            } else {if (slBanner != null) {
                slBanner.setVisibility(View.GONE);
            }
                lnBanner.setVisibility(View.GONE);}
        } else {if (slBanner != null) {
            slBanner.setVisibility(View.GONE);
        }
            lnBanner.setVisibility(View.GONE);}
    }

    /**
     * The null checks here cover only the hide branches. loadAndShow dereferences lnBanner
     * directly, so it must be non-null when an ad is requested.
     */
    public void showBanner(Activity activity, LinearLayout lnBanner) {
        if (!PurchaseUtils.isNoAds(activity)) {
            if (InternetUtils.checkInternet(activity)) {
                loadAndShow(activity, lnBanner);
            } else {
                if (lnBanner != null)
                    lnBanner.setVisibility(View.GONE);
            }
        } else {
            if (lnBanner != null)
                lnBanner.setVisibility(View.GONE);
        }
    }

}
