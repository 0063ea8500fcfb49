/*
 * Wraps MeetupModule.sharedUserPrefsHelperProvider as a Factory, and each get calls the module
 * again. One-per-component sharing comes from the DoubleCheck wrapper in DaggerMeetupComponent,
 * not from this class.
 */
package com.tormero.android.meetup;

import com.tormero.android.utils.SharedUserPrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetupModule_SharedUserPrefsHelperProviderFactory
    implements Factory<SharedUserPrefsHelper> {
  private final MeetupModule module;

  public MeetupModule_SharedUserPrefsHelperProviderFactory(MeetupModule module) {
    this.module = module;
  }

  @Override
  public final SharedUserPrefsHelper get() {
    return sharedUserPrefsHelperProvider(module);
  }

  public static MeetupModule_SharedUserPrefsHelperProviderFactory create(MeetupModule module) {
    return new MeetupModule_SharedUserPrefsHelperProviderFactory(module);
  }

  /** Proxies {@link MeetupModule#sharedUserPrefsHelperProvider()}. */
  public static SharedUserPrefsHelper sharedUserPrefsHelperProvider(MeetupModule instance) {
    // A null from the module throws NullPointerException with this message rather than being
    // returned to the caller.
    return Preconditions.checkNotNull(
        instance.sharedUserPrefsHelperProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
