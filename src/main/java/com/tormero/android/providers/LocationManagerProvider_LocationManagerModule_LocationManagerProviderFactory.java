/*
 * Dagger Factory that produces LocationManagerProvider through the nested module's provider
 * method. It keeps the module and a Provider of the application. Each get() resolves the
 * application and calls the module again, which builds a new LocationManagerProvider, so any reuse
 * comes from wrapping this factory elsewhere.
 */
package com.tormero.android.providers;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationManagerProvider_LocationManagerModule_LocationManagerProviderFactory
        implements Factory<LocationManagerProvider> {
    private final LocationManagerProvider.LocationManagerModule module;

    private final Provider<TormeRoApplication> appProvider;

    public LocationManagerProvider_LocationManagerModule_LocationManagerProviderFactory(
            LocationManagerProvider.LocationManagerModule module,
            Provider<TormeRoApplication> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public LocationManagerProvider get() {
        // Resolves the application on every call, then delegates to the static method.
        return locationManagerProvider(module, appProvider.get());
    }

    public static LocationManagerProvider_LocationManagerModule_LocationManagerProviderFactory create(
            LocationManagerProvider.LocationManagerModule module,
            Provider<TormeRoApplication> appProvider) {
        return new LocationManagerProvider_LocationManagerModule_LocationManagerProviderFactory(
                module, appProvider);
    }

    /**
     * Static so a caller holding the application can build the instance without a Provider.
     */
    public static LocationManagerProvider locationManagerProvider(
            LocationManagerProvider.LocationManagerModule instance, TormeRoApplication app) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if
        // the module returns null.
        return Preconditions.checkNotNull(
                instance.locationManagerProvider(app),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
