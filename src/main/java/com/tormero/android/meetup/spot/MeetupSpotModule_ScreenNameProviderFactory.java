/*
 * Dagger factory for the spot module's screen name provider. Its get method calls the module
 * method again each time and throws if the result is null.
 */
package com.tormero.android.meetup.spot;

import com.tormero.android.tracker.ScreenNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetupSpotModule_ScreenNameProviderFactory implements Factory<ScreenNameProvider> {
  private final MeetupSpotModule module;

  public MeetupSpotModule_ScreenNameProviderFactory(MeetupSpotModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final ScreenNameProvider get() {  
    // A null result from the module fails here with the given message instead of reaching the
    // injected class.
    return Preconditions.checkNotNull(
        module.screenNameProvider(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenNameProvider> create(MeetupSpotModule module) {  
    return new MeetupSpotModule_ScreenNameProviderFactory(module);
  }

  /**
   * Static entry point that calls the module method directly, without get's null check.
   */
  public static ScreenNameProvider proxyScreenNameProvider(MeetupSpotModule instance) {  
    return instance.screenNameProvider();
  }
}
