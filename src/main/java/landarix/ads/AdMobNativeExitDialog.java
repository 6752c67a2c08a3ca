/*
 * Adds a public showed flag to the full-screen native view. The flag is set after each show and
 * cleared after each close, so callers can read the state without asking the view.
 */
package landarix.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.renleria.puzzlegames.nativeads.AdMobNativeFullScreenInterstitial;

/**
 * The native ad shown when the player leaves the game: the same view as the full-screen
 * interstitial, which also tells whether it is showing.
 */
public class AdMobNativeExitDialog extends AdMobNativeFullScreenInterstitial {
    public boolean showed = false;

    public AdMobNativeExitDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void ShowInterstitial() {
        super.ShowInterstitial();
        // Set only after super returns, so listener code run from onInterstitalShown still sees
        // false.
        showed = true;
    }

    @Override
    public void CloseInterstititial() {
        super.CloseInterstititial();
        showed = false;
    }
}
