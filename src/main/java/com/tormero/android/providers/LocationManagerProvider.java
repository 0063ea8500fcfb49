/*
 * Reports whether location services are on. Provider state comes from the system LocationManager,
 * and the high accuracy mode comes from the secure LOCATION_MODE setting. A nested Dagger module
 * supplies one instance, marked @ApplicationScope, built from the application.
 */
package com.tormero.android.providers;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationScope;
import com.dalrevo.android.utils.LogHelper;

import dagger.Provides;

public class LocationManagerProvider {
    private LocationManager locationManager;

    public LocationManagerProvider(Application application) {
        // Fetched once at construction from the application context and reused by every check.
        locationManager =
                (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isAnyLocationServiceEnabled() {
        boolean isLocationServiceEnabled = false;
        try {
            // GPS is checked first. The network provider is queried only when GPS reports
            // disabled.
            isLocationServiceEnabled =
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                            || locationManager.isProviderEnabled(
                            LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            // On failure consider location services not enabled
            LogHelper.e(getClass(), ex);
        }
        // Stays false if either query threw.
        return isLocationServiceEnabled;
    }

    public boolean isHighAccuracyLocationEnabled(Context context) {
        int locationMode;
        try {
            locationMode =
                    Settings.Secure.getInt(
                            context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            LogHelper.e(getClass(), e);
            // A missing setting is treated as location off, so the method returns false.
            locationMode = Settings.Secure.LOCATION_MODE_OFF;
        }
        return (locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    @dagger.Module
    public static class LocationManagerModule {
        @ApplicationScope
        @Provides
        public LocationManagerProvider locationManagerProvider(TormeRoApplication app) {
            // The application is passed as the Application the constructor needs.
            return new LocationManagerProvider(app);
        }
    }
}
