/*
 * Supplies a BundleWrapper by calling TruYouLandingModule.bundleWrapperProvider with no other
 * inputs. get() and the static helper share one path, and a null result from the module fails at
 * once with NullPointerException instead of reaching the class being injected.
 */
package com.tormero.android.truyou.landing;

import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TruYouLandingModule_BundleWrapperProviderFactory
    implements Factory<BundleWrapper> {
  private final TruYouLandingModule module;

  public TruYouLandingModule_BundleWrapperProviderFactory(TruYouLandingModule module) {
    this.module = module;
  }

  @Override
  public BundleWrapper get() {
    return bundleWrapperProvider(module);
  }

  public static TruYouLandingModule_BundleWrapperProviderFactory create(
      TruYouLandingModule module) {
    return new TruYouLandingModule_BundleWrapperProviderFactory(module);
  }

  public static BundleWrapper bundleWrapperProvider(TruYouLandingModule instance) {
    return Preconditions.checkNotNull(
        instance.bundleWrapperProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
