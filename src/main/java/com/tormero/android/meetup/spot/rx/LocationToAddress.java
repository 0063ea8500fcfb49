/*
 * Maps a Location to an Address as an RxJava function. It asks GeocodeUtils for a geocoded address
 * and falls back to a bare Address holding only the coordinates when the lookup fails or finds
 * nothing.
 */
package com.tormero.android.meetup.spot.rx;

import android.location.Address;
import android.location.Location;

import com.tormero.android.location.GeocodeUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.Locale;

import rx.functions.Func1;

public class LocationToAddress implements Func1<Location, Address> {
    private GeocodeUtils utils;

    public LocationToAddress(final GeocodeUtils utils) {
        this.utils = utils;
    }

    @Override
    public Address call(final Location location) {
        Address addressLocation = null;
        // Any Throwable from the lookup is logged and swallowed, so this mapping never makes the
        // stream fail.
        try {
            addressLocation = utils.getAddressFromLatLong(location);
        } catch (Throwable e) {
            LogHelper.e(getClass(), e);
        }

        // The result is never null; if the location itself is null, the fallback Address has no
        // coordinates set.
        if (addressLocation == null) {
            addressLocation = new Address(Locale.getDefault());
            if (null != location) {
                addressLocation.setLatitude(location.getLatitude());
                addressLocation.setLongitude(location.getLongitude());
            }
        }
        return addressLocation;
    }
}
