/*
 * Generated Dagger factory that turns the module's provideSystemService method into a Provider. It
 * resolves the Retrofit dependency on each get() and rejects a null result.
 */
package com.tormero.android.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemService_Module_ProvideSystemServiceFactory implements Factory<SystemService> {
  private final SystemService.Module module;

  private final Provider<Retrofit> adapterProvider;

  public SystemService_Module_ProvideSystemServiceFactory(SystemService.Module module,
      Provider<Retrofit> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SystemService get() {
    // The scope is not applied here; caching to a single instance, if any, happens in the
    // component that wraps this factory.
    return provideSystemService(module, adapterProvider.get());
  }

  public static SystemService_Module_ProvideSystemServiceFactory create(
      SystemService.Module module, Provider<Retrofit> adapterProvider) {
    return new SystemService_Module_ProvideSystemServiceFactory(module, adapterProvider);
  }

  public static SystemService provideSystemService(SystemService.Module instance,
      Retrofit adapter) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideSystemService(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
