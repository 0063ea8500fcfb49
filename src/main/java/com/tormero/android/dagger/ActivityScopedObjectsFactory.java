/*
 * Builds location-API GoogleApiClient instances for an activity, and its nested module provides
 * the factory under ApplicationScope. Each client is built from the application context, so the
 * client does not hold the activity itself.
 */
package com.tormero.android.dagger;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import dagger.Provides;

public class ActivityScopedObjectsFactory {

    @dagger.Module
    public static class Module {

        @Provides @ApplicationScope
        public ActivityScopedObjectsFactory activityScopedObjectsFactory() {
            return new ActivityScopedObjectsFactory();
        }
    }

    public GoogleApiClient createGoogleApiClient(Activity activity) {
        return new GoogleApiClient.Builder(activity.getApplicationContext())
                .addApi(LocationServices.API)
                .build();
    }

}
