// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (see README):
// what becomes of a full-screen ad once show is called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
