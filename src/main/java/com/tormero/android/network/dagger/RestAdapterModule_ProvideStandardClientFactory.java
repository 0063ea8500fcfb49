/*
 * Supplies an OkHttpClient to the dependency graph by taking the two interceptor lists from their
 * providers and passing them to the module's provideStandardClient. Instances hold only the module
 * and the providers, and cache no client, so each get() call asks the module again.
 */
package com.tormero.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RestAdapterModule_ProvideStandardClientFactory implements
    Factory<OkHttpClient> {
  private final RestAdapterModule module;
  private final Provider<List<Interceptor>> networkInterceptorsProvider;
  private final Provider<List<Interceptor>> applicationInterceptorsProvider;

  public RestAdapterModule_ProvideStandardClientFactory(RestAdapterModule module,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<List<Interceptor>> applicationInterceptorsProvider) {
    this.module = module;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
    this.applicationInterceptorsProvider = applicationInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the network interceptor list is fetched before
    // the application list.
    return provideStandardClient(module, networkInterceptorsProvider.get(), applicationInterceptorsProvider.get());
  }

  public static RestAdapterModule_ProvideStandardClientFactory create(RestAdapterModule module,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<List<Interceptor>> applicationInterceptorsProvider) {
    return new RestAdapterModule_ProvideStandardClientFactory(module, networkInterceptorsProvider, applicationInterceptorsProvider);
  }

  /**
   * Builds the client without a factory instance; checkNotNull turns a null from the module into a
   * NullPointerException carrying the message below.
   */
  public static OkHttpClient provideStandardClient(RestAdapterModule instance, List<Interceptor> networkInterceptors, List<Interceptor> applicationInterceptors) {
    return Preconditions.checkNotNull(
        instance.provideStandardClient(networkInterceptors, applicationInterceptors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
