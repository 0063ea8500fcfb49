/*
 * On subscribe, emits one TormeRoLocation for a typed zipcode, geocoding it on the subscribing
 * thread. A null or empty zipcode ends in onError with EmptyZipcodeException. A failed lookup is
 * only logged, and the value falls back to one built from the zipcode text alone, followed by
 * completion.
 */
package com.tormero.android.location;

import android.location.Address;

import com.tormero.android.utils.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.Subscriber;

public class GeocodeFromZipcodeObservable implements Observable.OnSubscribe<TormeRoLocation> {

    private final String zipcode;
    private GeocodeUtils geocodeUtils;

    public GeocodeFromZipcodeObservable(GeocodeUtils geocodeUtils, String zipcode) {
        this.zipcode = zipcode;
        this.geocodeUtils = geocodeUtils;
    }

    @Override
    public void call(Subscriber<? super TormeRoLocation> subscriber) {
        TormeRoLocation tormeRoLocation;
        if (StringUtils.isEmpty(zipcode)) {
            subscriber.onError(new EmptyZipcodeException());
            return;
        }
        Address address = null;

        try {
            address = geocodeUtils.getAddressFromZipCode(zipcode);
        } catch (Throwable e) {
            LogHelper.e(getClass(), e);
        }

        if (address != null) {
            tormeRoLocation = new TormeRoLocation(address, "manual_zipcode_entry");
        } else {
            tormeRoLocation = new TormeRoLocation(zipcode);
        }

        subscriber.onNext(tormeRoLocation);
        subscriber.onCompleted();
    }

    /**
     * Extends Throwable directly, so handlers that catch Exception do not catch it; it reaches
     * subscribers through onError.
     */
    public static class EmptyZipcodeException extends Throwable {
    }
}
