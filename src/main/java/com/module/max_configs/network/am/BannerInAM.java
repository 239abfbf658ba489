/*
 * Loads an AdMob banner into a given LinearLayout, with a shimmer placeholder looked up by id in
 * the activity. One lazily created instance serves every caller and keeps no state between calls.
 * If the remote ENABLE_ADS flag is true, the no-ads purchase is set or there is no network, both
 * views are hidden and no request is made. Otherwise each call builds a new AdView, which on load
 * replaces the layout's children and on failure hides both views.
 */
package com.module.max_configs.network.am;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.module.max_configs.R;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class BannerInAM {
    private static BannerInAM bannerInAM;

    public static BannerInAM getInstance() {
        if (bannerInAM == null) {
            bannerInAM = new BannerInAM();
        }
        return bannerInAM;
    }

    public void initBannerGA(Activity activity, LinearLayout lnBanner, String adUnitId) {
        // Null when the activity's layout lacks this id, so every use checks it.
        ShimmerFrameLayout slBanner = activity.findViewById(R.id.shimmer_banner);
        if (FirebaseQuery.getEnableAds(activity)
                || PurchaseUtils.isNoAds(activity)
                || !InternetUtils.checkInternet(activity)) {
            hideBanner(slBanner, lnBanner);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (slBanner != null) {
                    slBanner.setVisibility(View.GONE);
                }
                // Clearing first means a repeat call replaces the old banner instead of stacking a
                // second one.
                lnBanner.removeAllViews();
                lnBanner.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                hideBanner(slBanner, lnBanner);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void hideBanner(ShimmerFrameLayout slBanner, LinearLayout lnBanner) {
        if (slBanner != null) {
            slBanner.setVisibility(View.GONE);
        }
        // Only the shimmer is null-checked, so lnBanner must never be null.
        lnBanner.setVisibility(View.GONE);
    }
}
