/*
 * Fills LazyServiceContainer's injected field after construction. injectMembers wraps the
 * AuthService provider in DoubleCheck.lazy, so the service is not created until the container
 * first asks for it, and later calls on that same Lazy return the same instance.
 */
package com.tormero.android.network;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LazyServiceContainer_MembersInjector
    implements MembersInjector<LazyServiceContainer> {
  private final Provider<AuthService> authServiceProvider;

  public LazyServiceContainer_MembersInjector(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<LazyServiceContainer> create(
      Provider<AuthService> authServiceProvider) {
    return new LazyServiceContainer_MembersInjector(authServiceProvider);
  }

  @Override
  public void injectMembers(LazyServiceContainer instance) {
    injectLazyAuthService(instance, DoubleCheck.lazy(authServiceProvider));
  }

  /**
   * Writes the package-visible field directly.
   */
  public static void injectLazyAuthService(
      LazyServiceContainer instance, Lazy<AuthService> lazyAuthService) {
    instance.lazyAuthService = lazyAuthService;
  }
}
