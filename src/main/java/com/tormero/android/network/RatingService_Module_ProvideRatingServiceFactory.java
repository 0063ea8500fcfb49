/*
 * Dagger factory that yields RatingService by handing a provided Retrofit to RatingService.Module.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RatingService_Module_ProvideRatingServiceFactory implements Factory<RatingService>
{
    private final RatingService.Module module;

    private final Provider<Retrofit> restAdapterProvider;

    public RatingService_Module_ProvideRatingServiceFactory(
            RatingService.Module module,
            Provider<Retrofit> restAdapterProvider)
    {
        this.module = module;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public RatingService get()
    {
        // Each get call fetches Retrofit from the provider and builds through the module; this
        // class keeps no instance of its own.
        return provideRatingService(module, restAdapterProvider.get());
    }

    public static RatingService_Module_ProvideRatingServiceFactory create(
            RatingService.Module module,
            Provider<Retrofit> restAdapterProvider)
    {
        return new RatingService_Module_ProvideRatingServiceFactory(module, restAdapterProvider);
    }

    public static RatingService provideRatingService(RatingService.Module instance, Retrofit restAdapter)
    {
        // Fails with a NullPointerException and this message if the module method returns null.
        return Preconditions.checkNotNull(
                instance.provideRatingService(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
