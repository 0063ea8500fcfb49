/*
 * Adapts YouGotPaidModule.bundleWrapperProvider to Dagger's Factory. Each get() calls the module
 * again and gets a new wrapper, so the only caching is the DoubleCheck wrapper the component puts
 * around this factory.
 */
package com.tormero.android.payments.dagger;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YouGotPaidModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
    private final YouGotPaidModule module;

    public YouGotPaidModule_BundleWrapperProviderFactory(YouGotPaidModule module) {
        this.module = module;
    }

    @Override
    public BundleWrapper get() {
        return bundleWrapperProvider(module);
    }

    public static YouGotPaidModule_BundleWrapperProviderFactory create(YouGotPaidModule module) {
        return new YouGotPaidModule_BundleWrapperProviderFactory(module);
    }

    public static BundleWrapper bundleWrapperProvider(YouGotPaidModule instance) {
        // Throws NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
