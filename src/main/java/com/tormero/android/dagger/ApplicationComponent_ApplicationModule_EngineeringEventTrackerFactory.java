/*
 * Supplies an EngineeringEventTracker through the application module's engineeringEventTracker
 * method. With only the module as state and no stored result, each get() asks the module again.
 */
package com.tormero.android.dagger;

import com.tormero.android.tracker.EngineeringEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationComponent_ApplicationModule_EngineeringEventTrackerFactory implements Factory<EngineeringEventTracker> {
  private final ApplicationComponent.ApplicationModule module;

  public ApplicationComponent_ApplicationModule_EngineeringEventTrackerFactory(ApplicationComponent.ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EngineeringEventTracker get() {
    return engineeringEventTracker(module);
  }

  public static ApplicationComponent_ApplicationModule_EngineeringEventTrackerFactory create(
      ApplicationComponent.ApplicationModule module) {
    return new ApplicationComponent_ApplicationModule_EngineeringEventTrackerFactory(module);
  }

  public static EngineeringEventTracker engineeringEventTracker(
      ApplicationComponent.ApplicationModule instance) {
    // Callers can use this static form directly with a module; a null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.engineeringEventTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
