/*
 * Runs the app's Application class under Robolectric and checks its start-up and its launch
 * app-open ad. The state lives in statics that outlive a test: AppClass.appOpenManager and the
 * once-per-process flag AppClass.onCreatedShowed. Every ad answer arrives
 * AdRequest.ROUND_TRIP_MILLIS (500 ms) after its request, so each test idles the main looper for
 * one second before checking loads or shows. A shown launch ad is a Dialog, read back through
 * ShadowDialog.
 */
package com.renleria.puzzlegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renleria.puzzlegames.Launch.closeLatestAd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The app starts, and its app-open ad shows on the first activity. */
@RunWith(RobolectricTestRunner.class)
public class AppClassTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() {
        // Lowered before each test, as a fresh process would start, so one test's shown ad cannot
        // block the next.
        AppClass.onCreatedShowed = false;
    }

    private static boolean logged(String tag, String message) {
        // Passes if any line logged under the tag contains the message as a substring.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(message));
    }

    @Test
    public void appStartInstallsMultiDexStartsAdsAndFlurry() {
        assertTrue(app instanceof AppClass);
        assertTrue(logged("MultiDex", "Installing application"));
        // Flurry's start is detected by the default uncaught exception handler now being a
        // com.flurry class.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("com.flurry"));
        assertNotNull(AppClass.appOpenManager);
        // Before the main looper runs, neither initialisation nor any load has answered, so no ad
        // can be available yet.
        assertFalse(AppClass.appOpenManager.isAdAvailable());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(logged("Ads", "MobileAds initialised"));
        // One second covers both the initialisation post and the 500 ms load round trip.
        assertTrue(AppClass.appOpenManager.isAdAvailable());
    }

    @Test
    public void launchAdShowsOnceOnTheFirstActivityAndClosingClearsIt() {
        // Providers are created first, as a built app does before its first activity starts.
        Launch.createProviders();
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(logged("TestNewAds123", "onStart"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(AppClass.onCreatedShowed);
        // While it shows, no other does, even with the once-only flag down.
        AppClass.onCreatedShowed = false;
        AppClass.appOpenManager.showAdIfAvailable();
        // Restored at once so the flag still records that the launch ad has shown.
        AppClass.onCreatedShowed = true;
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // closeLatestAd clicks the ad's close button. Dismissal drops the shown ad, so none is
        // available right after.
        assertFalse(closeLatestAd().isShowing());
        assertFalse(AppClass.appOpenManager.isAdAvailable());

        // Not a second time in the process: the new ad is fetched and kept.
        AppClass.appOpenManager.showAdIfAvailable();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(AppClass.appOpenManager.isAdAvailable());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void launchAdLoadedBeforeAnyActivityWaitsForOne() {
        // The ad arrives while no activity exists, so nothing can show it and the flag stays down.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(AppClass.onCreatedShowed);
        Robolectric.buildActivity(Activity.class).setup();
        AppClass.appOpenManager.showAdIfAvailable();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        closeLatestAd();
    }

    @Test
    public void launchAdShowsOnTheNewerActivityWhenAnOlderOneIsDestroyed() {
        // The older activity is destroyed before the load answers, so the ad must show on the
        // remaining newer one.
        ActivityController<Activity> older = Robolectric.buildActivity(Activity.class).setup();
        Robolectric.buildActivity(Activity.class).setup();
        older.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        closeLatestAd();
    }

    @Test
    public void noAdsPurchaseKeepsTheLaunchAdAway() {
        // With the purchase flag true, the ad is still fetched but never shown, and the once-only
        // flag stays down.
        app.getSharedPreferences("AdsPreferences", Context.MODE_PRIVATE).edit().putBoolean("NoAdsAS", true).commit();
        Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(AppClass.appOpenManager.isAdAvailable());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertFalse(AppClass.onCreatedShowed);
    }

    @Test
    public void offlineNothingLoadsOrShows() {
        // With no active network every request fails after its round trip, so nothing becomes
        // available.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(AppClass.appOpenManager.isAdAvailable());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
