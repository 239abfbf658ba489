/*
 * Builds its views in code, with a shimmer placeholder above each ad container, then starts each
 * ad job once from onCreate. The tests drive this screen and read its two package-visible
 * containers.
 */
package com.module.max_configs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.module.max_configs.network.max.BannerMAX;
import com.module.max_configs.network.max.InterInAppMAX;
import com.module.max_configs.network.max.NativeInAppMAX;
import com.module.max_configs.network.max.RewardMAX;

/** A screen as an app writes it: a banner and a native ad, an interstitial and a rewarded ad loaded for later. */
public class ExampleActivity extends Activity {
    LinearLayout lnBanner;
    LinearLayout lnNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ShimmerFrameLayout shimmerBanner = new ShimmerFrameLayout(this);
        // The ids let the ad classes and the tests find each placeholder; the tests expect it
        // hidden once an ad binds or both networks fail.
        shimmerBanner.setId(R.id.shimmer_banner);
        root.addView(shimmerBanner);
        lnBanner = new LinearLayout(this);
        root.addView(lnBanner);
        ShimmerFrameLayout shimmerNative = new ShimmerFrameLayout(this);
        shimmerNative.setId(R.id.shimmer_native);
        root.addView(shimmerNative);
        lnNative = new LinearLayout(this);
        root.addView(lnNative);
        // Set before any ad call, so findViewById on the activity reaches the shimmers by the time
        // a load answers.
        setContentView(root);

        BannerMAX.getInstance().showBanner(this, lnBanner);
        NativeInAppMAX.getInstance().showNative(this, lnNative);
        InterInAppMAX.getInstance().loadInterstitial(this);
        RewardMAX.getInstance().loadReward(this);
    }
}
