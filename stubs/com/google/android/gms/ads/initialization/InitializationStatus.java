// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (see README):
// the state of the SDK handed to OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

/**
 * The SDK's status also reports each adapter's state.
 */
public interface InitializationStatus {
}
