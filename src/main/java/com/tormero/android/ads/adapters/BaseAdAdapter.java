package com.tormero.android.ads.adapters;

import com.tormero.android.ads.AdEventsCallback;
import com.tormero.android.ads.AdLoadMediationCallback;
import com.tormero.android.ads.TrackingDataHelper;
import com.tormero.android.utils.dpo.TormeRoLocation;

/**
 * One ad network as the mediation sees it: it loads an ad for an ad location and reports the
 * result through the mediation callback; the provider fans lifecycle calls out to it.
 */
public abstract class BaseAdAdapter {

    public abstract void loadAd(String adLocation, AdLoadMediationCallback adLoadMediationCallback,
                                TrackingDataHelper trackingDataHelper, AdEventsCallback adEventsCallback);

    public abstract void loadVideoAd(String adLocation, AdLoadMediationCallback adLoadMediationCallback,
                                     TrackingDataHelper trackingDataHelper, AdEventsCallback adEventsCallback);

    public abstract void notifyAdContextChanged();

    public abstract void tearDown();

    public abstract void pause();

    public abstract void resume();

    public abstract void setQuery(String query);

    public abstract void updateLocation(TormeRoLocation location);

    public abstract void onAdHidden();
}
