/*
 * Dagger Factory that supplies a PhotosService by passing a Retrofit from its provider to the
 * module's provide method. The factory holds no instance, so each get() asks the module for a new
 * proxy, and the ApplicationScope reuse has to come from wherever the factory is wrapped.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PhotosService_Module_ProvidePhotosServiceFactory implements Factory<PhotosService> {
  private final PhotosService.Module module;

  private final Provider<Retrofit> restAdapterProvider;

  public PhotosService_Module_ProvidePhotosServiceFactory(PhotosService.Module module, Provider<Retrofit> restAdapterProvider) {  
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public PhotosService get() {    
    // The Retrofit is resolved on every call, so reuse of the adapter is up to the provider.
    return providePhotosService(module, restAdapterProvider.get());
  }

  public static PhotosService_Module_ProvidePhotosServiceFactory create(PhotosService.Module module, Provider<Retrofit> restAdapterProvider) {    
    return new PhotosService_Module_ProvidePhotosServiceFactory(module, restAdapterProvider);
  }

  public static PhotosService providePhotosService(PhotosService.Module module, Retrofit retrofit) {
    // A null module result fails here with a NullPointerException and the message below instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.providePhotosService(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
