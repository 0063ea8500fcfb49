/*
 * Builds a Retrofit on request by pulling a Gson, a GateHelper, a JWTAuthenticator, an HttpUrl,
 * two Interceptors and an OkHttpClient from their providers and handing them to
 * RestAdapterModule.provideAttestationRestAdatper. The static create method wires the providers in
 * once. Each later get call resolves every provider again and delegates to the static
 * provideAttestationRestAdatper, which rejects a null result from the module.
 */
package com.tormero.android.network.dagger;

import com.google.gson.Gson;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.auth.JWTAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements Factory<Retrofit>, so an injector can hold it wherever a Provider<Retrofit> is
 * expected.
 */
public final class RestAdapterModule_ProvideAttestationRestAdatperFactory
    implements Factory<Retrofit> {
  private final RestAdapterModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<JWTAuthenticator> jwtAuthenticatorProvider;

  private final Provider<HttpUrl> endPointUrlProvider;

  /**
   * Both interceptor providers have the type Provider<Interceptor>, so only their position in the
   * constructor and in create tells them apart. Swapping the two arguments still compiles but
   * passes the authless interceptor where the authed one is expected.
   */
  private final Provider<Interceptor> authlessInterceptorProvider;

  private final Provider<Interceptor> authedInterceptorProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RestAdapterModule_ProvideAttestationRestAdatperFactory(
      RestAdapterModule module,
      Provider<Gson> gsonProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<JWTAuthenticator> jwtAuthenticatorProvider,
      Provider<HttpUrl> endPointUrlProvider,
      Provider<Interceptor> authlessInterceptorProvider,
      Provider<Interceptor> authedInterceptorProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.jwtAuthenticatorProvider = jwtAuthenticatorProvider;
    this.endPointUrlProvider = endPointUrlProvider;
    this.authlessInterceptorProvider = authlessInterceptorProvider;
    this.authedInterceptorProvider = authedInterceptorProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each provider's get runs on every call, in argument order, and nothing is cached in this
    // factory. Any reuse of a dependency depends on how the provider itself is scoped.
    return provideAttestationRestAdatper(module, gsonProvider.get(), gateHelperProvider.get(),
        jwtAuthenticatorProvider.get(), endPointUrlProvider.get(),
        authlessInterceptorProvider.get(), authedInterceptorProvider.get(), clientProvider.get());
  }

  public static RestAdapterModule_ProvideAttestationRestAdatperFactory create(RestAdapterModule module,
      Provider<Gson> gsonProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<JWTAuthenticator> jwtAuthenticatorProvider,
      Provider<HttpUrl> endPointUrlProvider,
      Provider<Interceptor> authlessInterceptorProvider,
      Provider<Interceptor> authedInterceptorProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RestAdapterModule_ProvideAttestationRestAdatperFactory(
        module,
        gsonProvider,
        gateHelperProvider,
        jwtAuthenticatorProvider,
        endPointUrlProvider,
        authlessInterceptorProvider,
        authedInterceptorProvider,
        clientProvider);
  }

  public static Retrofit provideAttestationRestAdatper(RestAdapterModule instance, Gson gson,
      GateHelper gateHelper, JWTAuthenticator jwtAuthenticator,
      HttpUrl restEndpoint, Interceptor authlessInterceptor, Interceptor authedInterceptor,
      OkHttpClient client) {
    // Throws NullPointerException with the message below if the module method returns null, so
    // callers always receive a non-null Retrofit.
    return Preconditions.checkNotNull(instance.provideAttestationRestAdatper(gson, gateHelper, jwtAuthenticator,
        restEndpoint, authlessInterceptor, authedInterceptor, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
