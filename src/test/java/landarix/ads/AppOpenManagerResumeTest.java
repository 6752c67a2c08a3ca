/*
 * Tests the app-open managers AppOpenManagerResume and AppOpenManagerResume2. Each is built for
 * one activity with a load listener and registered for activity lifecycle callbacks, as a game
 * activity does. Loads counts load results, and several managers may share one Loads. The tests
 * cover a load on resume, no second fetch while an ad is held, reload after dismissal, and a
 * showing Resume ad blocking other Resume instances. They also cover dropping and reloading ads
 * that fail to show, and two Resume2 ads showing at once.
 */
package landarix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.renleria.puzzlegames.Launch.closeLatestAd;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.renleria.puzzlegames.AppClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The resume app-open ads of a game screen. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerResumeTest {
    private final Loads loads = new Loads();
    private ActivityController<Activity> screen;

    static class Loads implements AppOpenAdOnLoadListener {
        int loaded, failed;

        public void onAdLoaded() {
            loaded++;
        }

        public void onAdLoadedFailed() {
            failed++;
        }
    }

    @Before
    public void gameScreen() {
        AppClass.onCreatedShowed = true; // the launch ad has had its turn
        // Only created, so each test can register its manager before start and resume.
        screen = Robolectric.buildActivity(Activity.class).create();
    }

    /** As a game activity does: the manager hears the activity callbacks before the screen starts. */
    private <T extends Application.ActivityLifecycleCallbacks> T registered(T manager) {
        screen.get().getApplication().registerActivityLifecycleCallbacks(manager);
        return manager;
    }

    @Test
    public void resumeAdLoadsShowsAndReloadsAfterDismissalAndBlocksOtherInstances() {
        AppOpenManagerResume manager = registered(new AppOpenManagerResume(screen.get(), loads));
        // No fetchAd call here: the registered manager starts the load when it hears the screen
        // start or resume.
        screen.start().resume();
        assertFalse(manager.showAdIfAvailable());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, loads.loaded);
        // fetchAd while an ad is held requests nothing, so the count stays at one.
        manager.fetchAd();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, loads.loaded);

        assertTrue(manager.showAdIfAvailable());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // This instance holds its own ad, yet cannot show while the first instance's ad is on
        // screen. The showing state is therefore shared between instances.
        AppOpenManagerResume other = registered(new AppOpenManagerResume(screen.get(), new Loads()));
        other.fetchAd();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(other.showAdIfAvailable());

        // Dismissal reloads the first manager, giving the second loaded report, and frees the
        // other instance to show.
        assertFalse(closeLatestAd().isShowing());
        assertEquals(2, loads.loaded);
        assertTrue(other.showAdIfAvailable());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        closeLatestAd();
    }

    @Test
    public void resumeAdLoadFailureReachesTheListener() {
        // Offline, the single fetch ends in exactly one failure report and no ad.
        shadowOf((ConnectivityManager) screen.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppOpenManagerResume manager = registered(new AppOpenManagerResume(screen.get(), loads));
        screen.start().resume();
        manager.fetchAd();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, loads.loaded);
        assertEquals(1, loads.failed);
        assertFalse(manager.showAdIfAvailable());
    }

    @Test
    public void resumeAdsThatFailToShowAreDroppedAndReloaded() {
        // Not yet registered for activity callbacks, so there is no activity to show on.
        AppOpenManagerResume manager = new AppOpenManagerResume(screen.get(), loads);
        AppOpenManagerResume2 manager2 = new AppOpenManagerResume2(screen.get(), loads);
        manager.fetchAd();
        manager2.fetchAd();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Both calls return true although no activity can take the ads. Each failure then drops
        // its ad and fetches again. Two managers times one fetch and one reload gives four loaded
        // reports.
        assertTrue(manager.showAdIfAvailable());
        assertTrue(manager2.showAdIfAvailable());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(4, loads.loaded);
    }

    @Test
    public void secondResumeAdShowsBesideAnotherInstancesAd() {
        AppOpenManagerResume2 manager = registered(new AppOpenManagerResume2(screen.get(), loads));
        AppOpenManagerResume2 other = registered(new AppOpenManagerResume2(screen.get(), loads));
        screen.start().resume();
        manager.fetchAd();
        other.fetchAd();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, loads.loaded);

        // The first show uses up this manager's ad, so a second call returns false.
        assertTrue(manager.showAdIfAvailable());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(manager.showAdIfAvailable());
        // A Resume2 instance is not blocked by another instance's showing ad, so two dialogs are
        // on screen.
        assertTrue(other.showAdIfAvailable());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // The latest dialog is the other instance's ad. Closing it reloads only that manager,
        // giving three reports, and the other instance holds an ad again.
        closeLatestAd();
        assertEquals(3, loads.loaded);
        assertTrue(other.isAdAvailable());
    }
}
