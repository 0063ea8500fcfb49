/*
 * Supplies a BundleWrapper by calling MyAccountImageModule each time get() runs. get() and the
 * static bundleWrapperProvider follow the same path, so both reject a null result.
 */
package com.tormero.android.myaccount.image;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAccountImageModule_BundleWrapperProviderFactory implements Factory<BundleWrapper> {
  private final MyAccountImageModule module;

  public MyAccountImageModule_BundleWrapperProviderFactory(MyAccountImageModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static MyAccountImageModule_BundleWrapperProviderFactory create(MyAccountImageModule module) {
    return new MyAccountImageModule_BundleWrapperProviderFactory(module);
  }

  public static BundleWrapper bundleWrapperProvider(MyAccountImageModule instance) {
    // checkNotNull throws with the given message when the module method returns null, so callers
    // never receive null from this factory.
    return Preconditions.checkNotNull(instance.bundleWrapperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
