/*
 * Dagger factory for S3Interceptor, which has no dependencies. create() hands out one shared
 * factory, and each get() builds a new interceptor.
 */
package com.tormero.android.network.interceptors;

import dagger.internal.Factory;

public final class S3Interceptor_Factory implements Factory<S3Interceptor> {
  private static final S3Interceptor_Factory INSTANCE = new S3Interceptor_Factory();

  @Override
  public S3Interceptor get() {
    return newInstance();
  }

  public static S3Interceptor_Factory create() {
    return INSTANCE;
  }

  public static S3Interceptor newInstance() {
    return new S3Interceptor();
  }
}
