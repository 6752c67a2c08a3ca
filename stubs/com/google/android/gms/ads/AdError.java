// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (see README):
// why an ad failed to load or to show.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * The SDK's AdError also carries a code and a domain.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
