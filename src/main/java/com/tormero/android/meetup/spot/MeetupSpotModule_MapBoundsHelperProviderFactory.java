/*
 * Dagger factory for MapBoundsHelper. get() calls the module's mapBoundsHelperProvider each time
 * through the static method, and a null return fails through checkNotNull.
 */
package com.tormero.android.meetup.spot;

import com.tormero.android.utils.MapBoundsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetupSpotModule_MapBoundsHelperProviderFactory
    implements Factory<MapBoundsHelper> {
  private final MeetupSpotModule module;

  public MeetupSpotModule_MapBoundsHelperProviderFactory(MeetupSpotModule module) {
    this.module = module;
  }

  @Override
  public MapBoundsHelper get() {
    return mapBoundsHelperProvider(module);
  }

  public static MeetupSpotModule_MapBoundsHelperProviderFactory create(MeetupSpotModule module) {
    return new MeetupSpotModule_MapBoundsHelperProviderFactory(module);
  }

  public static MapBoundsHelper mapBoundsHelperProvider(MeetupSpotModule module) {
    return Preconditions.checkNotNull(module.mapBoundsHelperProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
