/*
 * Supplies the Retrofit adapter from OAuth2Module's provideCustomEndpointRestAdapter to Dagger. On
 * each get() it pulls a Gson, an auth Interceptor, an endpoint HttpUrl and an OkHttpClient from
 * their Providers, in that order. It hands them with the module to the static helper, which calls
 * the module and turns a null result into a NullPointerException. The factory keeps no adapter of
 * its own, so any reuse depends on how the binding is scoped where it is wired.
 */
package com.tormero.android.network.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class OAuth2Module_ProvideCustomEndpointRestAdapterFactory
    implements Factory<Retrofit> {
  private final OAuth2Module module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  private final Provider<HttpUrl> endPointUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  public OAuth2Module_ProvideCustomEndpointRestAdapterFactory(
      OAuth2Module module,
      Provider<Gson> gsonProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<HttpUrl> endPointUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.endPointUrlProvider = endPointUrlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves all four providers again; the client fetched last becomes the module's
    // customEndpointClient argument.
    return provideCustomEndpointRestAdapter(
        module,
        gsonProvider.get(),
        authInterceptorProvider.get(),
        endPointUrlProvider.get(),
        clientProvider.get());
  }

  public static OAuth2Module_ProvideCustomEndpointRestAdapterFactory create(
      OAuth2Module module,
      Provider<Gson> gsonProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<HttpUrl> endPointUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    return new OAuth2Module_ProvideCustomEndpointRestAdapterFactory(
        module, gsonProvider, authInterceptorProvider, endPointUrlProvider, clientProvider);
  }

  /**
   * Static form for callers that already have the dependencies; it performs the same null check as
   * get().
   */
  public static Retrofit provideCustomEndpointRestAdapter(
      OAuth2Module instance,
      Gson gson,
      Interceptor authInterceptor,
      HttpUrl endPointUrl,
      OkHttpClient customEndpointClient) {
    return Preconditions.checkNotNull(
        instance.provideCustomEndpointRestAdapter(
            gson, authInterceptor, endPointUrl, customEndpointClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
