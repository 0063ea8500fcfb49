package com.tormero.android.ads.adapters;

import android.app.Activity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.tormero.R;
import com.tormero.android.ads.AdConstants;
import com.tormero.android.ads.AdEventsCallback;
import com.tormero.android.ads.AdLoadMediationCallback;
import com.tormero.android.ads.TrackingDataHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.lang.ref.WeakReference;

/**
 * Stands in for every network while the mock-ad gate is on: it delivers a local placeholder ad
 * view, or a no-fill when the "mock ads should fail" gate is on too.
 */
public class MockAdapter extends BaseAdAdapter {

    private final WeakReference<Activity> activityRef;
    private final GateHelper gateHelper;
    private final Picasso picasso;
    private ImageView adView;

    public MockAdapter(WeakReference<Activity> activityRef, GateHelper gateHelper, Picasso picasso) {
        this.activityRef = activityRef;
        this.gateHelper = gateHelper;
        this.picasso = picasso;
    }

    @Override
    public void loadAd(String adLocation, AdLoadMediationCallback adLoadMediationCallback,
                       TrackingDataHelper trackingDataHelper, AdEventsCallback adEventsCallback) {
        if (adLoadMediationCallback.isLoadCancelled()) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            adLoadMediationCallback.onAdFailedToLoad(AdConstants.GenericAdErrors.LOAD_CANCELLED);
            return;
        }
        if (gateHelper.mockAdsShouldFail()) {
            adLoadMediationCallback.onAdFailedToLoad(AdConstants.GenericAdErrors.NO_FILL);
            return;
        }
        adView = new ImageView(activity);
        adView.setContentDescription(adLocation);
        adView.setOnClickListener(v -> adEventsCallback.adClicked());
        picasso.load(R.drawable.mock_ad_placeholder).into(adView);
        adLoadMediationCallback.onAdLoaded(adView);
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
        if (adView != null) {
            picasso.cancelRequest(adView);
            adView = null;
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void setQuery(String query) {
    }

    @Override
    public void updateLocation(TormeRoLocation location) {
    }

    @Override
    public void onAdHidden() {
        tearDown();
    }
}
