// Stand-in for the GMS ads 20+ API (com.google.android.gms.ads), which no registry serves (play-services-ads 19.0.1 is on the class path):
// the outcome of loading a full-screen ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
