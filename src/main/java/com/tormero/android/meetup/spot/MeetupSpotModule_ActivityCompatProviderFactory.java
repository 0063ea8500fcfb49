/*
 * Dagger factory for ActivityCompatProvider. Each get() goes through the static
 * activityCompatProvider(), which calls the held module again and rejects a null result with
 * checkNotNull, so this class caches nothing.
 */
package com.tormero.android.meetup.spot;

import com.tormero.android.providers.ActivityCompatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetupSpotModule_ActivityCompatProviderFactory
    implements Factory<ActivityCompatProvider> {
  private final MeetupSpotModule module;

  public MeetupSpotModule_ActivityCompatProviderFactory(MeetupSpotModule module) {
    this.module = module;
  }

  @Override
  public ActivityCompatProvider get() {
    return activityCompatProvider(module);
  }

  public static MeetupSpotModule_ActivityCompatProviderFactory create(MeetupSpotModule module) {
    return new MeetupSpotModule_ActivityCompatProviderFactory(module);
  }

  public static ActivityCompatProvider activityCompatProvider(MeetupSpotModule module) {
    return Preconditions.checkNotNull(module.activityCompatProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
