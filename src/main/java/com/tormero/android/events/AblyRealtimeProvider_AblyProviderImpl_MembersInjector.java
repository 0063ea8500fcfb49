/*
 * Fills the authServiceWrapper field of an AblyRealtimeProvider$AblyProviderImpl from a Dagger
 * Provider. It does this either through injectMembers on an injector built with create, or through
 * the static injectAuthServiceWrapper.
 */
package com.tormero.android.events;

import com.tormero.android.network.AuthServiceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AblyRealtimeProvider_AblyProviderImpl_MembersInjector implements MembersInjector<AblyRealtimeProvider$AblyProviderImpl> {
  private final Provider<AuthServiceWrapper> authServiceWrapperProvider;

  public AblyRealtimeProvider_AblyProviderImpl_MembersInjector(Provider<AuthServiceWrapper> authServiceWrapperProvider) {  
    // A Java assert runs only when assertions are enabled, so otherwise a null provider is stored
    // here and only fails when get() is called.
    assert authServiceWrapperProvider != null;
    this.authServiceWrapperProvider = authServiceWrapperProvider;
  }

  public static MembersInjector<AblyRealtimeProvider$AblyProviderImpl> create(Provider<AuthServiceWrapper> authServiceWrapperProvider) {  
      return new AblyRealtimeProvider_AblyProviderImpl_MembersInjector(authServiceWrapperProvider);
  }

  @Override
  public final void injectMembers(AblyRealtimeProvider$AblyProviderImpl instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once for each injected instance, so whether instances share a wrapper depends on
    // how the provider is scoped.
    instance.authServiceWrapper = authServiceWrapperProvider.get();
  }

  public static void injectAuthServiceWrapper(AblyRealtimeProvider$AblyProviderImpl instance, Provider<AuthServiceWrapper> authServiceWrapperProvider) {  
    // Unlike injectMembers, this does not check instance for null; a null instance throws
    // NullPointerException at the field write.
    instance.authServiceWrapper = authServiceWrapperProvider.get();
  }
}
