/*
 * Pairs a loading ad with the AdConfig chosen for it so both travel together. Both are set once in
 * the constructor and have no setters.
 */
package com.tormero.android.ads.data;

import com.tormero.android.ads.config.AdConfig;
import com.tormero.android.ads.service.dto.LoadingAd;

public class LoadingAdData {
    private LoadingAd loadingAd;
    private AdConfig adConfig;

    public LoadingAdData(LoadingAd loadingAd, AdConfig adConfig) {
        this.loadingAd = loadingAd;
        this.adConfig = adConfig;
    }

    public LoadingAd getLoadingAd() {
        return loadingAd;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }
}
