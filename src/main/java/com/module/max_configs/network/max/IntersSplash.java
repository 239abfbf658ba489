/*
 * Loads a MAX interstitial on the splash screen, shows it as soon as it loads, and runs the
 * caller's callback once it closes. A remote flag, purchase state and connectivity are checked
 * first, and any failing check runs the callback without loading. Load or display failures hand
 * the same callback to OpenAdsAM.loadAndShow instead. A white dialog covers the screen from load
 * until the ad closes or fails to display.
 */
package com.module.max_configs.network.max;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.module.max_configs.call_back.callBack;
import com.module.max_configs.network.am.OpenAdsAM;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;
import com.module.max_configs.utils.WhiteResumeDialog;

public class IntersSplash {
    /**
     * Singleton created on the first getInstance call, without locking.
     */
    private static IntersSplash intersSplash;

    public static IntersSplash getInstance() {
        if (intersSplash == null) {
            intersSplash = new IntersSplash();
        }
        return intersSplash;
    }

    /**
     * Each call builds a new ad object and listener, replacing the field. The listener captures
     * this call's activity and callBack parameter, not a shared field.
     */
    public void loadAndShow(Activity activity, callBack callBack) {
        // As in InterInAppMAX, a true enable-ads flag means the ad is skipped.
        if (!FirebaseQuery.getEnableAds(activity)) {
            if (!PurchaseUtils.isNoAds(activity)) {
                if (InternetUtils.checkInternet(activity)) {
                     interstitialAd = new MaxInterstitialAd("YOUR_MAX_SPLASH_INTER_AD_UNIT_ID", activity);
                    interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
                        @Override
                        public void onAdRevenuePaid(MaxAd ad) {
                            FBTracking.eventAdImpression(activity, ad);
                            AppFlyerAnalytics.appFlyerTracking(activity, "revenue_inters", ad.getRevenue());
                        }
                    });
                    interstitialAd.setListener(new MaxAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            // Showing happens here, on load, rather than in a separate show call.
                            // The dialog goes up first and the ad follows 500 ms later, on the
                            // looper of the thread that created the Handler.
                            AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                            try {
                                if (mWhiteResumeDialog == null) {
                                    mWhiteResumeDialog = new WhiteResumeDialog(activity);
                                    mWhiteResumeDialog.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // isReady guards the delayed show; if it is false, nothing is
                                    // shown and the callback is not run from here.
                                    if (interstitialAd.isReady()) {
                                        interstitialAd.showAd();
                                    }
                                }
                            }, 500);
                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {
                            AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed");
                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {
                            // Closing the ad is the normal exit: the dialog is dismissed, then
                            // callBack runs.
                            try {
                                if (mWhiteResumeDialog != null) {
                                    mWhiteResumeDialog.dismiss();
                                    mWhiteResumeDialog = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (callBack != null) {
                                callBack.onChangeScreen();
                            }
                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {

                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            // The OpenAdsAM fallback is tried only with a non-null callBack; with
                            // null, a failed load ends the flow with no further action.
                            if (callBack != null) {
                                OpenAdsAM.getOpenAdsUtils().loadAndShow(activity, callBack);
                            }
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            // Dismissed here because onAdLoaded showed it before the display
                            // attempt.
                            try {
                                if (mWhiteResumeDialog != null) {
                                    mWhiteResumeDialog.dismiss();
                                    mWhiteResumeDialog = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (callBack != null) {
                                OpenAdsAM.getOpenAdsUtils().loadAndShow(activity, callBack);
                            }
                        }
                    });
                    interstitialAd.loadAd();
                } else {
                    // Offline: no load is attempted and the screen change proceeds at once.
                    if (callBack != null) {
                        callBack.onChangeScreen();
                    }
                }
            } else {
                if (callBack != null) {
                    callBack.onChangeScreen();
                }
            }
        } else {
            if (callBack != null) {
                callBack.onChangeScreen();
            }
        }
    }

    /**
     * Current splash ad, read by the delayed show runnable in onAdLoaded.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * Shared across calls; the null check in onAdLoaded keeps this instance from opening a second
     * dialog while one is tracked.
     */
    private WhiteResumeDialog mWhiteResumeDialog;

}
