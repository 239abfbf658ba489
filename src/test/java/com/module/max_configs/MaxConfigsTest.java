/*
 * Runs each ad flow under Robolectric on a paused main looper, so a load answer or a delayed show
 * happens only when a test idles or moves the clock. The tests drive their flows through
 * ExampleActivity and the ad singletons. They read the results from a callback counter, the shown
 * dialogs, toasts, stored preferences and the log lines that Firebase and AppsFlyer write. The
 * MaxStandIn flags switch MAX loads, shows and rewards to failure or delay, and
 * MobileAdsStandIn.failLoads does the same for AdMob loads.
 */
package com.module.max_configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxStandIn;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAdsStandIn;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.module.max_configs.call_back.callBack;
import com.module.max_configs.network.am.BannerInAM;
import com.module.max_configs.network.am.IntersInAM;
import com.module.max_configs.network.am.NativeInAM;
import com.module.max_configs.network.am.OpenAdsAM;
import com.module.max_configs.network.max.BannerMAX;
import com.module.max_configs.network.max.InterInAppMAX;
import com.module.max_configs.network.max.IntersSplash;
import com.module.max_configs.network.max.NativeCenterMAX;
import com.module.max_configs.network.max.NativeFull;
import com.module.max_configs.network.max.NativeInAppMAX;
import com.module.max_configs.network.max.OpenAdMAX;
import com.module.max_configs.network.max.RewardMAX;
import com.module.max_configs.query.FirebaseQuery;
import com.module.max_configs.utils.AppFlyerAnalytics;
import com.module.max_configs.utils.FBTracking;
import com.module.max_configs.utils.FirstOpenUtils;
import com.module.max_configs.utils.PurchaseUtils;
import com.module.max_configs.utils.WhiteResumeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Robolectric gives each test a fresh application, preferences and log, but static fields persist,
 * hence the reset below.
 */
@RunWith(RobolectricTestRunner.class)
public class MaxConfigsTest {
    /**
     * Counts how many times a flow handed control back; a flow that moves on once adds exactly
     * one.
     */
    private int changes = 0;
    /**
     * One lambda serves as the callback for every flow in a test, so all calls add to the same
     * counter.
     */
    private final callBack next = () -> changes++;

    /** The singletons keep their state for the whole run: each test starts from new ones. */
    @Before
    public void freshSingletons() throws Exception {
        // These flags are static and would carry over from a test that set them.
        MaxStandIn.failLoads = false;
        MaxStandIn.failShows = false;
        MaxStandIn.skipRewards = false;
        MaxStandIn.loadMillis = 0;
        MobileAdsStandIn.failLoads = false;
        // Every singleton the tests touch, from both networks, so no loaded ad or timer state
        // leaks between tests.
        for (Class<?> type : new Class<?>[]{BannerMAX.class, InterInAppMAX.class, IntersSplash.class,
                NativeCenterMAX.class, NativeFull.class, NativeInAppMAX.class, OpenAdMAX.class, RewardMAX.class,
                BannerInAM.class, IntersInAM.class, NativeInAM.class, OpenAdsAM.class}) {
            for (Field field : type.getDeclaredFields()) {
                // Matches only the field holding the class's own type, such as openAdsAM in
                // OpenAdsAM, and sets it back to null so the next getInstance builds anew.
                if (field.getType() == type) {
                    // The singleton fields are private.
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    private ExampleActivity start() {
        // setup() takes the activity through create and resume, so onCreate has already started
        // every ad job.
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // Runs the answers those loads posted; with loadMillis at 0 they are due at once.
        idle();
        return activity;
    }

    private static void idle() {
        // Runs only tasks already due, without moving the clock, so delayed work stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pastShowDelay() {
        // Moves the clock 500 ms, enough to run a show step the flows post with a delay, after
        // which the ad shows and closes at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static SharedPreferences preferences() {
        // The same file, named after the package with MODE_PRIVATE, that PurchaseUtils reads.
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    private static long logged(String tag, String text) {
        // Counts entries under that tag whose message contains the text, so one event that is
        // logged twice counts twice.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    /** With no dev key set, AppsFlyer refuses each event it is handed, and says so. */
    private static long appsFlyerEvents() {
        // Without debug logging AppsFlyer writes nothing; the log only grows, so callers compare
        // two readings.
        AppsFlyerLib.getInstance().setDebugLog(true);
        return logged("AppsFlyer_6.12.2", "[LogEvent/Launch]");
    }

    private static void assertGone(Activity activity, int shimmerId, LinearLayout layout) {
        // A hidden container with a visible shimmer would still leave a placeholder on screen, so
        // both are checked.
        assertEquals(View.GONE, activity.findViewById(shimmerId).getVisibility());
        assertEquals(View.GONE, layout.getVisibility());
    }

    /** The white dialog was shown while the ad opened, and is gone once the ad closed. */
    private static void assertWhiteDialogClosed() {
        // Checks only the most recent dialog, the one the last full-screen flow opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WhiteResumeDialog);
        assertFalse(dialog.isShowing());
    }

    // The jobs, each as the example screen runs it

    @Test
    public void bannerShowsMaxBannerAndHidesShimmer() {
        ExampleActivity activity = start();
        // The banner loaded during start(), so the container already holds the MAX view.
        assertTrue(activity.lnBanner.getChildAt(0) instanceof MaxAdView);
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_banner).getVisibility());
    }

    @Test
    public void interstitialShowsBehindWhiteDialogAndCountsTheShow() {
        ExampleActivity activity = start();
        long events = appsFlyerEvents();
        InterInAppMAX.getInstance().showInterstitial(activity, next);
        // The dialog is up before the ad shows, and the flow has not yet moved on.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, changes);
        pastShowDelay();
        // The ad showed and closed once the delay passed, which moved the flow on exactly once.
        assertEquals(1, changes);
        assertWhiteDialogClosed();
        // The stored show count rises by one for each interstitial that actually shows.
        assertEquals(1, FirebaseQuery.getCountShow(activity));
        // eligible, displayed_1, displayed, revenue_inters, then the next ad's api_called
        assertEquals(events + 5, appsFlyerEvents());
    }

    @Test
    public void splashInterstitialMovesOnWhenClosed() {
        ExampleActivity activity = start();
        IntersSplash.getInstance().loadAndShow(activity, next);
        // The splash flow loads on demand, so its load answer needs an idle before the delayed
        // show.
        idle();
        pastShowDelay();
        assertEquals(1, changes);
        assertWhiteDialogClosed();
        // The revenue event carries the format label, and it is logged once, for this one show.
        assertEquals(1, logged("FirebaseAnalytics", "ad_format=INTER"));
    }

    @Test
    public void nativeInAppBindsCustomLayoutAndHidesShimmer() {
        ExampleActivity activity = start();
        View ad = activity.lnNative.getChildAt(0);
        assertTrue(ad instanceof MaxNativeAdView);
        // Both ids exist only in the in-app native layout, which proves that layout was bound.
        assertNotNull(ad.findViewById(R.id.star_rating_view));
        assertNotNull(ad.findViewById(R.id.media_view_container));
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_native).getVisibility());
    }

    @Test
    public void nativeCenterBindsCenterLayout() {
        ExampleActivity activity = start();
        NativeCenterMAX.getInstance().showNative(activity, activity.lnNative);
        idle();
        View ad = activity.lnNative.getChildAt(0);
        assertNotNull(ad.findViewById(R.id.star_rating_view));
        // The center layout has the rating view but no media container, which tells it apart from
        // the in-app layout.
        assertNull(ad.findViewById(R.id.media_view_container));
    }

    @Test
    public void nativeFullBindsFullScreenLayoutThenReports() {
        ExampleActivity activity = start();
        NativeFull.getInstance().showNative(activity, activity.lnNative, () -> changes++);
        idle();
        // The callback runs once, after the ad binds.
        assertEquals(1, changes);
        View ad = activity.lnNative.getChildAt(0);
        assertNotNull(ad.findViewById(R.id.media_view_container));
        assertNull(ad.findViewById(R.id.star_rating_view));
    }

    @Test
    public void openAdAtStartShowsOncePerRun() {
        ExampleActivity activity = start();
        OpenAdMAX.getInstance().showOpenAds(activity, next);
        idle();
        pastShowDelay();
        assertEquals(1, changes);
        assertWhiteDialogClosed();
        int shown = ShadowDialog.getShownDialogs().size();
        // A second call in the same run skips the ad: the flow moves on at once, and the count of
        // shown dialogs stays the same.
        OpenAdMAX.getInstance().showOpenAds(activity, next);
        idle();
        assertEquals(2, changes);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void openAdAtStartMovesOnOnceWhenItsAdAnswersAfterTheTimeOut() throws Exception {
        // Covers a late success and a late failure alike; neither may move the flow on a second
        // time.
        for (boolean loadFails : new boolean[]{false, true}) {
            // The loop reuses one test method, so singletons and the counter are reset by hand.
            freshSingletons();
            changes = 0;
            ExampleActivity activity = start();
            // Set after start() so only the open ad's load is slow: 16 s lands between the 15 s
            // check and the 17 s check.
            MaxStandIn.loadMillis = 16000;
            MaxStandIn.failLoads = loadFails;
            OpenAdMAX.getInstance().showOpenAds(activity, next);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            // The flow has already moved on by 15 s, before its ad answered.
            assertEquals(1, changes);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(1, changes);
            // Even a successful late answer shows nothing, since the flow has already gone on.
            assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        }
    }

    @Test
    public void openAdOnResumeShowsAndHoldsTheNextResume() {
        ExampleActivity activity = start();
        // No flag was set beforehand, so an unset home-resume value lets the resume ad through.
        OpenAdMAX.getInstance().showOpenResume(activity);
        idle();
        pastShowDelay();
        assertWhiteDialogClosed();
        assertEquals(1, logged("FirebaseAnalytics", "ad_format=APPOPEN"));
        // Showing the resume ad clears the flag, which blocks the resume after it.
        assertFalse(FirebaseQuery.getHomeResume(activity));
    }

    @Test
    public void rewardedShowsLoadedAdThenMovesOn() {
        ExampleActivity activity = start();
        long events = appsFlyerEvents();
        // The rewarded ad was loaded in onCreate, so it shows with no load of its own.
        RewardMAX.getInstance().showReward(activity, next);
        pastShowDelay();
        assertEquals(1, changes);
        assertWhiteDialogClosed();
        // eligible, displayed, revenue_reward, then the next ad's api_called
        assertEquals(events + 4, appsFlyerEvents());
        // The first show loaded a new ad, so a second show right away also succeeds and moves the
        // flow on.
        RewardMAX.getInstance().showReward(activity, next);
        pastShowDelay();
        assertEquals(2, changes);
    }

    @Test
    public void firebaseLogsClicksPurchasesAndEveryMaxRevenue() {
        ExampleActivity activity = start();
        // Banner revenue is logged as ad_impression with the unit name, once for the one banner
        // load.
        assertEquals(1, logged("FirebaseAnalytics", "ad_impression Bundle[{ad_unit_name=YOUR_MAX_BANNER_AD_UNIT_ID"));
        assertEquals(1, logged("FirebaseAnalytics", "ad_format=NATIVE"));
        FBTracking.funcTrackingIAA(activity, "click_home");
        FBTracking.trackingIAP(activity, FBTracking.EVENT_IAP_SUB, "remove_ads");
        // funcTrackingIAA logs the event with a null bundle, and trackingIAP puts the action under
        // action_click.
        assertEquals(1, logged("FirebaseAnalytics", "click_home null"));
        assertEquals(1, logged("FirebaseAnalytics", "event_purchase Bundle[{action_click=remove_ads}]"));
    }

    @Test
    public void appsFlyerReceivesEventsWithAndWithoutRevenue() {
        // A plain activity starts no ad jobs, so exactly these two events reach the log.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppsFlyerLib.getInstance().setDebugLog(true);
        AppFlyerAnalytics.appFlyerTracking(activity, "af_inters_displayed");
        AppFlyerAnalytics.appFlyerTracking(activity, "revenue_banner", 0.01);
        // With no dev key set, AppsFlyer refuses each event it is handed, and says so
        assertEquals(2, logged("AppsFlyer_6.12.2", "[LogEvent/Launch]"));
    }

    @Test
    public void firstOpenFlagIsStored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A fresh preferences file reads false.
        assertFalse(FirstOpenUtils.getFirstOpenApp(activity));
        FirstOpenUtils.setFirstOpenApp(activity, true);
        assertTrue(FirstOpenUtils.getFirstOpenApp(activity));
    }

    // The rules the jobs rest on

    @Test
    public void eachClosedGateHidesAdsAndMovesOnAtOnce() {
        // commit() writes synchronously, so the gate sees the value when start() runs; true here
        // closes the ads gate.
        preferences().edit().putBoolean(FirebaseQuery.ENABLE_ADS, true).commit();
        assertNoAds();
        // clear() drops the previous key, so each gate is tested on its own.
        preferences().edit().clear().putBoolean(PurchaseUtils.KEY_NO_ADS, true).commit();
        assertNoAds();
        preferences().edit().clear().commit();
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, only the connection gate is closed.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertNoAds();
    }

    private void assertNoAds() {
        changes = 0;
        ExampleActivity activity = start();
        // With the gate closed, the banner and native containers are hidden without loading.
        assertEquals(View.GONE, activity.lnBanner.getVisibility());
        assertEquals(View.GONE, activity.lnNative.getVisibility());
        InterInAppMAX.getInstance().showInterstitial(activity, next);
        IntersSplash.getInstance().loadAndShow(activity, next);
        OpenAdMAX.getInstance().showOpenAds(activity, next);
        NativeFull.getInstance().showNative(activity, activity.lnNative, () -> changes++);
        OpenAdsAM.getOpenAdsUtils().showOpenAds(activity, next);
        // One call each from the interstitial, splash, open, full native and AdMob open flows: 5.
        assertEquals(5, changes);
        RewardMAX.getInstance().showReward(activity, next);
        // Rewarded does not move on; it shows a toast, and no dialog opens for any flow.
        assertEquals("Error!", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void interstitialMovesOnAtOnceWhenTooSoonOrStillLoading() {
        ExampleActivity activity = start();
        InterInAppMAX.getInstance().showInterstitial(activity, next);
        pastShowDelay();
        // A second call straight after a show moves on at once, counting 2 calls but only 1 dialog
        // and 1 stored show.
        InterInAppMAX.getInstance().showInterstitial(activity, next);
        assertEquals(2, changes);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(1, FirebaseQuery.getCountShow(activity));

        // A zero gap lets the next interstitial show right after the last one.
        preferences().edit().putString(FirebaseQuery.TIME_SHOW_INTERS, "0").commit();
        InterInAppMAX.getInstance().showInterstitial(activity, next);
        pastShowDelay();
        assertEquals(3, changes);
        assertEquals(2, FirebaseQuery.getCountShow(activity));

        InterInAppMAX.getInstance().loadInterstitial(activity);
        // The new load has not yet answered, as nothing idled, so the show is skipped: 4 calls,
        // still 2 dialogs.
        InterInAppMAX.getInstance().showInterstitial(activity, next);
        assertEquals(4, changes);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void bannerAndNativesFallBackToAdMob() {
        // Only MAX loads fail, so each banner and native slot fills from AdMob.
        MaxStandIn.failLoads = true;
        ExampleActivity activity = start();
        assertTrue(activity.lnBanner.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_banner).getVisibility());
        assertTrue(activity.lnNative.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_native).getVisibility());

        activity.lnNative.removeAllViews();
        // The center native falls back as well.
        NativeCenterMAX.getInstance().showNative(activity, activity.lnNative);
        idle();
        assertTrue(activity.lnNative.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void bannerAndNativeHideWhenAdMobFailsToo() {
        MaxStandIn.failLoads = true;
        // With both networks failing, the slots hide instead of staying as placeholders.
        MobileAdsStandIn.failLoads = true;
        ExampleActivity activity = start();
        assertGone(activity, R.id.shimmer_banner, activity.lnBanner);
        assertGone(activity, R.id.shimmer_native, activity.lnNative);
    }

    @Test
    public void fullScreenAdsFallBackToAdMob() {
        MaxStandIn.failLoads = true;
        ExampleActivity activity = start();
        // A MAX failure during start() left an AdMob interstitial already loaded.
        assertNotNull(IntersInAM.getInstance().interstitialAd);
        InterInAppMAX.getInstance().showInterstitial(activity, next);
        pastShowDelay();
        assertEquals(1, changes);
        assertWhiteDialogClosed();

        // The splash and open flows also fall back and move on once each, reaching 3.
        IntersSplash.getInstance().loadAndShow(activity, next);
        idle();
        pastShowDelay();
        assertEquals(2, changes);

        OpenAdMAX.getInstance().showOpenAds(activity, next);
        idle();
        pastShowDelay();
        assertEquals(3, changes);

        int shown = ShadowDialog.getShownDialogs().size();
        // Each resume show clears the flag, so it is set again before each try; each try adds one
        // dialog.
        FirebaseQuery.setHomeResume(activity, true);
        OpenAdMAX.getInstance().showOpenResume(activity);
        idle();
        pastShowDelay();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertWhiteDialogClosed();
        assertFalse(FirebaseQuery.getHomeResume(activity));

        FirebaseQuery.setHomeResume(activity, true);
        OpenAdMAX.getInstance().showOpenResume(activity);
        idle();
        pastShowDelay();
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void fullScreenAdsThatFailToShowCloseTheirDialog() {
        ExampleActivity activity = start();
        // Set after start() so loads succeed and only the shows fail.
        MaxStandIn.failShows = true;
        InterInAppMAX.getInstance().showInterstitial(activity, next);
        pastShowDelay();
        assertEquals(1, changes);
        IntersSplash.getInstance().loadAndShow(activity, next);
        OpenAdMAX.getInstance().showOpenAds(activity, next);
        RewardMAX.getInstance().showReward(activity, next);
        pastShowDelay();
        pastShowDelay();
        // The interstitial, splash and open flows moved on once each, but the rewarded flow did
        // not, so 3 and not 4.
        assertEquals(3, changes);
        FirebaseQuery.setHomeResume(activity, true);
        OpenAdMAX.getInstance().showOpenResume(activity);
        idle();
        pastShowDelay();
        pastShowDelay();
        // Every dialog opened for a failed show, including the resume one, was closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void interstitialGoesToAdMobOnlyWhenMaxIsOff() {
        // With MAX off, the interstitial loads from AdMob even though MAX loads would succeed.
        preferences().edit().putBoolean(FirebaseQuery.ENABLE_MAX, false).commit();
        start();
        assertNotNull(IntersInAM.getInstance().interstitialAd);
    }

    @Test
    public void nativeFullReportsWhenNoAdLoads() {
        MaxStandIn.failLoads = true;
        ExampleActivity activity = start();
        activity.lnNative.removeAllViews();
        // The shimmer is shown again so the test can prove the failure path hides it.
        activity.findViewById(R.id.shimmer_native).setVisibility(View.VISIBLE);
        NativeFull.getInstance().showNative(activity, activity.lnNative, () -> changes++);
        idle();
        // The callback runs even though no ad bound, so the caller is not left waiting.
        assertEquals(1, changes);
        assertEquals(0, activity.lnNative.getChildCount());
        assertGone(activity, R.id.shimmer_native, activity.lnNative);
    }

    @Test
    public void rewardWithNoAdLoadedSaysError() {
        MaxStandIn.failLoads = true;
        ExampleActivity activity = start();
        RewardMAX.getInstance().showReward(activity, next);
        pastShowDelay();
        // Nothing is loaded, so the flow shows a toast, opens no dialog and never calls back.
        assertEquals("Error!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, changes);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // failLoads is still set; the flow then shows a dialog, closes it and gives a different
        // toast, still without calling back.
        RewardMAX.getInstance().loadReward(activity);
        RewardMAX.getInstance().showReward(activity, next);
        pastShowDelay();
        assertEquals("Ready Error!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, changes);
        assertWhiteDialogClosed();
    }

    @Test
    public void rewardGoesOnlyToAUserWhoEarnsIt() {
        ExampleActivity activity = start();
        // The user closes the ad before the reward, so the dialog opens and closes but the
        // callback never runs.
        MaxStandIn.skipRewards = true;
        RewardMAX.getInstance().showReward(activity, next);
        pastShowDelay();
        assertEquals(0, changes);
        assertWhiteDialogClosed();
    }

    @Test
    public void openAdOnResumeWaitsForItsConditions() {
        ExampleActivity activity = start();
        OpenAdMAX resume = OpenAdMAX.getInstance();
        // Three blocked cases, one at a time: the flag is false, resume ads are off, and an
        // interstitial is on screen.
        FirebaseQuery.setHomeResume(activity, false);
        resume.showOpenResume(activity);
        FirebaseQuery.setHomeResume(activity, true);
        preferences().edit().putBoolean(FirebaseQuery.RESUME_ADS, false).commit();
        resume.showOpenResume(activity);
        preferences().edit().remove(FirebaseQuery.RESUME_ADS).commit();
        InterInAppMAX.getInstance().isShowInters = true;
        resume.showOpenResume(activity);
        idle();
        pastShowDelay();
        // None of the three opened a dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        InterInAppMAX.getInstance().isShowInters = false;
        resume.showOpenResume(activity);
        // A second call before the first ad answers adds nothing: two calls, one dialog.
        resume.showOpenResume(activity);
        idle();
        pastShowDelay();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
