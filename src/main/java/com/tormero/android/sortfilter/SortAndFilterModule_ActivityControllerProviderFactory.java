/*
 * Dagger factory that hands out the ActivityController from
 * SortAndFilterModule.activityControllerProvider, either through an instance made by create or
 * directly through the static proxy.
 */
package com.tormero.android.sortfilter;

import com.tormero.android.activities.ActivityController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortAndFilterModule_ActivityControllerProviderFactory
        implements Factory<ActivityController> {
    private final SortAndFilterModule module;

    public SortAndFilterModule_ActivityControllerProviderFactory(SortAndFilterModule module) {
        // This check runs only when JVM assertions are enabled; otherwise a null module is stored
        // and fails on the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public final ActivityController get() {
        // Asks the module again on each get, so any sharing of instances is up to the module; a
        // null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.activityControllerProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivityController> create(SortAndFilterModule module) {
        return new SortAndFilterModule_ActivityControllerProviderFactory(module);
    }

    /** Proxies {@link SortAndFilterModule#activityControllerProvider()}. */
    public static ActivityController proxyActivityControllerProvider(SortAndFilterModule instance) {
        return instance.activityControllerProvider();
    }
}
