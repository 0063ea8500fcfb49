package com.tormero.android.ads.adapters;

import android.app.Activity;

import com.tormero.android.ads.AdConstants;
import com.tormero.android.ads.AdEventsCallback;
import com.tormero.android.ads.AdLoadMediationCallback;
import com.tormero.android.ads.TrackingDataHelper;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.lang.ref.WeakReference;

/**
 * Adapter for the AdMob network. The network is not part of this build: every request ends
 * as a no-fill (or as cancelled once the activity is gone), and the feed shows its own items.
 */
public class AdMobAdapter extends BaseAdAdapter {

    private final WeakReference<Activity> activityRef;
    private String query;
    private TormeRoLocation location;

    public AdMobAdapter(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void loadAd(String adLocation, AdLoadMediationCallback adLoadMediationCallback,
                       TrackingDataHelper trackingDataHelper, AdEventsCallback adEventsCallback) {
        if (adLoadMediationCallback.isLoadCancelled()) {
            return;
        }
        adLoadMediationCallback.onAdFailedToLoad(activityRef.get() == null
                ? AdConstants.GenericAdErrors.LOAD_CANCELLED
                : AdConstants.GenericAdErrors.NO_FILL);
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
