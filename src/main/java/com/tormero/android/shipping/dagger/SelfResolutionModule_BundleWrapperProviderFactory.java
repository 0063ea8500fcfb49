/*
 * Lets Dagger obtain SelfResolutionModule's BundleWrapper through the Factory interface, turning a
 * null result into a NullPointerException.
 */
package com.tormero.android.shipping.dagger;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfResolutionModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final SelfResolutionModule module;

  public SelfResolutionModule_BundleWrapperProviderFactory(SelfResolutionModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    // The module builds a new BundleWrapper around its Bundle on every call, so a single shared
    // wrapper per activity depends on the @ActivityScope binding, not on this class.
    return bundleWrapperProvider(module);
  }

  public static SelfResolutionModule_BundleWrapperProviderFactory create(SelfResolutionModule module) {
    return new SelfResolutionModule_BundleWrapperProviderFactory(module);
  }

  public static BundleWrapper bundleWrapperProvider(SelfResolutionModule instance) {
    return Preconditions.checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
