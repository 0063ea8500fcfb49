/*
 * Supplies TruYouService to Dagger by calling the module's provider method with a Retrofit taken
 * from the injected Provider, and rejects a null result.
 */
package com.tormero.android.truyou.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TruYouService_Module_ProvideTruYouServiceFactory
        implements Factory<TruYouService> {
    private final TruYouService.Module module;

    private final Provider<Retrofit> restAdapterProvider;

    public TruYouService_Module_ProvideTruYouServiceFactory(
            TruYouService.Module module, Provider<Retrofit> restAdapterProvider) {
        this.module = module;
        this.restAdapterProvider = restAdapterProvider;
    }

    /**
     * Nothing is cached here: each get() asks the Retrofit provider again and runs the module
     * method again.
     */
    @Override
    public TruYouService get() {
        return provideTruYouService(module, restAdapterProvider.get());
    }

    public static TruYouService_Module_ProvideTruYouServiceFactory create(
            TruYouService.Module module, Provider<Retrofit> restAdapterProvider) {
        return new TruYouService_Module_ProvideTruYouServiceFactory(module, restAdapterProvider);
    }

    /** Proxies {@link TruYouService.Module#provideTruYouService(Retrofit)}. */
    public static TruYouService provideTruYouService(
            TruYouService.Module instance, Retrofit restAdapter) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so get() never hands out a null service.
        return Preconditions.checkNotNull(
                instance.provideTruYouService(restAdapter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
