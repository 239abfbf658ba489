/* Stand-in for Google Mobile Ads (AdMob), which is not served here (see README): only the members this library calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        MobileAdsStandIn.answer(() -> adListener.onAdLoaded(), () -> adListener.onAdFailedToLoad(new LoadAdError()));
    }
}
