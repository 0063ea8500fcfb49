/*
 * Feeds Dagger the interceptor bound as "headerWithOptionalHttpUserAgentAndAdvertisingId". On each
 * get() it pulls a CurrentUserRepository and a HeaderHelper from their Providers, in the order the
 * module method expects. The static helper forwards them to RequestInterceptorModule, which
 * constructs a new OptionalHttpUserAgentInterceptor. Nothing is cached here, so reuse across
 * injection sites depends on the scope applied where the factory is wired. A null from the module
 * becomes a NullPointerException rather than being injected.
 */
package com.tormero.android.network.dagger;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.network.HeaderHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class RequestInterceptorModule_ProvideRequestInterceptorWithOptionalHttpUserAgentFactory
    implements Factory<Interceptor> {
  private final RequestInterceptorModule module;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<HeaderHelper> headerHelperProvider;

  public RequestInterceptorModule_ProvideRequestInterceptorWithOptionalHttpUserAgentFactory(
      RequestInterceptorModule module,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<HeaderHelper> headerHelperProvider) {
    this.module = module;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.headerHelperProvider = headerHelperProvider;
  }

  @Override
  public Interceptor get() {
    // Both providers are queried on every call, never at construction.
    return provideRequestInterceptorWithOptionalHttpUserAgent(
        module, currentUserRepositoryProvider.get(), headerHelperProvider.get());
  }

  public static RequestInterceptorModule_ProvideRequestInterceptorWithOptionalHttpUserAgentFactory
      create(
          RequestInterceptorModule module,
          Provider<CurrentUserRepository> currentUserRepositoryProvider,
          Provider<HeaderHelper> headerHelperProvider) {
    return new RequestInterceptorModule_ProvideRequestInterceptorWithOptionalHttpUserAgentFactory(
        module, currentUserRepositoryProvider, headerHelperProvider);
  }

  /**
   * Callable directly with concrete dependencies; it applies the same null check as get().
   */
  public static Interceptor provideRequestInterceptorWithOptionalHttpUserAgent(
      RequestInterceptorModule instance,
      CurrentUserRepository currentUserRepository,
      HeaderHelper headerHelper) {
    return Preconditions.checkNotNull(
        instance.provideRequestInterceptorWithOptionalHttpUserAgent(
            currentUserRepository, headerHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
