/*
 * Adapts LoginModule.bundleWrapperProvider to Dagger's Factory. Each get() calls the module again
 * and throws NullPointerException if the module returns null; reuse comes only from the
 * DoubleCheck wrapper the component places around this factory.
 */
package com.tormero.android.login.loginsignup;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final LoginModule module;

  public LoginModule_BundleWrapperProviderFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static LoginModule_BundleWrapperProviderFactory create(LoginModule module) {
    return new LoginModule_BundleWrapperProviderFactory(module);
  }

  public static BundleWrapper bundleWrapperProvider(LoginModule instance) {
    return Preconditions.checkNotNull(
        instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
