/*
 * Dagger factory that supplies the LocationProvider from SortAndFilterModule.locationProvider,
 * through an instance built by create or through the static proxy.
 */
package com.tormero.android.sortfilter;

import com.tormero.android.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortAndFilterModule_LocationProviderFactory
        implements Factory<LocationProvider> {
    private final SortAndFilterModule module;

    public SortAndFilterModule_LocationProviderFactory(SortAndFilterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public final LocationProvider get() {
        // Each get asks the module again and rejects a null result with NullPointerException.
        return Preconditions.checkNotNull(
                module.locationProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocationProvider> create(SortAndFilterModule module) {
        return new SortAndFilterModule_LocationProviderFactory(module);
    }

    /** Proxies {@link SortAndFilterModule#locationProvider()}. */
    public static LocationProvider proxyLocationProvider(SortAndFilterModule instance) {
        // The proxy calls the module without the null check that get applies.
        return instance.locationProvider();
    }
}
