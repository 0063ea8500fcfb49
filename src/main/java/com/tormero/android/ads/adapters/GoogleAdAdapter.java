package com.tormero.android.ads.adapters;

import android.app.Activity;

import com.tormero.android.ads.AdConstants;
import com.tormero.android.ads.AdEventsCallback;
import com.tormero.android.ads.AdLoadMediationCallback;
import com.tormero.android.ads.TrackingDataHelper;
import com.tormero.android.ads.config.AdConfig;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.lang.ref.WeakReference;

/**
 * Adapter for Google custom native ads (a client id and a template id). The ad network is not part
 * of this build: a request with both ids ends as a no-fill, one without them as an invalid
 * configuration; either way the config's listener hears that the Google ad failed.
 */
public class GoogleAdAdapter extends BaseAdAdapter {

    private final WeakReference<Activity> activityRef;
    private final GateHelper gateHelper;
    private final String clientId;
    private final String templateId;
    private final AdConfig.GoogleAdListener googleAdListener;
    private String query;
    private TormeRoLocation location;

    public GoogleAdAdapter(WeakReference<Activity> activityRef, GateHelper gateHelper, String clientId,
                           String templateId, AdConfig.GoogleAdListener googleAdListener) {
        this.activityRef = activityRef;
        this.gateHelper = gateHelper;
        this.clientId = clientId;
        this.templateId = templateId;
        this.googleAdListener = googleAdListener;
    }

    @Override
    public void loadAd(String adLocation, AdLoadMediationCallback adLoadMediationCallback,
                       TrackingDataHelper trackingDataHelper, AdEventsCallback adEventsCallback) {
        if (adLoadMediationCallback.isLoadCancelled()) {
            return;
        }
        int error;
        if (activityRef.get() == null) {
            error = AdConstants.GenericAdErrors.LOAD_CANCELLED;
        } else if (StringUtils.isEmpty(clientId) || StringUtils.isEmpty(templateId)) {
            error = AdConstants.GenericAdErrors.INVALID_CONFIGURATION;
        } else {
            error = AdConstants.GenericAdErrors.NO_FILL;
        }
        if (googleAdListener != null) {
            googleAdListener.onGoogleAdFailed();
        }
        adLoadMediationCallback.onAdFailedToLoad(error);
    }

    @Override
    public void loadVideoAd(String adLocation, AdLoadMediationCallback adLoadMediationCallback,
                            TrackingDataHelper trackingDataHelper, AdEventsCallback adEventsCallback) {
        loadAd(adLocation, adLoadMediationCallback, trackingDataHelper, adEventsCallback);
    }

    @Override
    public void notifyAdContextChanged() {
    }

    @Override
    public void tearDown() {
        query = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public void updateLocation(TormeRoLocation location) {
        this.location = location;
    }

    @Override
    public void onAdHidden() {
    }
}
