/*
 * Starts the Google Mobile Ads SDK when the process starts, creates a shared app-open ad manager
 * and asks it to fetch an ad, then configures Flurry analytics with crash capture and performance
 * metrics.
 */
package com.renleria.puzzlegames;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import landarix.ads.AppOpenManager;

public class AppClass extends Application {
    /**
     * Static so other classes can reach the manager; it stays null until onCreate runs.
     */
    public static AppOpenManager appOpenManager;
    /**
     * Both flags start false, and nothing in this class changes them.
     */
    public static boolean onCreatedShowed = false;
    public static boolean onResumeFlag = false;

    public void onCreate() {
        super.onCreate();
        // The listener is empty, so the fetch below does not wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        appOpenManager = new AppOpenManager(this);
        appOpenManager.fetchAd();
        new FlurryAgent.Builder().withDataSaleOptOut(false).withCaptureUncaughtExceptions(true).withIncludeBackgroundSessionsInMetrics(true).withLogLevel(Log.ERROR).withPerformanceMetrics(FlurryPerformance.ALL).build(this, "YOUR_FLURRY_API_KEY");
    }

    /**
     * Runs before onCreate, so MultiDex is installed before any SDK classes load.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
