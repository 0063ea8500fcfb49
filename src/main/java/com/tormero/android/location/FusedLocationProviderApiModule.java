/*
 * Supplies the platform's fused location API to the dependency graph as one application-scoped
 * instance.
 */
package com.tormero.android.location;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationServices;
import com.tormero.android.dagger.ApplicationScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FusedLocationProviderApiModule {

    @ApplicationScope
    @Provides
    FusedLocationProviderApi fusedLocationProviderApiModule() {
        return LocationServices.FusedLocationApi;
    }
}
