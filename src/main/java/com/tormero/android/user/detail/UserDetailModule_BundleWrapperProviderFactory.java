/*
 * Lets Dagger obtain a BundleWrapper from UserDetailModule. get delegates to the static method,
 * which calls the module's provider and rejects a null result.
 */
package com.tormero.android.user.detail;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDetailModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final UserDetailModule module;

  public UserDetailModule_BundleWrapperProviderFactory(UserDetailModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static UserDetailModule_BundleWrapperProviderFactory create(UserDetailModule module) {
    return new UserDetailModule_BundleWrapperProviderFactory(module);
  }

  public static BundleWrapper bundleWrapperProvider(UserDetailModule instance) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
