/*
 * Supplies AuthService to the dependency graph. Each get resolves the Retrofit adapter from its
 * provider and passes it to the module's provideAuthService. It throws a NullPointerException with
 * a fixed message if the module returns null. Nothing is cached here, so single-instance behaviour
 * comes from scoping outside the factory.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthService_Module_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final AuthService.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public AuthService_Module_ProvideAuthServiceFactory(AuthService.Module module,
      Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public AuthService get() {
    // The provider is asked on every call, so the adapter used follows that provider's scoping.
    return provideAuthService(module, restAdapterProvider.get());
  }

  public static AuthService_Module_ProvideAuthServiceFactory create(AuthService.Module module,
      Provider<Retrofit> restAdapterProvider) {
    return new AuthService_Module_ProvideAuthServiceFactory(module, restAdapterProvider);
  }

  public static AuthService provideAuthService(AuthService.Module instance, Retrofit restAdapter) {
    return Preconditions.checkNotNull(
        instance.provideAuthService(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
