/*
 * Builds MeetupService instances for injection by passing a Retrofit taken from the provider to
 * the module's provide method. get() keeps nothing between calls, so each call fetches a Retrofit
 * and creates a fresh proxy.
 */
package com.tormero.android.meetup.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MeetupService_Module_ProvideMeetupServiceFactory implements Factory<MeetupService> {
  private final MeetupService.Module module;
  private final Provider<Retrofit> restAdapterProvider;

  public MeetupService_Module_ProvideMeetupServiceFactory(MeetupService.Module module, Provider<Retrofit> restAdapterProvider) {  
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public MeetupService get() {  
    return provideMeetupService(module, restAdapterProvider.get());
  }

  public static MeetupService_Module_ProvideMeetupServiceFactory create(MeetupService.Module module, Provider<Retrofit> restAdapterProvider) {  
    return new MeetupService_Module_ProvideMeetupServiceFactory(module, restAdapterProvider);
  }

  /** Proxies {@link MeetupService.Module#provideMeetupService(Retrofit)}. */
  public static MeetupService provideMeetupService(MeetupService.Module instance, Retrofit restAdapter) {  
    // Throws NullPointerException with this message if the module returns null, so consumers never
    // receive a null service.
    return Preconditions.checkNotNull(
        instance.provideMeetupService(restAdapter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
