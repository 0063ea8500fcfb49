/*
 * Dagger Factory that supplies a MyArchivedOffersService by taking a Retrofit from its provider
 * and passing it to the module's provide method. get() repeats this on every call and the factory
 * holds no instance, so any reuse of the service depends on how the factory is wrapped.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyArchivedOffersService_Module_ProvideMyArchivedOffersServiceFactory implements Factory<MyArchivedOffersService> {
  private final MyArchivedOffersService.Module module;

  private final Provider<Retrofit> adapterProvider;

  public MyArchivedOffersService_Module_ProvideMyArchivedOffersServiceFactory(MyArchivedOffersService.Module module, Provider<Retrofit> adapterProvider) {  
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MyArchivedOffersService get() {    
    // The Retrofit is resolved on each call, so whether the same adapter comes back depends on the
    // provider's own scoping.
    return provideMyArchivedOffersService(module, adapterProvider.get());
  }

  public static MyArchivedOffersService_Module_ProvideMyArchivedOffersServiceFactory create(MyArchivedOffersService.Module module, Provider<Retrofit> adapterProvider) {    
    return new MyArchivedOffersService_Module_ProvideMyArchivedOffersServiceFactory(module, adapterProvider);
  }

  public static MyArchivedOffersService provideMyArchivedOffersService(MyArchivedOffersService.Module module, Retrofit retrofit) {
    // A null from the module method fails here with a NullPointerException carrying the message
    // below, instead of reaching an injection site.
    return Preconditions.checkNotNull(
        module.provideMyArchivedOffersService(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
