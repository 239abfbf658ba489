/* Stand-in for the AppLovin MAX SDK, which cannot run here (see README): only the members this library calls. */
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

/** Not in the SDK: what the stand-in ads share. */
public final class MaxStandIn {
    /** Set only by tests: every load then fails, as when MAX has no ad to fill. */
    public static boolean failLoads = false;
    /** Set only by tests: every show fails, as when the ad can no longer be shown. */
    public static boolean failShows = false;
    /** Set only by tests: the user closes each rewarded ad before it pays its reward. */
    public static boolean skipRewards = false;
    /** Set only by tests: how long each load takes to answer, as on a slow network. */
    public static long loadMillis = 0;

    private MaxStandIn() {
    }

    /** The SDK answers a load on the main thread. */
    public static void answer(Runnable loaded, Runnable failed) {
        new Handler(Looper.getMainLooper()).postDelayed(failLoads ? failed : loaded, loadMillis);
    }
}
