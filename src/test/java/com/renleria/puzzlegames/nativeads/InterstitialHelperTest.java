/*
 * Drives InterstitialHelper against a real AdMobNativeFullScreenInterstitial set as a plain
 * activity's content. Events counts the helper's closed and opened reports. Each ad answer is
 * delayed 500 ms, so every reload is followed by a second of main-looper time before the next show
 * is expected to succeed.
 */
package com.renleria.puzzlegames.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renleria.puzzlegames.AppClass;
import com.renleria.puzzlegames.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The native full-screen interstitial of a game screen. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperTest {
    private final Events events = new Events();
    private Activity screen;
    private AdMobNativeFullScreenInterstitial view;

    static class Events implements InterstitialHelper.InterstitialHelperInterface {
        int closed, opened;

        public void ImageUseInterstitialFinished() {
        }

        public void InterstitialClosed() {
            closed++;
        }

        public void OnNativeOpened() {
            opened++;
        }
    }

    @Before
    public void gameScreenWithTheView() {
        AppClass.onCreatedShowed = true; // the launch ad has had its turn
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Built in code with no attributes and given the layout id, so it stands where a game
        // layout would place it.
        view = new AdMobNativeFullScreenInterstitial(screen, null);
        view.setId(R.id.native_fullscreen_interstitial);
        screen.setContentView(view);
    }

    @Test
    public void interstitialShowsOnceLoadedOpensClosesAndLoadsAgain() {
        InterstitialHelper helper = new InterstitialHelper(screen);
        helper.setInterstitialHelperInterface(events);
        helper.LoadAllInterstititalsOnStart();
        // False right after the load starts: the answer is still half a second away.
        assertFalse(helper.CallInterstitial(screen, "level"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(helper.CallInterstitial(screen, "level"));
        assertTrue(helper.isShown());
        // A click on the call-to-action reaches the helper's listener as OnNativeOpened.
        view.findViewById(R.id.native_call_to_action).performClick();
        assertEquals(1, events.opened);

        // Closing by the button hides the view and clears the ad, so a show fails until another
        // load has answered.
        view.findViewById(R.id.native_close).performClick();
        assertFalse(helper.isShown());
        assertFalse(helper.CallInterstitial(screen, "level"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(helper.CallInterstitial(screen, "level"));

        // While shown, back closes the ad and returns true; once hidden, back returns false and is
        // left to the screen.
        assertTrue(helper.onBackPressed());
        assertFalse(helper.isShown());
        assertFalse(helper.onBackPressed());
        // One close by the button and one by back press.
        assertEquals(2, events.closed);
        assertFalse(helper.CallInterstitial(screen, "level"));
    }

    @Test
    public void withoutAnActivityNothingLoads() {
        // With a null activity, nothing is requested, so even after a full second the view holds
        // no ad.
        InterstitialHelper helper = new InterstitialHelper(null);
        helper.LoadAllInterstititalsOnStart();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(helper.CallInterstitial(null, "level"));
        assertFalse(view.isNativeAdLoaded());
    }
}
