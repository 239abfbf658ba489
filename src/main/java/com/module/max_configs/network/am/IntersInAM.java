/*
 * Holds at most one loaded AdMob interstitial in a single shared instance. loadAM requests one,
 * skipping the request under the same three checks as the banner. showIntersInScreen takes the ad,
 * shows it behind FullScreenAM's white dialog and moves the caller on when it closes. With nothing
 * loaded the hook is called at once, so callers need no ready check. Each loaded ad is shown at
 * most once, and loadAM must be called again before the next show.
 */
package com.module.max_configs.network.am;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.module.max_configs.call_back.callBack;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class IntersInAM {
    private static IntersInAM intersInAM;

    public static IntersInAM getInstance() {
        if (intersInAM == null) {
            intersInAM = new IntersInAM();
        }
        return intersInAM;
    }

    /**
     * Written from the load callback; null means nothing is ready.
     */
    public InterstitialAd interstitialAd;
    /**
     * One helper per instance, so its dialog state is shared by every show.
     */
    private final FullScreenAM fullScreen = new FullScreenAM();

    public void loadAM(Activity activity) {
        if (FirebaseQuery.getEnableAds(activity)
                || PurchaseUtils.isNoAds(activity)
                || !InternetUtils.checkInternet(activity)) return;
        InterstitialAd.load(activity, "YOUR_AM_INTER_AD_UNIT_ID", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_api_called");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    public void showIntersInScreen(Activity activity, callBack mCallBack) {
        InterstitialAd ad = interstitialAd;
        // Cleared before showing, so a second call while this ad is up finds null and moves on
        // instead of showing the ad twice.
        interstitialAd = null;
        if (ad == null) {
            if (mCallBack != null) mCallBack.onChangeScreen();
            return;
        }
        // Set before the delayed show, so a dismissal or a failure to show always reaches the
        // hook.
        ad.setFullScreenContentCallback(fullScreen.closeCallback(activity, mCallBack));
        fullScreen.showBehindDialog(activity, new Runnable() {
            @Override
            public void run() {
                ad.show(activity);
            }
        });
    }
}
