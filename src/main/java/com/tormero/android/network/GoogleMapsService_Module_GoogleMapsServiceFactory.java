/*
 * Dagger factory that turns the module's googleMapsService provider method into a Factory. get()
 * pulls a Retrofit from its provider and passes it to the module, and a null result is rejected
 * with an exception.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GoogleMapsService_Module_GoogleMapsServiceFactory
    implements Factory<GoogleMapsService> {
  private final GoogleMapsService.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public GoogleMapsService_Module_GoogleMapsServiceFactory(
      GoogleMapsService.Module module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  /**
   * Nothing is cached here, so every get() asks the Retrofit provider again and creates a new
   * service proxy. This class does not make the service a single instance.
   */
  @Override
  public GoogleMapsService get() {
    return googleMapsService(module, restAdapterProvider.get());
  }

  public static GoogleMapsService_Module_GoogleMapsServiceFactory create(
      GoogleMapsService.Module module, Provider<Retrofit> restAdapterProvider) {
    return new GoogleMapsService_Module_GoogleMapsServiceFactory(module, restAdapterProvider);
  }

  public static GoogleMapsService googleMapsService(
      GoogleMapsService.Module instance, Retrofit restAdapter) {
    return Preconditions.checkNotNull(
        instance.googleMapsService(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
