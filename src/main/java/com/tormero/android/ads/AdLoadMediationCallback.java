/*
 * Declares the methods for reporting a mediated ad load's outcome, start time and cancellation.
 */
package com.tormero.android.ads;

import android.view.View;

public interface AdLoadMediationCallback {
    long getRequestStartTime();
    void onAdFailedToLoad(int loadErrorCode);
    void onAdLoaded(View loadedAdView);
    boolean isLoadCancelled();
    void cancel();
}
