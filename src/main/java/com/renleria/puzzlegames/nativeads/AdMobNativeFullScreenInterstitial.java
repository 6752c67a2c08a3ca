/*
 * Loads one native ad through the ad loader and shows it as an overlay, reporting each step to a
 * single listener. A successful load stores the ad in nativeAd and reports loaded.
 * ShowInterstitial fills the headline, body and button from nativeAd, makes the view visible on
 * top and reports shown. CloseInterstititial hides the view and clears nativeAd, so every show
 * needs a new load.
 */
package com.renleria.puzzlegames.nativeads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renleria.puzzlegames.R;

/**
 * A native ad shown over the game screen as a full-screen interstitial. A game activity keeps this
 * view in its layout; it stays hidden until a loaded ad is shown.
 */
public class AdMobNativeFullScreenInterstitial extends FrameLayout {
    /**
     * The only receiver of every report. It must be set before a load starts or the close control
     * is clicked, because each callback calls it without a null check.
     */
    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    /**
     * Holds the ad from the latest successful load, or null when there is none or after
     * CloseInterstititial. A newer load replaces an ad that was never shown.
     */
    NativeAd nativeAd;

    /**
     * onInterstitalShown comes from ShowInterstitial and onInterstitialClosed from the close
     * control. The other three come from the ad loader's callbacks.
     */
    public interface AdMobNativeFullScreenInterface {
        void onInterstitialLoaded();
        void onInterstitalShown();
        void onInterstitialClosed();
        void onInterstitialFailedToLoad();
        void OnNativeOpened();
    }

    public AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.native_fullscreen_interstitial, this);
        setVisibility(GONE);
        // The close control only reports; the listener decides whether to close.
        findViewById(R.id.native_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adMobNativeFullScreenInterface.onInterstitialClosed();
            }
        });
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface _interface) {
        adMobNativeFullScreenInterface = _interface;
    }

    /**
     * Starts an asynchronous request and returns at once; the result reaches the listener later. A
     * call made before an answer arrives starts another request, and whichever ad arrives last is
     * kept.
     */
    public void LoadNativeAd(Activity activity, String adUnitId) {
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        nativeAd = ad;
                        adMobNativeFullScreenInterface.onInterstitialLoaded();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                    }

                    @Override
                    public void onAdOpened() {
                        adMobNativeFullScreenInterface.OnNativeOpened();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public boolean isNativeAdLoaded() {
        return nativeAd != null;
    }

    /**
     * Call only while isNativeAdLoaded is true, because nativeAd is read without a check. Showing
     * again before a close just refills the same views.
     */
    public void ShowInterstitial() {
        ((TextView) findViewById(R.id.native_headline)).setText(nativeAd.getHeadline());
        ((TextView) findViewById(R.id.native_body)).setText(nativeAd.getBody());
        Button callToAction = findViewById(R.id.native_call_to_action);
        callToAction.setText(nativeAd.getCallToAction());
        NativeAdView nativeAdView = findViewById(R.id.native_ad_view);
        // The button is registered as the call-to-action view before setNativeAd, as the ad SDK
        // expects, so that clicks on it count as ad clicks.
        nativeAdView.setCallToActionView(callToAction);
        nativeAdView.setNativeAd(nativeAd);
        setVisibility(VISIBLE);
        bringToFront();
        adMobNativeFullScreenInterface.onInterstitalShown();
    }

    /**
     * Hides the view and drops the shown ad, so the next show needs a new load. It does not report
     * onInterstitialClosed: the listener calls this from there.
     */
    public void CloseInterstititial() {
        setVisibility(GONE);
        nativeAd = null;
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }
}
