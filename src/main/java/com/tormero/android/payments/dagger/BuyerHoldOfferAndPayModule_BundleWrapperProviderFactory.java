/*
 * Dagger factory that exposes BuyerHoldOfferAndPayModule.bundleWrapperProvider as a
 * Factory<BundleWrapper>. get delegates to the static helper, which calls the module and throws a
 * NullPointerException with the quoted message if it returns null.
 */
package com.tormero.android.payments.dagger;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyerHoldOfferAndPayModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final BuyerHoldOfferAndPayModule module;

  public BuyerHoldOfferAndPayModule_BundleWrapperProviderFactory(BuyerHoldOfferAndPayModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static BuyerHoldOfferAndPayModule_BundleWrapperProviderFactory create(BuyerHoldOfferAndPayModule module) {
    return new BuyerHoldOfferAndPayModule_BundleWrapperProviderFactory(module);
  }

  /**
   * Static so callers holding the module can obtain the wrapper without creating a factory.
   */
  public static BundleWrapper bundleWrapperProvider(BuyerHoldOfferAndPayModule instance) {
    return Preconditions.checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
