/*
 * Builds the ApolloClient binding. get() asks each of its four providers for a value on every call
 * and passes them, with the RestAdapterModule instance, to the static provideGraphQLClient. That
 * method runs the module's own provideGraphQLClient and refuses a null result. The factory keeps
 * no instance, so every get() runs the module method again unless the caller wraps the factory in
 * a caching provider. create and the constructor do the same job, and the static method lets code
 * build a client from values it already holds, without any Provider.
 */
package com.tormero.android.network.dagger;

import com.apollographql.apollo.ApolloClient;
import com.tormero.android.network.auth.JWTAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RestAdapterModule_ProvideGraphQLClientFactory implements Factory<ApolloClient> {
  private final RestAdapterModule module;

  private final Provider<JWTAuthenticator> jwtAuthenticatorProvider;

  private final Provider<Interceptor> requestInterceptorProvider;

  private final Provider<HttpUrl> endPointUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RestAdapterModule_ProvideGraphQLClientFactory(
      RestAdapterModule module,
      Provider<JWTAuthenticator> jwtAuthenticatorProvider,
      Provider<Interceptor> requestInterceptorProvider,
      Provider<HttpUrl> endPointUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.jwtAuthenticatorProvider = jwtAuthenticatorProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.endPointUrlProvider = endPointUrlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApolloClient get() {
    // Providers are resolved in argument order on each call. Any that are unscoped hand over fresh
    // objects every time.
    return provideGraphQLClient(module, jwtAuthenticatorProvider.get(), requestInterceptorProvider.get(), endPointUrlProvider.get(), clientProvider.get());
  }

  public static RestAdapterModule_ProvideGraphQLClientFactory create(
      RestAdapterModule module,
      Provider<JWTAuthenticator> jwtAuthenticatorProvider,
      Provider<Interceptor> requestInterceptorProvider,
      Provider<HttpUrl> endPointUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RestAdapterModule_ProvideGraphQLClientFactory(module, jwtAuthenticatorProvider, requestInterceptorProvider, endPointUrlProvider, clientProvider);
  }

  public static ApolloClient provideGraphQLClient(
      RestAdapterModule instance,
      JWTAuthenticator jwtAuthenticator,
      Interceptor requestInterceptor,
      HttpUrl endPointUrl,
      OkHttpClient client) {
    // Dagger's check throws NullPointerException with this message if the module returns null, so
    // a caller never receives a null ApolloClient.
    return Preconditions.checkNotNull(instance.provideGraphQLClient(jwtAuthenticator, requestInterceptor, endPointUrl, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
