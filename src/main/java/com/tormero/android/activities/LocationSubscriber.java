/*
 * Receives one device location for the splash screen. A non-null fix replaces the activity's
 * stored location, and every path, including errors, ends by stopping the location provider's
 * updates.
 */
package com.tormero.android.activities;

import android.location.Location;
import androidx.annotation.Nullable;

import com.tormero.android.utils.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;

import rx.Subscriber;

class LocationSubscriber extends Subscriber<Location> {
    final SplashActivity splashActivity;

    LocationSubscriber(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onCompleted() {
        splashActivity.locationProvider.stopUpdates();
    }

    @Override
    public void onError(Throwable e) {
        LogHelper.e(getClass(), e);
        splashActivity.locationProvider.stopUpdates();
    }

    @Override
    public void onNext(@Nullable Location location) {
        if (location != null) {
            splashActivity.tormeRoLocation = new TormeRoLocation(location);
        }
        // Treats the first emission as the end, even a null one, and stops updates.
        onCompleted();
    }
}
