/*
 * Produces a Retrofit by resolving a Gson, a JWTAuthenticator, an Interceptor and an OkHttpClient,
 * then calling RestAdapterModule.provideGoogleMapsClientAdapter with them. create captures the
 * providers. Each get resolves them in that order and delegates to the static
 * provideGoogleMapsClientAdapter, which turns a null module result into an exception.
 */
package com.tormero.android.network.dagger;

import com.google.gson.Gson;
import com.tormero.android.network.auth.JWTAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestAdapterModule_ProvideGoogleMapsClientAdapterFactory
    implements Factory<Retrofit> {
  private final RestAdapterModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<JWTAuthenticator> jwtAuthenticatorProvider;

  /**
   * Unlike the attestation adapter factory, this one takes only one Interceptor, so there is no
   * ordering hazard between interceptors of the same type.
   */
  private final Provider<Interceptor> authInterceptorProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RestAdapterModule_ProvideGoogleMapsClientAdapterFactory(
      RestAdapterModule module,
      Provider<Gson> gsonProvider,
      Provider<JWTAuthenticator> jwtAuthenticatorProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.jwtAuthenticatorProvider = jwtAuthenticatorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are queried on every call, so reuse of any dependency depends on how each
    // provider is scoped.
    return provideGoogleMapsClientAdapter(
        module,
        gsonProvider.get(),
        jwtAuthenticatorProvider.get(),
        authInterceptorProvider.get(),
        clientProvider.get());
  }

  public static RestAdapterModule_ProvideGoogleMapsClientAdapterFactory create(
      RestAdapterModule module,
      Provider<Gson> gsonProvider,
      Provider<JWTAuthenticator> jwtAuthenticatorProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RestAdapterModule_ProvideGoogleMapsClientAdapterFactory(
        module, gsonProvider, jwtAuthenticatorProvider, authInterceptorProvider, clientProvider);
  }

  public static Retrofit provideGoogleMapsClientAdapter(RestAdapterModule instance, Gson gson,
      JWTAuthenticator jwtAuthenticator, Interceptor authInterceptor, OkHttpClient client) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(instance.provideGoogleMapsClientAdapter(
        gson, jwtAuthenticator, authInterceptor, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
