/*
 * Shows AppLovin MAX app-open ads through one shared instance in two flows: a splash flow that
 * ends in callBack.onChangeScreen, and a resume flow with no callback. showOpenAds starts the
 * splash flow only while isOpenSplash is false. Its loadAndShow races the load against a 15-second
 * timer, and isTimeOut lets the first of load, load failure or timer take over. showOpenResume
 * runs several gate checks before loading. Both flows put up a WhiteResumeDialog, show the ad 500
 * ms later, dismiss the dialog on hide or display failure, and fall back to OpenAdsAM when MAX
 * fails.
 */
package com.module.max_configs.network.max;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.module.max_configs.call_back.callBack;
import com.module.max_configs.network.am.OpenAdsAM;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;
import com.module.max_configs.utils.WhiteResumeDialog;

public class OpenAdMAX {
    private static OpenAdMAX openAdMAX;
    private MaxAppOpenAd appOpenAd;
    private WhiteResumeDialog mWhiteResumeDialog;
    /**
     * Blocks overlapping resume requests from the moment showOpenResume starts one until that ad
     * displays or fails.
     */
    private boolean isShowOpenResume = false;
    /**
     * Set once a splash load has started; while it is true, showOpenAds goes straight to the
     * callback.
     */
    private boolean isOpenSplash = false;

    public static OpenAdMAX getInstance() {
        if (openAdMAX == null) openAdMAX = new OpenAdMAX();
        return openAdMAX;
    }

    private void loadAndShow(Activity mActivity, callBack mCallBack) {
        // Skipping the ad sends the caller on immediately. showOpenAds has already checked
        // purchase and network, so only the remote flag is new here.
        if (FirebaseQuery.getEnableAds(mActivity)
                || PurchaseUtils.isNoAds(mActivity)
                || !InternetUtils.checkInternet(mActivity)) {
            if (mCallBack != null) mCallBack.onChangeScreen();
            return;
        }
        isOpenSplash = false;
        appOpenAd = new MaxAppOpenAd("YOUR_MAX_APP_OPEN_AD_UNIT_ID", mActivity);
        appOpenAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                FBTracking.eventAdImpression(mActivity, ad);
                AppFlyerAnalytics.appFlyerTracking(mActivity, "revenue_oao", ad.getRevenue());
            }
        });
        appOpenAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // If the timer or a failure already took over, this late ad is dropped; claiming
                // the flag here keeps the timer from also calling onChangeScreen.
                if (isTimeOut) return;
                isTimeOut = true;
                AppFlyerAnalytics.appFlyerTracking(mActivity, "af_inters_api_called");
                try {
                    if (mWhiteResumeDialog == null) {
                        mWhiteResumeDialog = new WhiteResumeDialog(mActivity);
                        mWhiteResumeDialog.show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The ad is shown 500 ms after the dialog, and only if isReady still holds at that
                // moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (appOpenAd.isReady()) {
                            appOpenAd.showAd();
                        }
                    }
                }, 500);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                AppFlyerAnalytics.appFlyerTracking(mActivity, "af_inters_displayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                try {
                    if (mWhiteResumeDialog != null) {
                        mWhiteResumeDialog.dismiss();
                        mWhiteResumeDialog = null;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (mCallBack != null) mCallBack.onChangeScreen();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // A failure is ignored after a timeout. Otherwise the callback is passed to
                // OpenAdsAM; with a null callback nothing further happens.
                if (isTimeOut) return;
                isTimeOut = true;
                if (mCallBack != null)
                    OpenAdsAM.getOpenAdsUtils().showOpenAds(mActivity, mCallBack);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Set without a check because onAdLoaded already claimed the flag; the callback is
                // then handed to OpenAdsAM.
                isTimeOut = true;
                try {
                    if (mWhiteResumeDialog != null) {
                        mWhiteResumeDialog.dismiss();
                        mWhiteResumeDialog = null;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (mCallBack != null)
                    OpenAdsAM.getOpenAdsUtils().showOpenAds(mActivity, mCallBack);
            }
        });
        appOpenAd.loadAd();
        isOpenSplash = true;
        timeOut(mCallBack);
    }

    /**
     * Shared by the splash callbacks and the timer; whichever sees it false first sets it and
     * decides what happens next.
     */
    private boolean isTimeOut = false;

    /**
     * Example: if neither onAdLoaded nor onAdLoadFailed has run 15000 ms after the request, the
     * timer sets isTimeOut and calls onChangeScreen. A load that arrives at 16 s then returns at
     * its first check.
     */
    private void timeOut(callBack mCallBack) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isTimeOut && mCallBack != null) {
                    isTimeOut = true;
                    mCallBack.onChangeScreen();
                }
            }
        }, 15000);
    }

    /**
     * Resume variant, with no gate checks, timer or callback here because showOpenResume has done
     * the checks; revenue goes only to FBTracking.
     */
    private void loadAndShow(Activity mActivity) {
        appOpenAd = new MaxAppOpenAd("YOUR_MAX_APP_OPEN_AD_UNIT_ID", mActivity);
        appOpenAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                FBTracking.eventAdImpression(mActivity, ad);
            }
        });
        appOpenAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                AppFlyerAnalytics.appFlyerTracking(mActivity, "af_inters_api_called");
                try {
                    if (mWhiteResumeDialog == null) {
                        mWhiteResumeDialog = new WhiteResumeDialog(mActivity);
                        mWhiteResumeDialog.show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (appOpenAd.isReady()) {
                            appOpenAd.showAd();
                        }
                    }
                }, 500);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // Clearing the stored home-resume flag makes showOpenResume refuse further resume
                // ads until the flag is set again; isShowOpenResume is released at display.
                FirebaseQuery.setHomeResume(mActivity, false);
                isShowOpenResume = false;
                AppFlyerAnalytics.appFlyerTracking(mActivity, "af_inters_displayed");
            }

            // Only the dialog is cleaned up, since the resume flow has no next screen to reach.
            @Override
            public void onAdHidden(MaxAd ad) {
                try {
                    if (mWhiteResumeDialog != null) {
                        mWhiteResumeDialog.dismiss();
                        mWhiteResumeDialog = null;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // A failure frees the gate and passes the resume request to OpenAdsAM.
                isShowOpenResume = false;
                OpenAdsAM.getOpenAdsUtils().loadAndShowResume(mActivity);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                isShowOpenResume = false;
                try {
                    if (mWhiteResumeDialog != null) {
                        mWhiteResumeDialog.dismiss();
                        mWhiteResumeDialog = null;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                OpenAdsAM.getOpenAdsUtils().loadAndShowResume(mActivity);
            }
        });
        appOpenAd.loadAd();
    }

    public void showOpenResume(Activity mActivity) {
        // Each condition ends the call silently. The last one keeps a resume ad from appearing
        // while InterInAppMAX reports an interstitial on screen.
        if (!InternetUtils.checkInternet(mActivity)
                || FirebaseQuery.getEnableAds(mActivity)
                || PurchaseUtils.isNoAds(mActivity)
                || !FirebaseQuery.getHomeResume(mActivity)
                || !FirebaseQuery.getResumeAds(mActivity)
                || isShowOpenResume
                || InterInAppMAX.getInstance().isShowInters) return;

        loadAndShow(mActivity);
        // Set right after the request starts, so a second resume event before display or failure
        // is rejected above.
        isShowOpenResume = true;
    }

    public void showOpenAds(Activity mActivity, callBack mCallBack) {
        if (PurchaseUtils.isNoAds(mActivity)) {
            if (mCallBack != null) mCallBack.onChangeScreen();
            return;
        }
        if (!InternetUtils.checkInternet(mActivity)) {
            if (mCallBack != null) mCallBack.onChangeScreen();
            return;
        }
        // Example: the first call starts a load and sets isOpenSplash; a later call then runs
        // onChangeScreen at once, with no ad.
        if (!isOpenSplash) {
            loadAndShow(mActivity, mCallBack);
        } else {
            if (mCallBack != null) {
                mCallBack.onChangeScreen();
            }
        }
    }
}
