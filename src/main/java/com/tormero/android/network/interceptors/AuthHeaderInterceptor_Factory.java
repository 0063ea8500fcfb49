/*
 * Dagger factory for AuthHeaderInterceptor: it holds providers for the two dependencies and builds
 * a new interceptor from freshly resolved values on each get().
 */
package com.tormero.android.network.interceptors;

import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.HeaderHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthHeaderInterceptor_Factory implements Factory<AuthHeaderInterceptor> {
  private final Provider<HeaderHelper> headerHelperProvider;

  private final Provider<GateHelper> gateHelperProvider;

  public AuthHeaderInterceptor_Factory(
      Provider<HeaderHelper> headerHelperProvider, Provider<GateHelper> gateHelperProvider) {
    this.headerHelperProvider = headerHelperProvider;
    this.gateHelperProvider = gateHelperProvider;
  }

  @Override
  public AuthHeaderInterceptor get() {
    // Resolves the providers in constructor-parameter order, headerHelper then gateHelper, and
    // constructs a new instance on every call.
    return newInstance(headerHelperProvider.get(), gateHelperProvider.get());
  }

  public static AuthHeaderInterceptor_Factory create(
      Provider<HeaderHelper> headerHelperProvider, Provider<GateHelper> gateHelperProvider) {
    return new AuthHeaderInterceptor_Factory(headerHelperProvider, gateHelperProvider);
  }

  /**
   * Builds the interceptor from dependencies that are already resolved, without going through the
   * providers.
   */
  public static AuthHeaderInterceptor newInstance(
      HeaderHelper headerHelper, GateHelper gateHelper) {
    return new AuthHeaderInterceptor(headerHelper, gateHelper);
  }
}
