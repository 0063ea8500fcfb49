/*
 * Turns UserModule.providesUserServiceWrapper into a Factory, so the component can request the
 * wrapper through the Provider interface.
 */
package com.tormero.android.user.dagger;

import com.tormero.android.network.UserServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvidesUserServiceWrapperFactory implements Factory<UserServiceWrapper> {
  private final UserModule module;

  public UserModule_ProvidesUserServiceWrapperFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Calls the module method on every get, so any caching comes only from the DoubleCheck wrapper
   * the component adds; a null result throws NullPointerException.
   */
  @Override
  public final UserServiceWrapper get() {
    return Preconditions.checkNotNull(
        module.providesUserServiceWrapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserServiceWrapper> create(UserModule module) {
    return new UserModule_ProvidesUserServiceWrapperFactory(module);
  }

  /** Proxies {@link UserModule#providesUserServiceWrapper()}. */
  public static UserServiceWrapper proxyProvidesUserServiceWrapper(UserModule instance) {
    return instance.providesUserServiceWrapper();
  }
}
