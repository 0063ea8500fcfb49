/*
 * Supplies a second Retrofit binding, built by the module's provideStatusJsonRestAdapter from a
 * Gson, an interceptor and an OkHttpClient. Unlike the standard adapter factory, it takes no
 * authenticator and no endpoint URL provider. Each get() resolves all three providers again and
 * delegates to the module, caching nothing.
 */
package com.tormero.android.network.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestAdapterModule_ProvideStatusJsonRestAdapterFactory implements
        Factory<Retrofit> {
  private final RestAdapterModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<Interceptor> authLessInterceptorProvider;
  private final Provider<OkHttpClient> clientProvider;

  public RestAdapterModule_ProvideStatusJsonRestAdapterFactory(RestAdapterModule module,
      Provider<Gson> gsonProvider,
      Provider<Interceptor> authLessInterceptorProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.authLessInterceptorProvider = authLessInterceptorProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Providers run in argument order: Gson, then the interceptor, then the client.
    return provideStatusJsonRestAdapter(module, gsonProvider.get(), authLessInterceptorProvider.get(), clientProvider.get());
  }

  public static RestAdapterModule_ProvideStatusJsonRestAdapterFactory create(RestAdapterModule module,
      Provider<Gson> gsonProvider, Provider<Interceptor> authLessInterceptorProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RestAdapterModule_ProvideStatusJsonRestAdapterFactory(module, gsonProvider, authLessInterceptorProvider, clientProvider);
  }

  /**
   * Needs no factory instance; a null result from the module is rejected with a
   * NullPointerException carrying the message below.
   */
  public static Retrofit provideStatusJsonRestAdapter(RestAdapterModule instance, Gson gson, Interceptor authLessInterceptor, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideStatusJsonRestAdapter(gson, authLessInterceptor, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
