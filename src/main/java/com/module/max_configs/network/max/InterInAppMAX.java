/*
 * Keeps one process-wide MAX interstitial for in-app screen changes and decides, at each screen
 * change, whether to show it, hand off to the IntersInAM loader, or just continue.
 * loadInterstitial or loadInterMAX builds and loads the ad, and showInterstitial checks
 * connectivity, a remote flag and purchase state before calling showInters. showInters enforces a
 * minimum gap since the last ad closed. The listener reads the callBack field that showInters
 * stores, so the listener can run the caller's callback when the ad closes or fails. After each
 * close the ad reloads itself, so one load keeps the cycle going.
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
import com.module.max_configs.network.am.IntersInAM;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;
import com.module.max_configs.utils.WhiteResumeDialog;

public class InterInAppMAX {

    /**
     * Singleton created on the first getInstance call, without locking.
     */
    private static InterInAppMAX interInAppMAX;

    public static InterInAppMAX getInstance() {
        if (interInAppMAX == null) {
            interInAppMAX = new InterInAppMAX();
        }
        return interInAppMAX;
    }

    private MaxInterstitialAd interstitialAd;
    /**
     * Time in ms when the last ad was closed. It is 0 until then, so on the first showInters the
     * elapsed time is the whole epoch time and the gap check passes for any realistic setting.
     */
    private long timeLoad = 0;

    /**
     * Does nothing for ad-free users or when offline. Otherwise it replaces the field with a new
     * ad whose listener reports revenue and lifecycle events, then starts loading.
     */
    public void loadInterMAX(Activity activity) {
        if (PurchaseUtils.isNoAds(activity) || !InternetUtils.checkInternet(activity)) {
            return;
        }
         interstitialAd = new MaxInterstitialAd("YOUR_MAX_INTER_AD_UNIT_ID", activity);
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
                AppFlyerAnalytics.appFlyerTracking(activity,"af_inters_api_called");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // Public flag set while the ad is on screen and cleared again in onAdHidden.
                isShowInters = true;
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                isShowInters = false;
                // Reloads immediately so an ad is ready for the next screen change. Setting
                // timeLoad right after starts the minimum gap from the moment of closing.
                loadInterMAX(activity);
                FirebaseQuery.setHomeResume(activity, false);
                timeLoad = System.currentTimeMillis();
                try {
                    if (mWhiteResumeDialog != null) {
                        mWhiteResumeDialog.dismiss();
                        mWhiteResumeDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // callBack is the field set by the last showInters, so the screen change belongs
                // to whichever caller triggered this display.
                if (callBack != null) {
                    callBack.onChangeScreen();
                }

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // On failure the IntersInAM loader takes over and the field is cleared, so
                // showInterstitial and showInters take the IntersInAM branch until a later load
                // succeeds.
                IntersInAM.getInstance().loadAM(activity);
                interstitialAd = null;
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A display failure still completes the screen change after starting the
                // IntersInAM load, so the caller is not left waiting.
                IntersInAM.getInstance().loadAM(activity);
                interstitialAd = null;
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
        });
        interstitialAd.loadAd();
    }

    public boolean isShowInters = false;

    /**
     * The main branch needs a loaded ad; otherwise this mirrors showInterstitial's fallback to
     * IntersInAM or a direct callback.
     */
    private void showInters(final Activity activity, final callBack mCallBack) {
        callBack = mCallBack;
        if (interstitialAd != null) {
            // The remote gap string must parse as a number, or parseLong throws out of this
            // method. Example: with a gap of 30000 and the ad closed 20000 ms ago, 20000 < 30000,
            // so no ad is shown and the callback runs at once.
            long mTime = Long.parseLong(FirebaseQuery.getTimeShowInters(activity));
            long mTimeCalculator = System.currentTimeMillis() - timeLoad;
            if (mTimeCalculator >= mTime) {
                try {
                    if (mWhiteResumeDialog == null) {
                        mWhiteResumeDialog = new WhiteResumeDialog(activity);
                        mWhiteResumeDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_ad_eligible");
                try {
                    // The stored counter is incremented and saved, so 2 becomes 3 and
                    // "af_inters_displayed_3" is logged. A negative stored value is not stored
                    // again and is logged unchanged.
                    countShowInter = FirebaseQuery.getCountShow(activity);
                    if (countShowInter >= 0) {
                        countShowInter++;
                        FirebaseQuery.setCountShow(activity, countShowInter);
                    }
                    AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed_" + countShowInter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // new Handler() binds to the calling thread's looper, so this must run on a looper
                // thread. The ad is shown 500 ms after the dialog, and if showAd throws, the
                // callback runs so navigation still continues.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            interstitialAd.showAd();
                        } catch (Exception e) {
                            if (mCallBack != null) {
                                mCallBack.onChangeScreen();
                            }
                        }
                    }
                }, 500);
            } else {
                if (mCallBack != null) {
                    mCallBack.onChangeScreen();
                }
            }
        } else if (IntersInAM.getInstance().interstitialAd != null) {
            loadInterMAX(activity);
            IntersInAM.getInstance().showIntersInScreen(activity, mCallBack);
        } else {
            loadInterMAX(activity);
            if (mCallBack != null) {
                mCallBack.onChangeScreen();
            }
        }
    }

    /**
     * Preloads from whichever network the remote MAX switch selects, skipping ad-free users and
     * offline devices.
     */
    public void loadInterstitial(Activity activity) {
        if (!PurchaseUtils.isNoAds(activity) && InternetUtils.checkInternet(activity)) {
            if (FirebaseQuery.getEnableMAX(activity)) {
                loadInterMAX(activity);
            } else {
                IntersInAM.getInstance().loadAM(activity);
            }
        }
    }

    private callBack callBack;
    private WhiteResumeDialog mWhiteResumeDialog;
    private int countShowInter = 0;

    /**
     * Paths without an ad run the callback at once; ad paths run it when the ad closes or fails.
     */
    public void showInterstitial(final Activity activity, callBack mCallBack) {
        // Clears the home-resume flag before any branch; onAdHidden clears it again after the ad.
        FirebaseQuery.setHomeResume(activity, false);
        if (InternetUtils.checkInternet(activity)) {
            // When getEnableAds returns true, no ad is shown and the screen change proceeds.
            if (FirebaseQuery.getEnableAds(activity)) {
                if (mCallBack != null) {
                    mCallBack.onChangeScreen();
                }
            } else {
                if (!PurchaseUtils.isNoAds(activity)) {
                    // isReady is checked here, unlike in showInters, so a MAX ad that is still
                    // loading falls through to the IntersInAM branch.
                    if (interstitialAd != null && interstitialAd.isReady()) {
                        showInters(activity, mCallBack);
                    } else if (IntersInAM.getInstance().interstitialAd != null) {
                        loadInterMAX(activity);
                        IntersInAM.getInstance().showIntersInScreen(activity, mCallBack);
                    } else {
                        loadInterMAX(activity);
                        if (mCallBack != null) {
                            mCallBack.onChangeScreen();
                        }
                    }
                } else {
                    if (mCallBack != null) {
                        mCallBack.onChangeScreen();
                    }
                }
            }
        } else {
            if (mCallBack != null) {
                mCallBack.onChangeScreen();
            }
        }
    }

}
