/*
 * Hands the injection graph a ScreenNameProvider taken from
 * TruYouLandingModule.screenNameProvider(); get() rejects null, and the static proxy calls the
 * module directly with no check.
 */
package com.tormero.android.truyou.landing;

import com.tormero.android.tracker.ScreenNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TruYouLandingModule_ScreenNameProviderFactory implements Factory<ScreenNameProvider> {
  private final TruYouLandingModule module;

  public TruYouLandingModule_ScreenNameProviderFactory(TruYouLandingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final ScreenNameProvider get() {
    // Delegates on every call with no caching; a null from the module becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.screenNameProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenNameProvider> create(TruYouLandingModule module) {
    return new TruYouLandingModule_ScreenNameProviderFactory(module);
  }

  /** Proxies {@link TruYouLandingModule#screenNameProvider()}. */
  public static ScreenNameProvider proxyScreenNameProvider(TruYouLandingModule instance) {
    return instance.screenNameProvider();
  }
}
