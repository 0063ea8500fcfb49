package com.tormero.android.ads;

/**
 * Listener for whether an ad loaded and when its display was tracked.
 */
public interface AdsCallback {
    /**
     * When an ad is successfully loaded.
     */
    void onAdLoaded();

    /**
     * When an ad fails to load.
     */
    void onAdFailedToload();

    /**
     * When an ad is loaded, and its corresponding displayed event has been tracked.
     */
    void onAdDisplayedEventTrackingHandled();
}
