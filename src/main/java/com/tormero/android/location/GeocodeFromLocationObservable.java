/*
 * On subscribe, emits one TormeRoLocation for a given device location, doing the reverse geocode
 * on the subscribing thread. A null location, or one at exactly 0,0, ends in onError. Otherwise a
 * geocoding failure or null address is only logged and the value is built from the raw
 * coordinates, so the stream still emits once and completes.
 */
package com.tormero.android.location;

import android.location.Address;
import android.location.Location;
import androidx.annotation.NonNull;

import com.tormero.android.utils.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;

import rx.Observable;
import rx.Subscriber;

class GeocodeFromLocationObservable implements Observable.OnSubscribe<TormeRoLocation> {

    private final GeocodeUtils geocodeUtils;
    private final Location location;

    GeocodeFromLocationObservable(GeocodeUtils geocodeUtils, @NonNull Location location) {
        this.geocodeUtils = geocodeUtils;
        this.location = location;
    }

    @Override
    public void call(Subscriber<? super TormeRoLocation> subscriber) {
        TormeRoLocation tormeRoLocation;
        if (location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
            subscriber.onError(new Exception("invalid location"));
            return;
        }
        Address address = null;

        try {
            address = geocodeUtils.getAddressFromLatLong(location);
        } catch (Throwable e) {
            LogHelper.e(getClass(), e);
        }

        if (address != null) {
            tormeRoLocation = new TormeRoLocation(address, location);
        } else {
            tormeRoLocation = new TormeRoLocation(location);
        }

        subscriber.onNext(tormeRoLocation);
        subscriber.onCompleted();
    }
}
