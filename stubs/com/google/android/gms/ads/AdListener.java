// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (see README):
// what becomes of a native ad request and of a click on the ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }
}
