/*
 * Supplies a PlayServicesHelper for dependency injection by taking a Context from its provider and
 * passing it to the module's providePlayServicesHelper method. The result goes through
 * Preconditions.checkNotNull, so a null from the module fails with the given message.
 */
package com.tormero.android.locationv2;

import android.content.Context;

import com.tormero.android.utils.PlayServicesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetZipModule_ProvidePlayServicesHelperFactory implements Factory<PlayServicesHelper> {
    private final GetZipModule module;

    private final Provider<Context> contextProvider;

    public GetZipModule_ProvidePlayServicesHelperFactory(
        GetZipModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PlayServicesHelper get() {
        // The context provider is asked on every get, and no helper is kept here, so any reuse
        // depends on the module or the provider.
        return providePlayServicesHelper(module, contextProvider.get());
    }

    public static GetZipModule_ProvidePlayServicesHelperFactory create(
        GetZipModule module, Provider<Context> contextProvider) {
        return new GetZipModule_ProvidePlayServicesHelperFactory(module, contextProvider);
    }

    public static PlayServicesHelper providePlayServicesHelper(GetZipModule module, Context context) {
        return Preconditions.checkNotNull(
            module.providePlayServicesHelper(context),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
