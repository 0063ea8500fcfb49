/*
 * Feeds Dagger the "headerWithOutAuth" interceptor by fetching a HeaderHelper from its Provider on
 * each get() and passing it to the module's provider method through the static helper. The factory
 * holds no instance, so each get() yields a new WithoutAuthHeaderInterceptor, and a null from the
 * module fails with a NullPointerException.
 */
package com.tormero.android.network.dagger;

import com.tormero.android.network.HeaderHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class RequestInterceptorModule_ProvideRequestInterceptorWithOutAuthHeaderFactory
    implements Factory<Interceptor> {
  private final RequestInterceptorModule module;

  private final Provider<HeaderHelper> headerHelperProvider;

  public RequestInterceptorModule_ProvideRequestInterceptorWithOutAuthHeaderFactory(
      RequestInterceptorModule module, Provider<HeaderHelper> headerHelperProvider) {
    this.module = module;
    this.headerHelperProvider = headerHelperProvider;
  }

  @Override
  public Interceptor get() {
    // The provider is queried lazily here, not at construction.
    return provideRequestInterceptorWithOutAuthHeader(module, headerHelperProvider.get());
  }

  public static RequestInterceptorModule_ProvideRequestInterceptorWithOutAuthHeaderFactory create(
      RequestInterceptorModule module, Provider<HeaderHelper> headerHelperProvider) {
    return new RequestInterceptorModule_ProvideRequestInterceptorWithOutAuthHeaderFactory(
        module, headerHelperProvider);
  }

  public static Interceptor provideRequestInterceptorWithOutAuthHeader(
      RequestInterceptorModule instance, HeaderHelper headerHelper) {
    return Preconditions.checkNotNull(
        instance.provideRequestInterceptorWithOutAuthHeader(headerHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
