// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (see README):
// a shown app-open ad is a full-screen window over the given activity with a close control.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        // The orientation argument is ignored, and only connectivity decides the load.
        adRequest.send(context, adUnitId, () -> loadCallback.onAdLoaded(new AppOpenAd(adUnitId)),
                loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        if (activity == null) {
            new Handler(Looper.getMainLooper()).post(() -> fullScreenContentCallback
                    .onAdFailedToShowFullScreenContent(new AdError("No activity to show the ad on")));
            return;
        }
        // Shown as a Dialog over the given activity, where the SDK opens its own ad activity.
        // Lifecycle callbacks therefore see no new activity here.
        Dialog window = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText("App-open ad: " + adUnitId);
        Button close = new Button(activity);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(v -> window.dismiss());
        content.addView(text);
        content.addView(close);
        window.setContentView(content);
        window.setOnShowListener(d -> {
            Log.i(AdRequest.LOG_TAG, "App-open ad shown on " + activity.getClass().getName());
            fullScreenContentCallback.onAdShowedFullScreenContent();
        });
        window.setOnDismissListener(d -> fullScreenContentCallback.onAdDismissedFullScreenContent());
        window.show();
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
