/*
 * Supplies the standard Retrofit instance by pulling five dependencies from providers and handing
 * them to the module's provideStandardRestAdapter. The client comes from whatever OkHttpClient
 * binding the graph supplies to clientProvider. Nothing is cached here: each get() resolves every
 * provider again and asks the module for a result, unless the providers or the module reuse
 * objects themselves.
 */
package com.tormero.android.network.dagger;

import com.google.gson.Gson;
import com.tormero.android.network.auth.JWTAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestAdapterModule_ProvideStandardRestAdapterFactory implements
        Factory<Retrofit> {
  private final RestAdapterModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<JWTAuthenticator> jwtAuthenticatorProvider;
  private final Provider<Interceptor> requestInterceptorProvider;
  private final Provider<HttpUrl> endPointUrlProvider;
  private final Provider<OkHttpClient> clientProvider;

  public RestAdapterModule_ProvideStandardRestAdapterFactory(RestAdapterModule module,
      Provider<Gson> gsonProvider, Provider<JWTAuthenticator> jwtAuthenticatorProvider,
      Provider<Interceptor> requestInterceptorProvider, Provider<HttpUrl> endPointUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.jwtAuthenticatorProvider = jwtAuthenticatorProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.endPointUrlProvider = endPointUrlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the providers are called in this order: gson,
    // authenticator, interceptor, endpoint URL, client. A provider that throws stops the later
    // ones from running.
    return provideStandardRestAdapter(module, gsonProvider.get(), jwtAuthenticatorProvider.get(), requestInterceptorProvider.get(), endPointUrlProvider.get(), clientProvider.get());
  }

  /**
   * Only stores the references; no provider is called until get().
   */
  public static RestAdapterModule_ProvideStandardRestAdapterFactory create(RestAdapterModule module,
      Provider<Gson> gsonProvider, Provider<JWTAuthenticator> jwtAuthenticatorProvider,
      Provider<Interceptor> requestInterceptorProvider, Provider<HttpUrl> endPointUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RestAdapterModule_ProvideStandardRestAdapterFactory(module, gsonProvider, jwtAuthenticatorProvider, requestInterceptorProvider, endPointUrlProvider, clientProvider);
  }

  /**
   * Needs no factory instance. A null from the module method makes checkNotNull throw a
   * NullPointerException with the message below, instead of passing null into the graph.
   */
  public static Retrofit provideStandardRestAdapter(RestAdapterModule instance, Gson gson, JWTAuthenticator jwtAuthenticator, Interceptor requestInterceptor, HttpUrl endPointUrl, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideStandardRestAdapter(gson, jwtAuthenticator, requestInterceptor, endPointUrl, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
