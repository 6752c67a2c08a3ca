/*
 * Both callbacks are counted per listener in the resume app-open ad tests.
 */
package landarix.ads;

/**
 * Hears how each load of a resume app-open ad ended: exactly one of the two per request.
 */
public interface AppOpenAdOnLoadListener {
    void onAdLoaded();
    void onAdLoadedFailed();
}
