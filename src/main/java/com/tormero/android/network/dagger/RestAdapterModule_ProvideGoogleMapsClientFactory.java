/*
 * Supplies an OkHttpClient by resolving the network and application interceptor lists and handing
 * them to RestAdapterModule.provideGoogleMapsClient. create stores the module and providers. Each
 * get resolves both lists again and calls the static provideGoogleMapsClient, which rejects a null
 * client.
 */
package com.tormero.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RestAdapterModule_ProvideGoogleMapsClientFactory
    implements Factory<OkHttpClient> {
  private final RestAdapterModule module;

  private final Provider<List<Interceptor>> networkInterceptorsProvider;

  /**
   * This shares the type Provider<List<Interceptor>> with the network list, so the constructor's
   * parameter order alone keeps the two lists apart.
   */
  private final Provider<List<Interceptor>> applicationInterceptorsProvider;

  public RestAdapterModule_ProvideGoogleMapsClientFactory(
      RestAdapterModule module,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<List<Interceptor>> applicationInterceptorsProvider) {
    this.module = module;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
    this.applicationInterceptorsProvider = applicationInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideGoogleMapsClient(
        module, networkInterceptorsProvider.get(), applicationInterceptorsProvider.get());
  }

  public static RestAdapterModule_ProvideGoogleMapsClientFactory create(
      RestAdapterModule module,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<List<Interceptor>> applicationInterceptorsProvider) {
    return new RestAdapterModule_ProvideGoogleMapsClientFactory(
        module, networkInterceptorsProvider, applicationInterceptorsProvider);
  }

  public static OkHttpClient provideGoogleMapsClient(RestAdapterModule instance,
      List<Interceptor> networkInterceptors, List<Interceptor> applicationInterceptors) {
    // A null client from the module surfaces here as NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideGoogleMapsClient(networkInterceptors,
        applicationInterceptors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
