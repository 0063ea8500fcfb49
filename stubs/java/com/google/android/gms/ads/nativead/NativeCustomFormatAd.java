// Stand-in for the GMS ads 20+ API (com.google.android.gms.ads), which no registry serves (play-services-ads 19.0.1 is on the class path):
// a custom-format native ad and its listeners.
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {
    String getCustomFormatId();

    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    void recordImpression();

    void performClick(String assetName);

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
