/*
 * Supplies an OkHttpClient by resolving two interceptor lists, network then application, and
 * passing them to RestAdapterModule.provideFastClient. create stores the providers. Each get
 * resolves both lists afresh and goes through the static provideFastClient, which refuses a null
 * client.
 */
package com.tormero.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RestAdapterModule_ProvideFastClientFactory implements Factory<OkHttpClient> {
  private final RestAdapterModule module;

  private final Provider<List<Interceptor>> networkInterceptorsProvider;

  /**
   * This has the same type as networkInterceptorsProvider, so only parameter order separates the
   * application list from the network list, and the compiler does not catch a swap.
   */
  private final Provider<List<Interceptor>> applicationInterceptorsProvider;

  public RestAdapterModule_ProvideFastClientFactory(
      RestAdapterModule module,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<List<Interceptor>> applicationInterceptorsProvider) {
    this.module = module;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
    this.applicationInterceptorsProvider = applicationInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideFastClient(
        module, networkInterceptorsProvider.get(), applicationInterceptorsProvider.get());
  }

  public static RestAdapterModule_ProvideFastClientFactory create(
      RestAdapterModule module,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<List<Interceptor>> applicationInterceptorsProvider) {
    return new RestAdapterModule_ProvideFastClientFactory(
        module, networkInterceptorsProvider, applicationInterceptorsProvider);
  }

  public static OkHttpClient provideFastClient(RestAdapterModule instance,
      List<Interceptor> networkInterceptors, List<Interceptor> applicationInterceptors) {
    // A null return from the module raises NullPointerException carrying the message below instead
    // of reaching an injection site.
    return Preconditions.checkNotNull(instance.provideFastClient(networkInterceptors, applicationInterceptors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
