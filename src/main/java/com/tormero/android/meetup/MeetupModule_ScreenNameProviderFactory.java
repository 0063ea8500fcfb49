/*
 * Lets Dagger obtain a ScreenNameProvider by calling MeetupModule.screenNameProvider() on every
 * get(). A null return becomes a NullPointerException through Preconditions.checkNotNull.
 */
package com.tormero.android.meetup;

import com.tormero.android.tracker.ScreenNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetupModule_ScreenNameProviderFactory implements Factory<ScreenNameProvider> {
  private final MeetupModule module;

  public MeetupModule_ScreenNameProviderFactory(MeetupModule module) {
    // This is checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ScreenNameProvider get() {
    return Preconditions.checkNotNull(
        module.screenNameProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenNameProvider> create(MeetupModule module) {
    return new MeetupModule_ScreenNameProviderFactory(module);
  }

  /** Proxies {@link MeetupModule#screenNameProvider()}. */
  public static ScreenNameProvider proxyScreenNameProvider(MeetupModule instance) {
    // This returns whatever the module gives, including null, with no check.
    return instance.screenNameProvider();
  }
}
