/*
 * Creates a Retrofit from a Gson, a JWTAuthenticator, a request Interceptor and an endpoint
 * HttpUrl, all passed to RestAdapterModule.provideLegacyChatRestAdapter. Unlike the other adapter
 * factories in this package, it injects no OkHttpClient, so the module method receives no client
 * to build on. create stores the providers. Each get resolves them again and delegates to the
 * static provideLegacyChatRestAdapter, which rejects a null result.
 */
package com.tormero.android.network.dagger;

import com.google.gson.Gson;
import com.tormero.android.network.auth.JWTAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import retrofit2.Retrofit;

public final class RestAdapterModule_ProvideLegacyChatRestAdapterFactory
    implements Factory<Retrofit> {
  private final RestAdapterModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<JWTAuthenticator> jwtAuthenticatorProvider;

  private final Provider<Interceptor> requestInterceptorProvider;

  /**
   * The resolved URL reaches the module as the chatApiEndpoint parameter.
   */
  private final Provider<HttpUrl> endPointUrlProvider;

  public RestAdapterModule_ProvideLegacyChatRestAdapterFactory(
      RestAdapterModule module,
      Provider<Gson> gsonProvider,
      Provider<JWTAuthenticator> jwtAuthenticatorProvider,
      Provider<Interceptor> requestInterceptorProvider,
      Provider<HttpUrl> endPointUrlProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.jwtAuthenticatorProvider = jwtAuthenticatorProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.endPointUrlProvider = endPointUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Every call resolves all four providers in order, and no result is cached here.
    return provideLegacyChatRestAdapter(
        module,
        gsonProvider.get(),
        jwtAuthenticatorProvider.get(),
        requestInterceptorProvider.get(),
        endPointUrlProvider.get());
  }

  public static RestAdapterModule_ProvideLegacyChatRestAdapterFactory create(
      RestAdapterModule module,
      Provider<Gson> gsonProvider,
      Provider<JWTAuthenticator> jwtAuthenticatorProvider,
      Provider<Interceptor> requestInterceptorProvider,
      Provider<HttpUrl> endPointUrlProvider) {
    return new RestAdapterModule_ProvideLegacyChatRestAdapterFactory(
        module,
        gsonProvider,
        jwtAuthenticatorProvider,
        requestInterceptorProvider,
        endPointUrlProvider);
  }

  public static Retrofit provideLegacyChatRestAdapter(RestAdapterModule instance, Gson gson,
      JWTAuthenticator jwtAuthenticator, Interceptor requestInterceptor, HttpUrl chatApiEndpoint) {
    // Throws NullPointerException with the message below when the module returns null.
    return Preconditions.checkNotNull(instance.provideLegacyChatRestAdapter(gson, jwtAuthenticator,
        requestInterceptor, chatApiEndpoint),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
