/*
 * Adapts the module's bundleWrapperProvider method to Dagger's Factory interface. Each get() calls
 * the module again, and checkNotNull throws if the method returns null.
 */
package com.tormero.android.truyou.phone;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneVerificationModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final PhoneVerificationModule module;

  public PhoneVerificationModule_BundleWrapperProviderFactory(PhoneVerificationModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static PhoneVerificationModule_BundleWrapperProviderFactory create(
      PhoneVerificationModule module) {
    return new PhoneVerificationModule_BundleWrapperProviderFactory(module);
  }

  /**
   * The static form lets a caller get the wrapper from a module instance without creating a
   * factory.
   */
  public static BundleWrapper bundleWrapperProvider(PhoneVerificationModule instance) {
    return Preconditions.checkNotNull(
        instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
