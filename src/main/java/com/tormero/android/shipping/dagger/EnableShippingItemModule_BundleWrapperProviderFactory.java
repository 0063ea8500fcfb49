/*
 * Adapts the module's BundleWrapper method to Dagger's Factory interface. Each get() calls the
 * module again, which returns a new wrapper; sharing one wrapper per component comes from the
 * DoubleCheck wrapping in the component. A null from the module throws NullPointerException.
 */
package com.tormero.android.shipping.dagger;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnableShippingItemModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final EnableShippingItemModule module;

  public EnableShippingItemModule_BundleWrapperProviderFactory(EnableShippingItemModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static EnableShippingItemModule_BundleWrapperProviderFactory create(
      EnableShippingItemModule module) {
    return new EnableShippingItemModule_BundleWrapperProviderFactory(module);
  }

  public static BundleWrapper bundleWrapperProvider(EnableShippingItemModule instance) {
    return Preconditions.checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
