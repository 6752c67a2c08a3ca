// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (see README):
// the view that holds a native ad: a click on its registered call to action opens the ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A click on the call-to-action view, which must be set before setNativeAd, calls the ad
 * listener's onAdOpened.
 */
public class NativeAdView extends FrameLayout {
    private View callToActionView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(NativeAd nativeAd) {
        callToActionView.setOnClickListener(v -> nativeAd.adListener.onAdOpened());
    }
}
