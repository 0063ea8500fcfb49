/*
 * Supplies ToSService by asking the module to build one from the Retrofit instance held by the
 * provider. The static create and provideToSService methods let the same path be used without
 * holding an instance.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ToSService_Module_ProvideToSServiceFactory implements Factory<ToSService> {
    private final ToSService.Module module;
    private final Provider<Retrofit> restAdapterProvider;

    public ToSService_Module_ProvideToSServiceFactory(ToSService.Module module, Provider<Retrofit> restAdapterProvider) {
        this.module = module;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public ToSService get() {
        // The Retrofit is resolved lazily here, at the time of each get call, not when the factory
        // is constructed.
        return provideToSService(module, restAdapterProvider.get());
    }

    public static ToSService_Module_ProvideToSServiceFactory create(ToSService.Module module, Provider<Retrofit> restAdapterProvider) {
        return new ToSService_Module_ProvideToSServiceFactory(module, restAdapterProvider);
    }

    public static ToSService provideToSService(ToSService.Module module, Retrofit restAdapter) {
        // A null from the module fails right away with this message instead of passing null on to
        // dependents.
        return Preconditions.checkNotNull(module.provideToSService(restAdapter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
