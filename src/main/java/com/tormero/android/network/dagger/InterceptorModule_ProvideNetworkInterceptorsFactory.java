/*
 * A Dagger factory that calls InterceptorModule.provideNetworkInterceptors on each get(), with no
 * caching, and rejects a null result.
 */
package com.tormero.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvideNetworkInterceptorsFactory
    implements Factory<List<Interceptor>> {
  private final InterceptorModule module;

  public InterceptorModule_ProvideNetworkInterceptorsFactory(InterceptorModule module) {

    this.module = module;
  }

  @Override
  public List<Interceptor> get() {
    // Each call delegates again, so the module builds a new build-type list every time this
    // factory is asked, unless a scoping wrapper caches it.
    return provideNetworkInterceptors(module);
  }

  public static InterceptorModule_ProvideNetworkInterceptorsFactory create(
      InterceptorModule module) {
    return new InterceptorModule_ProvideNetworkInterceptorsFactory(module);
  }

  public static List<Interceptor> provideNetworkInterceptors(InterceptorModule instance) {
    // A null list throws NullPointerException with this message instead of reaching whatever
    // consumes the binding.
    return Preconditions.checkNotNull(
        instance.provideNetworkInterceptors(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
