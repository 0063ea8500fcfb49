/*
 * Builds a Retrofit from a Gson, a JWTAuthenticator, a request Interceptor, an endpoint HttpUrl
 * and an OkHttpClient, all passed to RestAdapterModule.provideServiceRestAdapter. create captures
 * the module plus five providers. Each get resolves the five providers in order and delegates to
 * the static provideServiceRestAdapter, which rejects a null result. The slow adapter factory
 * takes the same five dependency types, so the two differ only in the module method they call.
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

public final class RestAdapterModule_ProvideServiceRestAdapterFactory
    implements Factory<Retrofit> {
  private final RestAdapterModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<JWTAuthenticator> jwtAuthenticatorProvider;

  private final Provider<Interceptor> requestInterceptorProvider;

  /**
   * The resolved URL reaches the module as the restEndpoint parameter.
   */
  private final Provider<HttpUrl> endPointUrlProvider;

  /**
   * The client is resolved whole and passed through unchanged. This factory does not configure it.
   */
  private final Provider<OkHttpClient> clientProvider;

  public RestAdapterModule_ProvideServiceRestAdapterFactory(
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
    // The module method runs again on each call after all five providers are resolved, and nothing
    // is cached here.
    return provideServiceRestAdapter(
        module,
        gsonProvider.get(),
        jwtAuthenticatorProvider.get(),
        requestInterceptorProvider.get(),
        endPointUrlProvider.get(),
        clientProvider.get());
  }

  public static RestAdapterModule_ProvideServiceRestAdapterFactory create(
      RestAdapterModule module,
      Provider<Gson> gsonProvider,
      Provider<JWTAuthenticator> jwtAuthenticatorProvider,
      Provider<Interceptor> requestInterceptorProvider,
      Provider<HttpUrl> endPointUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RestAdapterModule_ProvideServiceRestAdapterFactory(
        module,
        gsonProvider,
        jwtAuthenticatorProvider,
        requestInterceptorProvider,
        endPointUrlProvider,
        clientProvider);
  }

  public static Retrofit provideServiceRestAdapter(RestAdapterModule instance, Gson gson,
      JWTAuthenticator jwtAuthenticator, Interceptor requestInterceptor, HttpUrl restEndpoint,
      OkHttpClient client) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(instance.provideServiceRestAdapter(gson, jwtAuthenticator,
        requestInterceptor, restEndpoint, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
