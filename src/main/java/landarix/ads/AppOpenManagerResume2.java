/*
 * Works like AppOpenManagerResume, but loads app-open ads for the AdMob_App_Open_Resume2 unit and
 * keeps its showing flag per instance. fetchAd caches one ad at a time and tells the
 * AppOpenAdOnLoadListener whether the load worked. showAdIfAvailable shows the cached ad on
 * currentActivity, or fetches one when none can be shown. Dismissing the ad or failing to show it
 * clears the cache and starts a new load. The object observes the process lifecycle from
 * construction until its own activity is destroyed.
 */
package landarix.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.renleria.puzzlegames.BuildConfig;

public class AppOpenManagerResume2 implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID2 = BuildConfig.AdMob_App_Open_Resume2;

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final Activity myActivity;
    private Activity currentActivity;

    /**
     * An instance field, unlike the static flag in AppOpenManagerResume. A showing ad here blocks
     * only this instance.
     */
    private boolean isShowingAd = false;
    private AppOpenAdOnLoadListener appOpenAdOnLoadListener;


    /**
     * Only the process lifecycle observer is registered here. currentActivity is set only if this
     * object is also registered as Application activity callbacks.
     */
    public AppOpenManagerResume2(Activity myActivity, AppOpenAdOnLoadListener appOpenAdOnLoadListener) {
        this.myActivity = myActivity;
        this.appOpenAdOnLoadListener = appOpenAdOnLoadListener;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns false, after calling fetchAd, when no ad is cached or one is already showing.
     * Example: with no ad cached, it returns false and starts a load, and the listener hears the
     * result later.
     */
    public boolean showAdIfAvailable() {

        if(!(!isShowingAd && isAdAvailable())) {
            Log.e("AdsTest453","On test.");
            fetchAd();
            return false;
        }
        Log.e("AdsTest453","Will show ad.   resume");
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        AppOpenManagerResume2.this.appOpenAd = null;
                        // The flag is cleared first and a new load follows, so the next call can
                        // show a new ad.
                        isShowingAd = false;
                        fetchAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // The failed ad can't be shown again: drop it and load another.
                        AppOpenManagerResume2.this.appOpenAd = null;
                        // The ad that failed is thrown away and a replacement is requested.
                        fetchAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Set on the SDK's shown callback, not at the show() call.
                        isShowingAd = true;
                    }
                };
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        // Shown on the activity most recently started or resumed.
        appOpenAd.show(currentActivity);
        return true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.e("TestNewAds123", "onStart");
    }

    public void fetchAd() {
        Log.e("AdsLoaded123","start");
        // Only a cached ad stops the request. A load still in progress does not, so repeated calls
        // send more requests.
        if (isAdAvailable()) {
            return;
        }
        Log.e("AdsLoaded123","start2");
        // Each fetch installs a new callback in place of the old one.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        // Called when an app open ad has loaded.
                        appOpenAd = ad;
                        // The ad is stored before the listener runs, so the listener sees
                        // isAdAvailable() as true.
                        appOpenAdOnLoadListener.onAdLoaded();
                        Log.e("loadAds","onResume2  -  onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        super.onAdFailedToLoad(loadAdError);
                        // Nothing is cached after a failure, so the next showAdIfAvailable fetches
                        // again.
                        appOpenAdOnLoadListener.onAdLoadedFailed();
                        Log.e("loadAds","onResume2  -  onAdFailedToLoad");
                    }
                };
        AdRequest request = getAdRequest();
        // Uses myActivity as the load context and asks for portrait orientation.
        AppOpenAd.load(
                myActivity, AD_UNIT_ID2, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        Log.e("AdsLoaded123","end");

    }


    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * True from a successful load until the ad is dismissed or fails to show.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A destroyed activity is never kept as the target for show().
        if (currentActivity == activity) {
            currentActivity = null;
        }
        if (activity == myActivity) {
            // Ends the process lifecycle observation tied to the owning activity.
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        }
    }
}
