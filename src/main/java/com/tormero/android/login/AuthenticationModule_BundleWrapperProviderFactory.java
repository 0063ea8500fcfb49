/*
 * Dagger Factory for the BundleWrapper binding: get and the static bundleWrapperProvider both call
 * the module's method, and a null return throws NullPointerException with the quoted message
 * instead of being injected.
 */
package com.tormero.android.login;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final AuthenticationModule module;

  public AuthenticationModule_BundleWrapperProviderFactory(AuthenticationModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static AuthenticationModule_BundleWrapperProviderFactory create(
      AuthenticationModule module) {
    return new AuthenticationModule_BundleWrapperProviderFactory(module);
  }

  public static BundleWrapper bundleWrapperProvider(AuthenticationModule instance) {
    return Preconditions
        .checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
