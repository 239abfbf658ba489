/*
 * Shows an AdMob app-open ad as soon as it loads, after a gate on the ads flag, the no-ads
 * purchase and the network connection. showOpenAds checks the gate and then loads.
 * loadAndShowResume loads with no callback and the resume flag set. A loaded ad gets its close
 * callback from FullScreenAM, and its show step goes to showBehindDialog as a Runnable. A failed
 * load calls the callback, if there is one.
 */
package com.module.max_configs.network.am;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.module.max_configs.call_back.callBack;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.InternetUtils;
import com.module.max_configs.utils.PurchaseUtils;

public class OpenAdsAM {
    /**
     * Created on first call and kept for the life of the process.
     */
    private static OpenAdsAM openAdsAM;
    /**
     * Each ad this single instance loads shares this one helper.
     */
    private final FullScreenAM fullScreen = new FullScreenAM();

    public static OpenAdsAM getOpenAdsUtils() {
        if (openAdsAM == null) openAdsAM = new OpenAdsAM();
        return openAdsAM;
    }

    public void loadAndShow(Activity mActivity, callBack mCallBack) {
        loadAndShow(mActivity, mCallBack, false);
    }

    /** On resume, as OpenAdMAX does, the shown ad holds the next resume. */
    private void loadAndShow(Activity mActivity, callBack mCallBack, boolean isResume) {
        AppOpenAd.load(mActivity, "YOUR_AM_APP_OPEN_AD_UNIT_ID", new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        AppFlyerAnalytics.appFlyerTracking(mActivity, "af_inters_api_called");
                        appOpenAd.setFullScreenContentCallback(fullScreen.closeCallback(mActivity, mCallBack));
                        fullScreen.showBehindDialog(mActivity, new Runnable() {
                            @Override
                            public void run() {
                                // Runs inside the show step, so the flag is cleared only when a
                                // loaded ad is about to show; a failed load leaves it unchanged.
                                if (isResume) FirebaseQuery.setHomeResume(mActivity, false);
                                appOpenAd.show(mActivity);
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The resume path passes a null callback, so a failed resume load ends
                        // with no call at all.
                        if (mCallBack != null) mCallBack.onChangeScreen();
                    }
                });
    }

    public void loadAndShowResume(Activity mActivity) {
        loadAndShow(mActivity, null, true);
    }

    public void showOpenAds(Activity mActivity, callBack mCallBack) {
        // Any one condition closes the gate and nothing is loaded: the ads flag reads true, the
        // no-ads purchase is stored, or there is no connection.
        if (FirebaseQuery.getEnableAds(mActivity)
                || PurchaseUtils.isNoAds(mActivity) || !InternetUtils.checkInternet(mActivity)) {
            if (mCallBack != null) mCallBack.onChangeScreen();
            return;
        }
        loadAndShow(mActivity, mCallBack);
    }
}
