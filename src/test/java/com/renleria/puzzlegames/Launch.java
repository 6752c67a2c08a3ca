/*
 * Holds start-up steps that other tests reuse. AppClassTest calls createProviders before its first
 * activity, and the app-open tests call closeLatestAd to end each ad they show. start runs the
 * whole launch: providers, one activity through create, start and resume, then exactly one round
 * trip of main-looper time.
 */
package com.renleria.puzzlegames;

import android.app.Activity;
import android.app.Dialog;

import androidx.startup.InitializationProvider;

import com.flurry.android.agent.FlurryContentProvider;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app on Robolectric (see README): the host creates AppClass from the manifest, a plain
 * Activity stands for the first game screen, and the app-open ad fetched at start shows on it.
 * Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** A built app creates the manifest's providers as it starts; Robolectric leaves that to the caller. */
    public static void createProviders() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.renleria.puzzlegames.androidx-startup");
        Robolectric.setupContentProvider(FlurryContentProvider.class, "com.renleria.puzzlegames.FlurryContentProvider");
    }

    /**
     * Closes the latest shown app-open ad as its user does. Tests close each ad that they show, as
     * the managers' showing flags outlive a test.
     */
    public static Dialog closeLatestAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        // android.R.id.closeButton is the id that the shown app-open ad gives its close button.
        ad.findViewById(android.R.id.closeButton).performClick();
        // Idling runs the dismissal callbacks, and lets any reload they start answer, before the
        // dialog is returned.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return ad;
    }

    @Test
    public void start() {
        createProviders();
        Robolectric.buildActivity(Activity.class).setup();
        // Exactly the delay that every ad answer takes, so a load started during setup has
        // answered when this returns.
        ShadowLooper.idleMainLooper(AdRequest.ROUND_TRIP_MILLIS, TimeUnit.MILLISECONDS);
    }
}
