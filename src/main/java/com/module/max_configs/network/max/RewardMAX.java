/*
 * Preloads and shows an AppLovin MAX rewarded ad through one shared instance. loadReward must run
 * before showReward: it sets the listeners and starts a load. rewardedAd stays null until then,
 * and again after any load or display failure. showReward stores the callBack, covers the screen
 * with a WhiteResumeDialog and shows the ad 500 ms later if it is ready; otherwise it shows a
 * toast. When the ad closes, the callback runs only if a reward was granted, and a new ad is
 * loaded.
 */
package com.module.max_configs.network.max;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.module.max_configs.call_back.callBack;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;
import com.module.max_configs.utils.WhiteResumeDialog;

public class RewardMAX {
    private static RewardMAX rewardMAX;
    private MaxRewardedAd rewardedAd;
    private WhiteResumeDialog mWhiteResumeDialog;
    private callBack mCallBack;
    /**
     * True only between onUserRewarded and the following onAdHidden of one showing.
     */
    private boolean isRewarded = false;

    public static RewardMAX getInstance() {
        if (rewardMAX == null) rewardMAX = new RewardMAX();
        return rewardMAX;
    }

    public void loadReward(Activity mActivity) {
        // Nothing is loaded when the remote flag is set, the user has no-ads, or there is no
        // connection; rewardedAd keeps its old value.
        if (FirebaseQuery.getEnableAds(mActivity)
                || PurchaseUtils.isNoAds(mActivity)
                || !InternetUtils.checkInternet(mActivity)) return;

        rewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_REWARDED_AD_UNIT_ID", mActivity);
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                FBTracking.eventAdImpression(mActivity, ad);
                AppFlyerAnalytics.appFlyerTracking(mActivity, "revenue_reward", ad.getRevenue());
            }
        });
        // Listeners are set again on each call, including the reload from onAdHidden, with the
        // activity of that call.
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                isRewarded = true;
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // Loading only logs; readiness is checked when showReward runs.
                AppFlyerAnalytics.appFlyerTracking(mActivity, "af_rewarded_api_called");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                AppFlyerAnalytics.appFlyerTracking(mActivity, "af_rewarded_ad_displayed");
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
                // Example: if the ad is closed before the reward, isRewarded is false and the
                // callback is skipped; if closed after it, the callback runs. Either way the flag
                // is reset and loadReward fetches the next ad.
                if (mCallBack != null && isRewarded) mCallBack.onChangeScreen();
                isRewarded = false;
                loadReward(mActivity);
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // A null ad makes showReward show a toast until loadReward runs again; this
                // listener does not retry.
                rewardedAd = null;
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A display failure clears the ad and dialog but neither runs the callback nor
                // reloads.
                rewardedAd = null;
                try {
                    if (mWhiteResumeDialog != null) {
                        mWhiteResumeDialog.dismiss();
                        mWhiteResumeDialog = null;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        rewardedAd.loadAd();
    }

    public void showReward(Activity mActivity, callBack mCallBack) {
        // Stored before the checks, so it replaces any earlier callback even when this call stops
        // below.
        this.mCallBack = mCallBack;
        // Each blocked case shows the same toast and never calls the callback.
        if (FirebaseQuery.getEnableAds(mActivity)) {
            Toast.makeText(mActivity, "Error!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (PurchaseUtils.isNoAds(mActivity)) {
            Toast.makeText(mActivity, "Error!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!InternetUtils.checkInternet(mActivity)) {
            Toast.makeText(mActivity, "Error!", Toast.LENGTH_SHORT).show();
            return;
        }
        // A non-null value only means a load was started and has not failed; readiness is tested
        // after the delay.
        if (rewardedAd != null) {
            try {
                if (mWhiteResumeDialog == null) {
                    mWhiteResumeDialog = new WhiteResumeDialog(mActivity);
                    mWhiteResumeDialog.show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The 500 ms delay lets the dialog appear first. rewardedAd is checked again
                    // because a failure may have cleared it in the meantime.
                    if (rewardedAd != null && rewardedAd.isReady()) {
                        AppFlyerAnalytics.appFlyerTracking(mActivity, "af_rewarded_ad_eligible");
                        rewardedAd.showAd();
                    } else {
                        // If the ad is not ready, the dialog is removed and a toast appears in
                        // place of the ad, with no callback.
                        try {
                            if (mWhiteResumeDialog != null) {
                                mWhiteResumeDialog.dismiss();
                                mWhiteResumeDialog = null;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Toast.makeText(mActivity, "Ready Error!", Toast.LENGTH_SHORT).show();
                    }
                }
            }, 500);
        } else {
            Toast.makeText(mActivity, "Error!", Toast.LENGTH_SHORT).show();
        }
    }
}
