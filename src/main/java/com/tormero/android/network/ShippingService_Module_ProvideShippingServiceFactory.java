/*
 * Supplies ShippingService on demand. get pulls a Retrofit from the held provider, passes it to
 * the module's provide method, and rejects a null result, so callers never receive null.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShippingService_Module_ProvideShippingServiceFactory implements Factory<ShippingService> {

    private final ShippingService.Module module;
    private final Provider<Retrofit> restAdapterProvider;

    public ShippingService_Module_ProvideShippingServiceFactory(ShippingService.Module module, Provider<Retrofit> restAdapterProvider) {
        this.module = module;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public ShippingService get() {
        // A Retrofit is fetched from the provider on each call, but the module method is
        // application-scoped, so repeated calls are expected to yield the same instance.
        return provideShippingService(module, restAdapterProvider.get());
    }

    public static ShippingService_Module_ProvideShippingServiceFactory create(ShippingService.Module module, Provider<Retrofit> restAdapterProvider) {
        return new ShippingService_Module_ProvideShippingServiceFactory(module, restAdapterProvider);
    }

    public static ShippingService provideShippingService(ShippingService.Module module, Retrofit restAdapter) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // because the binding is not marked @Nullable.
        return Preconditions.checkNotNull(module.provideShippingService(restAdapter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
