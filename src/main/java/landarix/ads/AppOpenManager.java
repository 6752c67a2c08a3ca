package landarix.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.renleria.puzzlegames.AppClass;
import com.renleria.puzzlegames.BuildConfig;

/**
 * Process-wide app-open ad manager. It tracks the current activity through lifecycle callbacks and
 * shows one cached ad, unless ads were removed by purchase.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = BuildConfig.AdMob_App_Open;
    private boolean createAppShowed = false;

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final AppClass myApplication;
    private Activity currentActivity;

    /**
     * Static, so the showing state is shared by every instance of this class.
     */
    private static boolean isShowingAd = false;

    SharedPreferences sharedpreferences;


    public AppOpenManager(AppClass myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * An ad is shown only if none is showing, one is cached, an activity is there to show it on,
     * "NoAdsAS" is false and AppClass.onCreatedShowed is false. In every other case a fetch is made
     * instead, and that fetch does nothing while an ad is already cached.
     */
    public void showAdIfAvailable() {

        sharedpreferences = myApplication.getApplicationContext().getSharedPreferences("AdsPreferences", Context.MODE_PRIVATE);

        boolean noAdsBought;
        noAdsBought = sharedpreferences.getBoolean("NoAdsAS", false);

        Log.e("NoAdsBought","NoAdsBought  "+ noAdsBought);

        if(!(!isShowingAd && isAdAvailable() && currentActivity != null && !noAdsBought && !AppClass.onCreatedShowed)) {
            Log.e("AdsTest453","On test.");
            fetchAd();
            return;
        }

        Log.e("AdsTest453","Will show ad.");

        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        AppOpenManager.this.appOpenAd = null;
                        isShowingAd = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isShowingAd = true;
                    }
                };
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        // The ad is shown on currentActivity, which is set by the started and resumed callbacks
        // and cleared when that activity is destroyed.
        appOpenAd.show(currentActivity);
        // Once this is set, every later call takes the fetch branch. No further ad shows while the
        // flag stays true.
        AppClass.onCreatedShowed = true;
        AppClass.onResumeFlag = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.e("TestNewAds123", "onStart");
    }

    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        // Called when an app open ad has loaded.
                        appOpenAd = ad;
                        // A freshly loaded ad goes straight into showAdIfAvailable, which still
                        // applies the activity, no-ads and once-only checks.
                        if(!createAppShowed) {
                            showAdIfAvailable();
                        }
                        Log.e("AdsLoaded123","ggggg");
                    }
                };
        AdRequest request = getAdRequest();
        // Requested in portrait orientation and loaded with the application context.
        AppOpenAd.load(
                myApplication, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }


    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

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
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
