/*
 * Dagger Factory for the module's BundleWrapper. get() delegates to the static method, which calls
 * the module and throws a NullPointerException with the given message if it returned null. create
 * only wraps the module and holds no instance.
 */
package com.tormero.android.myaccount;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAccountModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final MyAccountModule module;

  public MyAccountModule_BundleWrapperProviderFactory(MyAccountModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static MyAccountModule_BundleWrapperProviderFactory create(MyAccountModule module) {
    return new MyAccountModule_BundleWrapperProviderFactory(module);
  }

  public static BundleWrapper bundleWrapperProvider(MyAccountModule instance) {
    return Preconditions.checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
