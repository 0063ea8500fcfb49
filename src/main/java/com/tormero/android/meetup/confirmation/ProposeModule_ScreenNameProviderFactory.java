/*
 * Supplies a ScreenNameProvider by calling ProposeModule.screenNameProvider() on each get() and
 * rejects null with a NullPointerException.
 */
package com.tormero.android.meetup.confirmation;

import com.tormero.android.tracker.ScreenNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProposeModule_ScreenNameProviderFactory implements Factory<ScreenNameProvider> {
  private final ProposeModule module;

  public ProposeModule_ScreenNameProviderFactory(ProposeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final ScreenNameProvider get() {
    return Preconditions.checkNotNull(
        module.screenNameProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; it keeps the module, not a value from it, so get() asks
   * the module afresh each time.
   */
  public static Factory<ScreenNameProvider> create(ProposeModule module) {
    return new ProposeModule_ScreenNameProviderFactory(module);
  }

  /** Proxies {@link ProposeModule#screenNameProvider()}. */
  public static ScreenNameProvider proxyScreenNameProvider(ProposeModule instance) {
    // Returns the module's value without a null check.
    return instance.screenNameProvider();
  }
}
