/*
 * Adapts the module's bundle-wrapper method to a Factory. Each get() calls the module again and
 * throws NullPointerException with the message if it returns null. The component wraps this
 * factory in DoubleCheck, so that call happens once per component.
 */
package com.tormero.android.shipping.dagger;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

public final class MarkAsShippedModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final MarkAsShippedModule module;

  public MarkAsShippedModule_BundleWrapperProviderFactory(MarkAsShippedModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static MarkAsShippedModule_BundleWrapperProviderFactory create(
      MarkAsShippedModule module) {
    return new MarkAsShippedModule_BundleWrapperProviderFactory(module);
  }

  /**
   * Static, so callers holding only a module can get a null-checked wrapper without creating a
   * factory.
   */
  public static BundleWrapper bundleWrapperProvider(MarkAsShippedModule instance) {
    return checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
