/*
 * Supplies a UserServiceWrapper to Dagger by calling the module's provider method and rejecting a
 * null result.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserServiceWrapper_Module_ProvideWatchlistServiceWrapperFactory implements Factory<UserServiceWrapper> {
  private final UserServiceWrapper.Module module;

  public UserServiceWrapper_Module_ProvideWatchlistServiceWrapperFactory(UserServiceWrapper.Module module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final UserServiceWrapper get() {  
    // Runs the module on every get(), so each call yields a new wrapper; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideWatchlistServiceWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserServiceWrapper> create(UserServiceWrapper.Module module) {  
    return new UserServiceWrapper_Module_ProvideWatchlistServiceWrapperFactory(module);
  }
}
