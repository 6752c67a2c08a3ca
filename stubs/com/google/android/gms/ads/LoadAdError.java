// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (see README):
// why an ad failed to load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * The SDK's LoadAdError also carries a code, domain and response info.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
