/*
 * Produces a Retrofit through RestAdapterModule.provideSlowRestAdapter from a Gson, a
 * JWTAuthenticator, a request Interceptor, an endpoint HttpUrl and an OkHttpClient. These five
 * dependency types match the service adapter factory's, so the two differ only in the module
 * method called. create stores the providers. Every get resolves them in order and delegates to
 * the static provideSlowRestAdapter, which rejects null.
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

public final class RestAdapterModule_ProvideSlowRestAdapterFactory
    implements Factory<Retrofit> {
  private final RestAdapterModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<JWTAuthenticator> jwtAuthenticatorProvider;

  private final Provider<Interceptor> requestInterceptorProvider;

  private final Provider<HttpUrl> endPointUrlProvider;

  /**
   * This arrives as a ready client. Which OkHttpClient binding fills it is decided by the
   * injector, not by this class.
   */
  private final Provider<OkHttpClient> clientProvider;

  public RestAdapterModule_ProvideSlowRestAdapterFactory(
      RestAdapterModule module,
      Provider<Gson> gsonProvider,
      Provider<JWTAuthenticator> jwtAuthenticatorProvider,
      Provider<Interceptor> requestInterceptorProvider,
      Provider<HttpUrl> endPointUrlProvider,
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
    // All five providers are queried on each call, and the module method also runs each time,
    // since nothing is cached here.
    return provideSlowRestAdapter(
        module,
        gsonProvider.get(),
        jwtAuthenticatorProvider.get(),
        requestInterceptorProvider.get(),
        endPointUrlProvider.get(),
        clientProvider.get());
  }

  public static RestAdapterModule_ProvideSlowRestAdapterFactory create(
      RestAdapterModule module,
      Provider<Gson> gsonProvider,
      Provider<JWTAuthenticator> jwtAuthenticatorProvider,
      Provider<Interceptor> requestInterceptorProvider,
      Provider<HttpUrl> endPointUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RestAdapterModule_ProvideSlowRestAdapterFactory(
        module,
        gsonProvider,
        jwtAuthenticatorProvider,
        requestInterceptorProvider,
        endPointUrlProvider,
        clientProvider);
  }

  public static Retrofit provideSlowRestAdapter(RestAdapterModule instance, Gson gson,
      JWTAuthenticator jwtAuthenticator, Interceptor requestInterceptor, HttpUrl restEndpoint,
      OkHttpClient client) {
    // Throws NullPointerException with the message below when the module returns null, so
    // injection fails at this point instead of later.
    return Preconditions.checkNotNull(instance.provideSlowRestAdapter(gson, jwtAuthenticator,
        requestInterceptor, restEndpoint, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
