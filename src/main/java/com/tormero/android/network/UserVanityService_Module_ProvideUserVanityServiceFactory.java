/*
 * Supplies UserVanityService by resolving a Retrofit from the held provider and passing it to the
 * module's provideUserVanityService method. A null result is rejected, so dependents always get an
 * instance.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserVanityService_Module_ProvideUserVanityServiceFactory implements Factory<UserVanityService> {

    private final UserVanityService.Module module;
    private final Provider<Retrofit> restAdapterProvider;

    public UserVanityService_Module_ProvideUserVanityServiceFactory(UserVanityService.Module module, Provider<Retrofit> restAdapterProvider) {
        this.module = module;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public UserVanityService get() {
        // The Retrofit is fetched from the provider on each get call and passed straight to the
        // static helper below.
        return provideUserVanityService(module, restAdapterProvider.get());
    }

    public static UserVanityService_Module_ProvideUserVanityServiceFactory create(UserVanityService.Module module, Provider<Retrofit> restAdapterProvider) {
        return new UserVanityService_Module_ProvideUserVanityServiceFactory(module, restAdapterProvider);
    }

    public static UserVanityService provideUserVanityService(UserVanityService.Module module, Retrofit retrofit) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // because the binding is not declared @Nullable.
        return Preconditions.checkNotNull(module.provideUserVanityService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
