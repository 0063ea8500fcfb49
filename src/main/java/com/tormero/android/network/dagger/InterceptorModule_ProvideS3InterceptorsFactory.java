/*
 * A Dagger factory that calls InterceptorModule.provideS3Interceptors on each get(), with no
 * caching, and rejects a null result.
 */
package com.tormero.android.network.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvideS3InterceptorsFactory
    implements Factory<List<Interceptor>> {
  private final InterceptorModule module;

  public InterceptorModule_ProvideS3InterceptorsFactory(InterceptorModule module) {

    this.module = module;
  }

  @Override
  public List<Interceptor> get() {
    // Each call delegates again, so the module builds a new list ending in an S3Interceptor every
    // time, unless a scoping wrapper caches it.
    return provideS3Interceptors(module);
  }

  public static InterceptorModule_ProvideS3InterceptorsFactory create(InterceptorModule module) {
    return new InterceptorModule_ProvideS3InterceptorsFactory(module);
  }

  public static List<Interceptor> provideS3Interceptors(InterceptorModule instance) {
    // A null list becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideS3Interceptors(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
