/*
 * Supplies an OkHttpClient from RestAdapterModule.provideSlowClient, fed by the network and
 * application interceptor lists. It takes the same inputs as the fast client factory and differs
 * only in the module method it calls. Each get resolves both lists and delegates to the static
 * provideSlowClient, which rejects null.
 */
package com.tormero.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RestAdapterModule_ProvideSlowClientFactory implements Factory<OkHttpClient> {
  private final RestAdapterModule module;

  private final Provider<List<Interceptor>> networkInterceptorsProvider;

  /**
   * This has the same generic type as the network list provider, so a swap in create or in the
   * constructor compiles but hands each list to the other parameter.
   */
  private final Provider<List<Interceptor>> applicationInterceptorsProvider;

  public RestAdapterModule_ProvideSlowClientFactory(
      RestAdapterModule module,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<List<Interceptor>> applicationInterceptorsProvider) {
    this.module = module;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
    this.applicationInterceptorsProvider = applicationInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideSlowClient(
        module, networkInterceptorsProvider.get(), applicationInterceptorsProvider.get());
  }

  public static RestAdapterModule_ProvideSlowClientFactory create(
      RestAdapterModule module,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<List<Interceptor>> applicationInterceptorsProvider) {
    return new RestAdapterModule_ProvideSlowClientFactory(
        module, networkInterceptorsProvider, applicationInterceptorsProvider);
  }

  public static OkHttpClient provideSlowClient(RestAdapterModule instance,
      List<Interceptor> networkInterceptors, List<Interceptor> applicationInterceptors) {
    // A null client from the module becomes NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideSlowClient(networkInterceptors, applicationInterceptors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
