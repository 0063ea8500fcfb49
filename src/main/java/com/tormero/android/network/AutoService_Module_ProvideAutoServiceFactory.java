/*
 * Supplies AutoService to the dependency graph. Each get resolves the Retrofit adapter from its
 * provider and calls the module's provideAutoService. It throws a NullPointerException with a
 * fixed message if that returns null. No instance is kept here, so sharing one depends on scoping
 * outside the factory.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AutoService_Module_ProvideAutoServiceFactory implements Factory<AutoService> {
  private final AutoService.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public AutoService_Module_ProvideAutoServiceFactory(AutoService.Module module,
      Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public AutoService get() {
    // The adapter is fetched from its provider on every call.
    return provideAutoService(module, restAdapterProvider.get());
  }

  public static AutoService_Module_ProvideAutoServiceFactory create(AutoService.Module module,
      Provider<Retrofit> restAdapterProvider) {
    return new AutoService_Module_ProvideAutoServiceFactory(module, restAdapterProvider);
  }

  public static AutoService provideAutoService(AutoService.Module instance, Retrofit restAdapter) {
    return Preconditions.checkNotNull(
        instance.provideAutoService(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
