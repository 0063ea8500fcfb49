/*
 * Produces a Retrofit through RestAdapterModule.provideSlowRestAdapterWithAdHeaders. Compared with
 * the slow adapter factory, it adds a second Interceptor for optional headers to the same inputs.
 * create stores the module and six providers. Each get resolves them in declaration order and
 * delegates to the static method, which rejects a null result. The two Interceptor providers share
 * one type, so only their position keeps the auth interceptor and the optional headers interceptor
 * apart.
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

public final class RestAdapterModule_ProvideSlowRestAdapterWithAdHeadersFactory
    implements Factory<Retrofit> {
  private final RestAdapterModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<JWTAuthenticator> jwtAuthenticatorProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  /**
   * This is passed to the module right after the auth interceptor. Swapping these two in create or
   * in the constructor still compiles but passes each interceptor into the other's parameter.
   */
  private final Provider<Interceptor> optionalHeadersInterceptorProvider;

  private final Provider<HttpUrl> endPointUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RestAdapterModule_ProvideSlowRestAdapterWithAdHeadersFactory(
      RestAdapterModule module,
      Provider<Gson> gsonProvider,
      Provider<JWTAuthenticator> jwtAuthenticatorProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> optionalHeadersInterceptorProvider,
      Provider<HttpUrl> endPointUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.jwtAuthenticatorProvider = jwtAuthenticatorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.optionalHeadersInterceptorProvider = optionalHeadersInterceptorProvider;
    this.endPointUrlProvider = endPointUrlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Resolves all six providers on every call and runs the module method again, since nothing is
    // cached here.
    return provideSlowRestAdapterWithAdHeaders(
        module,
        gsonProvider.get(),
        jwtAuthenticatorProvider.get(),
        authInterceptorProvider.get(),
        optionalHeadersInterceptorProvider.get(),
        endPointUrlProvider.get(),
        clientProvider.get());
  }

  public static RestAdapterModule_ProvideSlowRestAdapterWithAdHeadersFactory create(
      RestAdapterModule module,
      Provider<Gson> gsonProvider,
      Provider<JWTAuthenticator> jwtAuthenticatorProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> optionalHeadersInterceptorProvider,
      Provider<HttpUrl> endPointUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RestAdapterModule_ProvideSlowRestAdapterWithAdHeadersFactory(
        module,
        gsonProvider,
        jwtAuthenticatorProvider,
        authInterceptorProvider,
        optionalHeadersInterceptorProvider,
        endPointUrlProvider,
        clientProvider);
  }

  public static Retrofit provideSlowRestAdapterWithAdHeaders(RestAdapterModule instance, Gson gson,
      JWTAuthenticator jwtAuthenticator, Interceptor authInterceptor,
      Interceptor optionalHeadersInterceptor, HttpUrl restEndpoint, OkHttpClient client) {
    // Throws NullPointerException with the message below if the module returns null, so callers
    // never receive a null Retrofit.
    return Preconditions.checkNotNull(instance.provideSlowRestAdapterWithAdHeaders(gson,
        jwtAuthenticator, authInterceptor, optionalHeadersInterceptor, restEndpoint, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
