/*
 * Loads one AdMob native ad and renders it into a given LinearLayout through the
 * native_custom_ad_view layout, with a shimmer placeholder looked up by id. The singleton keeps no
 * state, and each call builds its own AdLoader. If ads are turned off by the remote flag, the
 * no-ads purchase is set or there is no network, both views are hidden and nothing is requested.
 * On load the placeholder is hidden and a freshly inflated NativeAdView replaces the layout's
 * children. On failure both views are hidden.
 */
package com.module.max_configs.network.am;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.module.max_configs.R;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class NativeInAM {
    private static NativeInAM nativeInAM;

    public static NativeInAM getInstance() {
        if (nativeInAM == null) {
            nativeInAM = new NativeInAM();
        }
        return nativeInAM;
    }

    public void loadNativeGA(Activity activity, LinearLayout lnNative, String adUnitId) {
        // Null when the activity's layout lacks this id; each use checks it.
        ShimmerFrameLayout slNative = activity.findViewById(R.id.shimmer_native);
        if (FirebaseQuery.getEnableAds(activity)
                || PurchaseUtils.isNoAds(activity)
                || !InternetUtils.checkInternet(activity)) {
            hideNative(slNative, lnNative);
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        if (slNative != null) {
                            slNative.setVisibility(View.GONE);
                        }
                        // A new view per ad, so an old view is never reused with new assets.
                        NativeAdView adView = new NativeAdView(activity);
                        // With attachToRoot set to true, the inflated layout goes inside adView,
                        // which is the only view later added to lnNative.
                        LayoutInflater.from(activity).inflate(R.layout.native_custom_ad_view, adView, true);
                        TextView title = adView.findViewById(R.id.title_text_view);
                        title.setText(nativeAd.getHeadline());
                        // Registering each asset view ties taps on it to that asset. The layout
                        // must contain all three ids, otherwise findViewById gives null and
                        // setText throws.
                        adView.setHeadlineView(title);
                        TextView body = adView.findViewById(R.id.body_text_view);
                        body.setText(nativeAd.getBody());
                        adView.setBodyView(body);
                        Button cta = adView.findViewById(R.id.cta_button);
                        cta.setText(nativeAd.getCallToAction());
                        adView.setCallToActionView(cta);
                        // Called after the asset views are registered, so the ad is linked to all
                        // of them.
                        adView.setNativeAd(nativeAd);
                        // Clearing first makes a repeat load replace the previous ad rather than
                        // add to it.
                        lnNative.removeAllViews();
                        lnNative.addView(adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Load failures arrive here and not at the native listener, so the loader
                        // needs both listeners.
                        hideNative(slNative, lnNative);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void hideNative(ShimmerFrameLayout slNative, LinearLayout lnNative) {
        if (slNative != null) {
            slNative.setVisibility(View.GONE);
        }
        lnNative.setVisibility(View.GONE);
    }
}
