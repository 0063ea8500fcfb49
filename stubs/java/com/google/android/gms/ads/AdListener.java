// Stand-in for the GMS ads 20+ API (com.google.android.gms.ads), which no registry serves (play-services-ads 19.0.1 is on the class path):
// the 19.0.1 listener (whose methods the served SDK calls) with the 20+ onAdFailedToLoad(LoadAdError); a failure
// reported by code reaches the LoadAdError overload too.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdFailedToLoad(int errorCode) {
        onAdFailedToLoad(LoadAdError.forCode(errorCode));
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
