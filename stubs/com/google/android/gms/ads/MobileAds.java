// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (see README):
// only the members that this project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Nothing is initialised: the listener just runs on the next main-looper turn.
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i(AdRequest.LOG_TAG, "MobileAds initialised");
            listener.onInitializationComplete(new InitializationStatus() {
            });
        });
    }
}
