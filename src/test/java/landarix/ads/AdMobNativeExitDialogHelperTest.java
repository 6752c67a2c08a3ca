/*
 * Drives AdMobNativeExitDialogHelper against a real AdMobNativeExitDialog set as a plain
 * activity's content. Events counts OnNativeLoaded and OnNativeOpened; the other two callbacks are
 * not checked. The first test follows load, show, click, close, reload and a back-press close. The
 * second shows that an offline load still ends the loading state, with no loaded report.
 */
package landarix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.renleria.puzzlegames.AppClass;
import com.renleria.puzzlegames.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The native exit dialog of a game screen. */
@RunWith(RobolectricTestRunner.class)
public class AdMobNativeExitDialogHelperTest {
    private final Events events = new Events();
    private Activity screen;
    private AdMobNativeExitDialog view;
    private AdMobNativeExitDialogHelper helper;

    static class Events implements AdMobNativeExitDialogHelper.InterstitialHelperInterface {
        int loaded, opened;

        public void ImageUseInterstitialFinished() {
        }

        public void InterstitialClosed() {
        }

        public void OnNativeOpened() {
            opened++;
        }

        public void OnNativeLoaded() {
            loaded++;
        }
    }

    @Before
    public void gameScreenWithTheView() {
        AppClass.onCreatedShowed = true; // the launch ad has had its turn
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        view = new AdMobNativeExitDialog(screen, null);
        view.setId(R.id.native_exit_dialog);
        screen.setContentView(view);
        helper = new AdMobNativeExitDialogHelper(screen);
        helper.setInterstitialHelperInterface(events);
    }

    @Test
    public void exitDialogLoadsShowsOpensAndCloses() {
        helper.LoadAllInterstititalsOnStart();
        // isLoading turns true with the start call and false once an answer arrives, whether
        // success or failure.
        assertTrue(helper.isLoading());
        assertFalse(helper.CallInterstitial(screen, "exit"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(helper.isLoading());
        // One start call gives two loaded reports here, so a change in what the helper loads at
        // start shows up in this count.
        assertEquals(2, events.loaded);

        assertTrue(helper.CallInterstitial(screen, "exit"));
        // After a successful call, both the helper's public showed field and isShowed report the
        // shown state.
        assertTrue(helper.showed);
        assertTrue(helper.isShowed());
        view.findViewById(R.id.native_call_to_action).performClick();
        assertEquals(1, events.opened);
        // closeAdmobNative also hides the view, so the view's isVisible agrees with isShowed.
        helper.closeAdmobNative();
        assertFalse(helper.isShowed());
        assertFalse(view.isVisible());

        // The closed ad was dropped, so a show fails until the next load answers within the idled
        // second.
        assertFalse(helper.CallInterstitial(screen, "exit"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(helper.CallInterstitial(screen, "exit"));
        // While shown, back closes the dialog and returns true; once hidden, back returns false.
        assertTrue(helper.onBackPressed());
        assertFalse(helper.isShowed());
        assertFalse(helper.onBackPressed());
    }

    @Test
    public void failedLoadEndsLoadingOffline() {
        // No active network, so the request fails after its round trip.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        helper.LoadAllInterstititalsOnStart();
        assertTrue(helper.isLoading());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(helper.isLoading());
        // Failure gives no loaded report and leaves nothing to show.
        assertEquals(0, events.loaded);
        assertFalse(helper.CallInterstitial(screen, "exit"));
    }
}
