package com.tormero.android.ads;

import com.tormero.android.ads.views.AdView;

/**
 * To register ad view instances.
 */
public interface AdDisplayer {
    /**
     * Hands each AdView to the implementer to show ads in.
     */
    void registerAdView(AdView adView);
}
