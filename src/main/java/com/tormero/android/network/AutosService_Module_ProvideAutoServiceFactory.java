/*
 * Supplies AutosService to the dependency graph. Each get resolves the Retrofit adapter from its
 * provider and calls the module's provideAutoService. It throws a NullPointerException with a
 * fixed message if the module returns null. No instance is held here, so single-instance behaviour
 * depends on scoping outside this factory.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AutosService_Module_ProvideAutoServiceFactory implements Factory<AutosService> {
  private final AutosService.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public AutosService_Module_ProvideAutoServiceFactory(AutosService.Module module,
      Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public AutosService get() {
    // The provider is asked every time, so the adapter's lifetime is set by that provider.
    return provideAutoService(module, restAdapterProvider.get());
  }

  public static AutosService_Module_ProvideAutoServiceFactory create(AutosService.Module module,
      Provider<Retrofit> restAdapterProvider) {
    return new AutosService_Module_ProvideAutoServiceFactory(module, restAdapterProvider);
  }

  public static AutosService provideAutoService(AutosService.Module instance,
      Retrofit restAdapter) {
    return Preconditions.checkNotNull(
        instance.provideAutoService(restAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
