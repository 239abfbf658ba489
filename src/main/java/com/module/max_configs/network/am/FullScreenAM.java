/*
 * Two parts of one interstitial flow share the dialog field. showBehindDialog raises the white
 * dialog and runs the show action 500 ms later. The callback from closeCallback dismisses that
 * dialog and calls the caller's hook, whether the ad was dismissed or failed to show. The callback
 * must therefore be set on the ad before the delayed show runs.
 */
package com.module.max_configs.network.am;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.module.max_configs.call_back.callBack;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.WhiteResumeDialog;

/** What the AdMob full-screen ads share: the ad shown behind the white dialog, the next screen once it closes. */
class FullScreenAM {
    private WhiteResumeDialog mWhiteResumeDialog;

    FullScreenContentCallback closeCallback(Activity activity, callBack mCallBack) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Logged to AppsFlyer only when the ad actually appears.
                AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                closeAd(mCallBack);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                closeAd(mCallBack);
            }
        };
    }

    void showBehindDialog(Activity activity, Runnable showAd) {
        try {
            // While a dialog from an earlier show is still up, it is reused rather than stacked.
            if (mWhiteResumeDialog == null) {
                mWhiteResumeDialog = new WhiteResumeDialog(activity);
                mWhiteResumeDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread; the ad is still shown even if the dialog failed to
        // open.
        new Handler().postDelayed(showAd, 500);
    }

    private void closeAd(callBack mCallBack) {
        try {
            if (mWhiteResumeDialog != null) {
                mWhiteResumeDialog.dismiss();
                // Clearing the field lets the next showBehindDialog create a fresh dialog.
                mWhiteResumeDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when dismissing threw, so the caller still moves on.
        if (mCallBack != null) mCallBack.onChangeScreen();
    }
}
