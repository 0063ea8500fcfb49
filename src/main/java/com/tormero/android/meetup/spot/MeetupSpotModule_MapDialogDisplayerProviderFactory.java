/*
 * Dagger factory for MapDialogDisplayer. Each get() pulls an ActivityController from the held
 * Provider and passes it to the module, which pairs it with the module's own activity. The result
 * passes through checkNotNull, so a null from the module throws instead of being injected.
 */
package com.tormero.android.meetup.spot;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.meetup.spot.map.MapDialogDisplayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetupSpotModule_MapDialogDisplayerProviderFactory
    implements Factory<MapDialogDisplayer> {
  private final MeetupSpotModule module;

  /**
   * Queried on every get(), so whatever that Provider returns at that time is used.
   */
  private final Provider<ActivityController> controllerProvider;

  public MeetupSpotModule_MapDialogDisplayerProviderFactory(
      MeetupSpotModule module, Provider<ActivityController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public MapDialogDisplayer get() {
    return mapDialogDisplayerProvider(module, controllerProvider.get());
  }

  public static MeetupSpotModule_MapDialogDisplayerProviderFactory create(
      MeetupSpotModule module, Provider<ActivityController> controllerProvider) {
    return new MeetupSpotModule_MapDialogDisplayerProviderFactory(module, controllerProvider);
  }

  public static MapDialogDisplayer mapDialogDisplayerProvider(MeetupSpotModule module, ActivityController activityController) {
    return Preconditions.checkNotNull(module.mapDialogDisplayerProvider(activityController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
