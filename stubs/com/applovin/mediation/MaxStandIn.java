/* Stand-in for the AppLovin MAX SDK, which cannot run here (see README): only the members this library calls. */
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

/** Not in the SDK: what the stand-in ads share. */
public final class MaxStandIn {
    /** Set only by tests: every load then fails, as when MAX has no ad to fill. */
    public static boolean failLoads = false;

    private MaxStandIn() {
    }

    /** The SDK answers a load on the main thread. */
    public static void answer(Runnable loaded, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(failLoads ? failed : loaded);
    }
}
