/*
 * Feeds Dagger the "headerWithAuth" interceptor. Each get() fetches a HeaderHelper and a
 * GateHelper from their Providers and passes them, with the stored module, to the static helper,
 * which calls the module's provider method. The factory keeps no instance, so every get() builds a
 * new AuthHeaderInterceptor, and the sharing implied by the module's application scope has to be
 * applied outside this class. A null from the module method raises a NullPointerException with the
 * message below instead of being injected.
 */
package com.tormero.android.network.dagger;

import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.HeaderHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class RequestInterceptorModule_ProvideRequestInterceptorWithAuthHeaderFactory
    implements Factory<Interceptor> {
  private final RequestInterceptorModule module;

  private final Provider<HeaderHelper> headerHelperProvider;

  private final Provider<GateHelper> gateHelperProvider;

  public RequestInterceptorModule_ProvideRequestInterceptorWithAuthHeaderFactory(
      RequestInterceptorModule module,
      Provider<HeaderHelper> headerHelperProvider,
      Provider<GateHelper> gateHelperProvider) {
    this.module = module;
    this.headerHelperProvider = headerHelperProvider;
    this.gateHelperProvider = gateHelperProvider;
  }

  @Override
  public Interceptor get() {
    // Dependencies are resolved here rather than in the constructor, so creating the factory
    // triggers no lookups.
    return provideRequestInterceptorWithAuthHeader(
        module, headerHelperProvider.get(), gateHelperProvider.get());
  }

  public static RequestInterceptorModule_ProvideRequestInterceptorWithAuthHeaderFactory create(
      RequestInterceptorModule module,
      Provider<HeaderHelper> headerHelperProvider,
      Provider<GateHelper> gateHelperProvider) {
    return new RequestInterceptorModule_ProvideRequestInterceptorWithAuthHeaderFactory(
        module, headerHelperProvider, gateHelperProvider);
  }

  public static Interceptor provideRequestInterceptorWithAuthHeader(
      RequestInterceptorModule instance, HeaderHelper headerHelper, GateHelper gateHelper) {
    return Preconditions.checkNotNull(
        instance.provideRequestInterceptorWithAuthHeader(headerHelper, gateHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
