// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (see README):
// a request sends nothing: it answers later on the main thread, as a network round trip would, and
// fails when the device has no active network connection.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class AdRequest {
    public static final String LOG_TAG = "Ads";
    /** How much later than the call every answer comes. */
    public static final long ROUND_TRIP_MILLIS = 500;

    private AdRequest() {
    }

    /** Runs onLoaded, or onFailed when the device is offline by then, on the main thread after the round trip. */
    public void send(Context context, String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every answer here waits exactly ROUND_TRIP_MILLIS, not for a server. Tests idle the main
        // looper past 500 ms.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                Log.i(LOG_TAG, "Ad loaded for " + adUnitId);
                onLoaded.run();
            } else {
                LoadAdError error = new LoadAdError("No active network connection");
                Log.w(LOG_TAG, "Ad failed to load for " + adUnitId + ": " + error.getMessage());
                onFailed.accept(error);
            }
        }, ROUND_TRIP_MILLIS);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
