/*
 * Dagger Factory that builds a PhotosServiceWrapper from the module, the application and two
 * interceptor lists. The two lists share one type and are told apart only by the provider that
 * supplies each. Every get() pulls all three providers and calls the module method again; the
 * factory itself keeps no wrapper, so one shared instance relies on scoping applied around it.
 */
package com.tormero.android.network;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class PhotosServiceWrapper_Module_ProvidePhotosServiceWrapperFactory implements Factory<PhotosServiceWrapper> {
  private final PhotosServiceWrapper.Module module;

  private final Provider<TormeRoApplication> tormeRoApplicationProvider;

  /**
   * Supplies the list used as network interceptors. It has the same type as the provider below, so
   * the compiler cannot catch the two being swapped.
   */
  private final Provider<List<Interceptor>> networkInterceptorsProvider;

  /**
   * Supplies the list used as application interceptors; if it were swapped with the one above,
   * each list would be attached at the other interceptor level of the wrapper's client.
   */
  private final Provider<List<Interceptor>> applicationInterceptorsProvider;

  public PhotosServiceWrapper_Module_ProvidePhotosServiceWrapperFactory(PhotosServiceWrapper.Module module, Provider<TormeRoApplication> tormeRoApplicationProvider, Provider<List<Interceptor>> networkInterceptorsProvider, Provider<List<Interceptor>> applicationInterceptorsProvider) {  
    this.module = module;
    this.tormeRoApplicationProvider = tormeRoApplicationProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
    this.applicationInterceptorsProvider = applicationInterceptorsProvider;
  }

  @Override
  public PhotosServiceWrapper get() {    
    // Each call resolves all three providers and builds a new wrapper with a new OkHttpClient. The
    // argument order must match the module method because the two lists share one type.
    return providePhotosServiceWrapper(module, tormeRoApplicationProvider.get(), networkInterceptorsProvider.get(), applicationInterceptorsProvider.get());
  }

  public static PhotosServiceWrapper_Module_ProvidePhotosServiceWrapperFactory create(PhotosServiceWrapper.Module module, Provider<TormeRoApplication> tormeRoApplicationProvider, Provider<List<Interceptor>> networkInterceptorsProvider, Provider<List<Interceptor>> applicationInterceptorsProvider) {    
    // Builds a factory from the same four inputs as the constructor, in the same order.
    return new PhotosServiceWrapper_Module_ProvidePhotosServiceWrapperFactory(module, tormeRoApplicationProvider, networkInterceptorsProvider, applicationInterceptorsProvider);
  }

  public static PhotosServiceWrapper providePhotosServiceWrapper(PhotosServiceWrapper.Module module, TormeRoApplication tormeRoApplication, List<Interceptor> networkInterceptors, List<Interceptor> applicationInterceptors) {
    // A null from the module method is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePhotosServiceWrapper(tormeRoApplication, networkInterceptors, applicationInterceptors), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
