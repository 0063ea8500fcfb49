/*
 * Dagger Factory that supplies an OAuth2Service by passing a Retrofit from its provider to the
 * module's provide method. Every get() runs the module method again and the factory keeps nothing;
 * the OAuth2Singleton scope has to be applied wherever this factory is wrapped.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OAuth2Service_Module_ProvideOAuth2ServiceFactory implements Factory<OAuth2Service> {
  private final OAuth2Service.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public OAuth2Service_Module_ProvideOAuth2ServiceFactory(OAuth2Service.Module module, Provider<Retrofit> restAdapterProvider) {  
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public OAuth2Service get() {    
    // Pulls the Retrofit fresh on every call, so reuse of the adapter is decided by the provider.
    return provideOAuth2Service(module, restAdapterProvider.get());
  }

  public static OAuth2Service_Module_ProvideOAuth2ServiceFactory create(OAuth2Service.Module module, Provider<Retrofit> restAdapterProvider) {    
    return new OAuth2Service_Module_ProvideOAuth2ServiceFactory(module, restAdapterProvider);
  }

  public static OAuth2Service provideOAuth2Service(OAuth2Service.Module module, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException with the message below instead
    // of being injected.
    return Preconditions.checkNotNull(
        module.provideOAuth2Service(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
