/*
 * Dagger factory for MeetupSpotHelper. get() delegates to the static helper(), which calls the
 * held module's helper() method on each call and fails through checkNotNull if it returns null.
 */
package com.tormero.android.meetup.spot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetupSpotHelper_MeetupLocationHelperModule_HelperFactory
    implements Factory<MeetupSpotHelper> {
  private final MeetupSpotHelper.MeetupLocationHelperModule module;

  public MeetupSpotHelper_MeetupLocationHelperModule_HelperFactory(
      MeetupSpotHelper.MeetupLocationHelperModule module) {
    this.module = module;
  }

  @Override
  public MeetupSpotHelper get() {
    return helper(module);
  }

  public static MeetupSpotHelper_MeetupLocationHelperModule_HelperFactory create(
      MeetupSpotHelper.MeetupLocationHelperModule module) {
    return new MeetupSpotHelper_MeetupLocationHelperModule_HelperFactory(module);
  }

  public static MeetupSpotHelper helper(MeetupSpotHelper.MeetupLocationHelperModule module) {
    return Preconditions.checkNotNull(module.helper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
