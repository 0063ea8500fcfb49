/*
 * Answers three ad feature-gate questions by delegating each one to the GateHelper given at
 * construction; it keeps no state of its own.
 */
package com.tormero.android.ads;

import com.tormero.android.gating.GateHelper;

public class GateSetupFetcher {
    GateHelper gateHelper;

    public boolean isVideoAdEnable() {
        return gateHelper.isVideoAdEnabled();
    }

    public boolean areGoogleAdsEnabled() {
        return gateHelper.areGoogleAdsEnabled();
    }

    public boolean areMopubAdsEnabled() {
        return gateHelper.areMopubAdsEnabled();
    }

    public GateSetupFetcher(GateHelper gateHelper) {
        this.gateHelper = gateHelper;
    }
}
