/*
 * Dagger factory that exposes the module's provideAdService method as a Provider. Each call to get
 * pulls a Retrofit from the supplied provider and passes it to the module.
 */
package com.tormero.android.ads.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AdService_Module_ProvideAdServiceFactory implements Factory<AdService> {
  private final AdService.Module module;

  private final Provider<Retrofit> retrofitProvider;

  public AdService_Module_ProvideAdServiceFactory(
      AdService.Module module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdService get() {
    return provideAdService(module, retrofitProvider.get());
  }

  public static AdService_Module_ProvideAdServiceFactory create(
      AdService.Module module, Provider<Retrofit> retrofitProvider) {
    return new AdService_Module_ProvideAdServiceFactory(module, retrofitProvider);
  }

  /**
   * Throws a NullPointerException with this message if the module returns null, because the
   * provider method is not marked nullable.
   */
  public static AdService provideAdService(AdService.Module instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideAdService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
