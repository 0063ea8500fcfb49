/*
 * Adapts WimmModule.bundleWrapperProvider to Dagger's Factory interface. Each get() calls the
 * module again, giving a new BundleWrapper over the same Bundle, and a null result throws
 * NullPointerException. DaggerWimmComponent wraps this factory in DoubleCheck, so the module
 * method runs once per component.
 */
package com.tormero.android.wimm.dagger;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WimmModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final WimmModule module;

  public WimmModule_BundleWrapperProviderFactory(WimmModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static WimmModule_BundleWrapperProviderFactory create(WimmModule module) {
    return new WimmModule_BundleWrapperProviderFactory(module);
  }

  public static BundleWrapper bundleWrapperProvider(WimmModule instance) {
    return Preconditions.checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
