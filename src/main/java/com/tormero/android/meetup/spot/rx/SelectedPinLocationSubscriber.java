/*
 * Each subscriber acts on one reading only: the first non-null location makes it unsubscribe, then
 * it measures the straight-line distance to the pin and sends a formatted miles string to the
 * displayer. The displayer is held weakly so it can be collected while a location request is
 * pending, and then nothing is shown. An error clears the shown distance instead.
 */
package com.tormero.android.meetup.spot.rx;

import android.location.Location;

import com.tormero.android.R;
import com.tormero.android.meetup.spot.map.MeetupMapContract.Displayer;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.LogHelper;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import rx.Subscriber;

/**
 * Subscribes to a GPS {@link android.location.Location}, and updates the distance
 * {@link Displayer} to reflect how far away we are from the user's currently selected pin.
 */
public class SelectedPinLocationSubscriber extends Subscriber<Location> {
    /**
     * Factor from metres to miles; for example, 1609 m × 0.0006213728 ≈ 1.0 mi.
     */
    private static final float M_TO_MI = 0.0006213728f;

    /**
     * Gives at most one decimal and at least one integer digit, so 0.04 mi shows as "0" and 12.46
     * as "12.5".
     */
    private static final NumberFormat numberFormat = new DecimalFormat("#0.#");
    private ResourceProvider stringResourceProvider;
    private WeakReference<Displayer> displayerRef;
    private final double mSelectedLat;
    private final double mSelectedLon;

    public SelectedPinLocationSubscriber(Displayer displayer, ResourceProvider stringResourceProvider, double selectedLat, double selectedLon) {
        this.stringResourceProvider = stringResourceProvider;
        displayerRef = new WeakReference<>(displayer);
        mSelectedLat = selectedLat;
        mSelectedLon = selectedLon;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogHelper.e(getClass(), e);
        Displayer displayer = displayerRef.get();
        // Once unsubscribed, an error no longer clears the display.
        if (displayer != null && !isUnsubscribed()) {
            displayer.clearPinDistance();
        }
    }

    @Override
    public void onNext(Location location) {
        if (!isUnsubscribed() && null != location) {
            // Unsubscribing before the work makes later emissions be ignored; null locations don't
            // use up the single update.
            unsubscribe(); // We only want this once.
            Displayer displayer = displayerRef.get();
            if (null != displayer) {
                // The provider name is left empty because this Location only carries the pin's
                // coordinates for distanceTo.
                Location selectedLocation = new Location("");
                selectedLocation.setLatitude(mSelectedLat);
                selectedLocation.setLongitude(mSelectedLon);
                // distanceTo returns metres, which are converted to miles before formatting.
                float distanceInMi = location.distanceTo(selectedLocation) * M_TO_MI;
                displayer.updatePinDistance(stringResourceProvider.getString(R.string.miles_away_format, numberFormat.format(distanceInMi)));
            }
        }
    }
}
