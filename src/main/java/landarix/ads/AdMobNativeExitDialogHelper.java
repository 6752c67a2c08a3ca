/*
 * Loads a native ad into the exit dialog view that the activity's layout holds under
 * R.id.native_exit_dialog, shows it when asked and passes load and open events on to an
 * InterstitialHelperInterface. LoadAllInterstititalsOnStart starts the first load.
 * CallInterstitial shows the ad if it is loaded; if not, it starts another load and reports false.
 * The dialog view is looked up and given its listener only while the helper holds no reference to
 * it, and a close from the ad clears that reference. setInterstitialHelperInterface has to be
 * called before a load finishes or the ad is opened, because both callbacks use that interface.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.renleria.puzzlegames.BuildConfig;
import com.renleria.puzzlegames.R;

public class AdMobNativeExitDialogHelper {
    /**
     * Set to true when CallInterstitial shows the ad and set to false by closeAdmobNative.
     * isShowed() reads the dialog's own flag instead.
     */
    public boolean showed = false;
    AdMobNativeExitDialog adMobNativeExitDialog;
    public Activity activityInstance = null;
    InterstitialHelperInterface interstitialHelperInterface;
    /**
     * True from the moment a load request is sent until the dialog reports that the ad loaded or
     * failed to load.
     */
    public boolean isLoading = false;


    public AdMobNativeExitDialogHelper(Activity act) {
        activityInstance = act;
    }


    public boolean isLoading() {
        return isLoading;
    }



    public void setInterstitialHelperInterface(InterstitialHelperInterface interfaceObject){
        this.interstitialHelperInterface = interfaceObject;
    }

    public void LoadAllInterstititalsOnStart(){
        loadNativeFullScreenInterstitial();
    }

    /**
     * Returns true only when a loaded ad was shown just now. A false result means a new load has
     * already been started, so the caller should go on without an ad.
     */
    public boolean CallInterstitial(Activity activity,String tag){
       if(CustomNativeInterstitialReadyAnPlayed()){
            showed = true;
            return true;
        }
        else {
            return false;
        }

    }

    public void closeAd(){

    }

    /**
     * Does nothing until the dialog view has been looked up by a load.
     */
    public void closeAdmobNative(){
        if(adMobNativeExitDialog!=null){
            showed = false;
            adMobNativeExitDialog.CloseInterstititial();
        }
    }

    public boolean isShowed() {
        if(adMobNativeExitDialog!=null){
            return adMobNativeExitDialog.showed;
        }else {
            return false;
        }
    }

    private void loadNativeFullScreenInterstitial()
    {
        if(activityInstance!=null){
            // Once onInterstitialClosed clears the reference, the next load looks the view up by
            // id again and attaches a new listener.
            if(adMobNativeExitDialog == null){
                adMobNativeExitDialog = activityInstance.findViewById(R.id.native_exit_dialog);
                adMobNativeExitDialog.setAdMobNativeFullScreenInterface(new AdMobNativeExitDialog.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialLoaded()
                    {
                        isLoading = false;
                        interstitialHelperInterface.OnNativeLoaded();
                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void onInterstitialClosed()
                    {
                        // The reference is dropped after closing, so the next load fetches the
                        // view again.
                        adMobNativeExitDialog.CloseInterstititial();
                        adMobNativeExitDialog = null;
                    }
                    @Override
                    public void onInterstitialFailedToLoad() {
                        isLoading = false;
                        Log.e("!!!!!", "onInterstitialFailedToLoad: " );
                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();
                    }
                });
            }
            // Every call sends a new request, even when an ad is already loaded.
            isLoading = true;
            adMobNativeExitDialog.LoadNativeAd(activityInstance,BuildConfig.ADMOB_EXIT_NATIVE);
        }

    }



    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeExitDialog != null && adMobNativeExitDialog.isNativeAdLoaded()) {
            adMobNativeExitDialog.ShowInterstitial();
        return true;
        }
        else
        {
            loadNativeFullScreenInterstitial();
            return false;
        }
    }




    /**
     * Returns true when it used the back press to close a visible dialog, so the caller should not
     * handle the press any further.
     */
    public boolean onBackPressed(){
        if(adMobNativeExitDialog !=null && adMobNativeExitDialog.isVisible()){
            adMobNativeExitDialog.CloseInterstititial();
            return true;
        }
        return false;
    }


    /**
     * Within this class, only OnNativeLoaded and OnNativeOpened are ever called.
     */
    public  interface  InterstitialHelperInterface{
        void ImageUseInterstitialFinished();
        void InterstitialClosed();
        void OnNativeOpened();
        void OnNativeLoaded();
    }

}
