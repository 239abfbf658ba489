/* Stand-in for Google Mobile Ads (AdMob), which is not served here (see README): only the members this library calls. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Not in the SDK: what the stand-in ads share. */
public final class MobileAdsStandIn {
    /** Set only by tests: every load then fails, as when AdMob has no ad to fill. */
    public static boolean failLoads = false;

    private MobileAdsStandIn() {
    }

    /** The SDK answers a load on the main thread. */
    public static void answer(Runnable loaded, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(failLoads ? failed : loaded);
    }

    /** What the interstitial and app-open ads share. */
    public abstract static class FullScreenAd {
        private FullScreenContentCallback fullScreenContentCallback;

        public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
            this.fullScreenContentCallback = fullScreenContentCallback;
        }

        /** The ad is shown, then the user closes it. */
        public void show(Activity activity) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
