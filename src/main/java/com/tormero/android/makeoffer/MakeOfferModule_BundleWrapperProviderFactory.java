/*
 * Hands out the BundleWrapper from MakeOfferModule's bundleWrapperProvider, calling that method on
 * every get(). Preconditions.checkNotNull turns a null result into a NullPointerException with the
 * message shown. The static bundleWrapperProvider applies the same check for a caller that already
 * holds a module instance.
 */
package com.tormero.android.makeoffer;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MakeOfferModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
    private final MakeOfferModule module;

    public MakeOfferModule_BundleWrapperProviderFactory(MakeOfferModule module) {
        this.module = module;
    }

    @Override
    public BundleWrapper get() {
        return Preconditions.checkNotNull(
                module.bundleWrapperProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MakeOfferModule_BundleWrapperProviderFactory create(MakeOfferModule module) {
        return new MakeOfferModule_BundleWrapperProviderFactory(module);
    }

    public static BundleWrapper bundleWrapperProvider(MakeOfferModule instance) {
        return Preconditions.checkNotNull(
                instance.bundleWrapperProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
