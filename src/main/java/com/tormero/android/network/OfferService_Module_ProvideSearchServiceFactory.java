/*
 * Dagger Factory that supplies an OfferService by calling the module's provideSearchService with a
 * Retrofit from its provider. The factory caches nothing, and each get() builds the service again
 * through the module.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OfferService_Module_ProvideSearchServiceFactory implements Factory<OfferService> {
  private final OfferService.Module module;

  private final Provider<Retrofit> adapterProvider;

  public OfferService_Module_ProvideSearchServiceFactory(OfferService.Module module, Provider<Retrofit> adapterProvider) {  
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public OfferService get() {    
    // The Retrofit is resolved on every call; reuse depends on the provider's scoping.
    return provideSearchService(module, adapterProvider.get());
  }

  public static OfferService_Module_ProvideSearchServiceFactory create(OfferService.Module module, Provider<Retrofit> adapterProvider) {    
    return new OfferService_Module_ProvideSearchServiceFactory(module, adapterProvider);
  }

  public static OfferService provideSearchService(OfferService.Module module, Retrofit retrofit) {
    // A null module result is rejected here with a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideSearchService(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
