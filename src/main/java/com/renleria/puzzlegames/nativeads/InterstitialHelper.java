/*
 * Wraps one full-screen native interstitial view from the activity layout: it loads an ad into it
 * at startup, shows it on request when loaded, and otherwise starts another load. The view
 * reference is the shared state, looked up lazily and cleared when the view reports closing. Set
 * the listener interface before loading or back presses, since those paths call it.
 */
package com.renleria.puzzlegames.nativeads;

import android.app.Activity;
import android.util.Log;

import com.renleria.puzzlegames.R;

public class InterstitialHelper {
    public Activity activityInstance = null;

    InterstitialHelperInterface interstitialHelperInterface;
    AdMobNativeFullScreenInterstitial adMobNativeFullScreenInterstitial;

    public InterstitialHelper(Activity _activity) {
        activityInstance = _activity;
    }

    public interface InterstitialHelperInterface {
        void ImageUseInterstitialFinished();
        void InterstitialClosed();
        void OnNativeOpened();
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface _interface) {
        interstitialHelperInterface = _interface;
    }


    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }


    /**
     * Returns true only if an ad was already loaded and is now shown; both arguments go unused
     * here.
     */
    public boolean CallInterstitial(Activity _activity, String _place) {

        if(CustomNativeInterstitialReadyAnPlayed()) return true;

        return false;
    }

    private void loadNativeFullScreenInterstitial(){
        if( activityInstance !=null) {
            // Lookup and listener binding happen once per reference; after a close clears the
            // field, the next load repeats them.
            if(adMobNativeFullScreenInterstitial==null) {
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialLoaded() {

                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void onInterstitialClosed() {
                        Log.e("!!!", "i onInterstitialClosed");
                        adMobNativeFullScreenInterstitial.CloseInterstititial();
                        // With the field cleared, the next show request misses and starts a fresh
                        // load with a new listener.
                        adMobNativeFullScreenInterstitial = null;

                    }

                    @Override
                    public void onInterstitialFailedToLoad() {

                    }

                    @Override
                    public void OnNativeOpened() {
                        Log.e("!!!", "i OnNativeOpened");
                        interstitialHelperInterface.OnNativeOpened();
                    }
                });
            }
            // Runs on every call, so a repeated load request reloads the same view.
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); //Native Full Screen

        }
    }


    private boolean CustomNativeInterstitialReadyAnPlayed() {

        if(adMobNativeFullScreenInterstitial!=null&&
                adMobNativeFullScreenInterstitial.isNativeAdLoaded()){
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        }else{
            // A miss starts a load so a later call may find an ad ready.
            loadNativeFullScreenInterstitial();
        }
        return false;
    }


    public boolean onBackPressed() {
        // The listener hears this on every back press, even when nothing is shown.
        interstitialHelperInterface.InterstitialClosed();
        if(adMobNativeFullScreenInterstitial!=null&&adMobNativeFullScreenInterstitial.isVisible()){
            adMobNativeFullScreenInterstitial.CloseInterstititial();
            // True tells the caller that closing the ad consumed the back press.
            return true;
        }
        return false;
    }

    public boolean isShown(){
        return  (adMobNativeFullScreenInterstitial!=null&&adMobNativeFullScreenInterstitial.isVisible());
    }

}
