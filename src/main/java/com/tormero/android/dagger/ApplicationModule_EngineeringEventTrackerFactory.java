/*
 * Wraps ApplicationModule.engineeringEventTracker() as a Dagger Factory. get() delegates to the
 * static helper, which asks the module and turns a null result into a NullPointerException.
 * Nothing is cached in this class, so each get() returns whatever
 * EngineeringEventTracker.getInstance() yields at that moment.
 */
package com.tormero.android.dagger;

import com.tormero.android.tracker.EngineeringEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_EngineeringEventTrackerFactory implements Factory<EngineeringEventTracker> {
  private final ApplicationModule module;

  public ApplicationModule_EngineeringEventTrackerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EngineeringEventTracker get() {
    return engineeringEventTracker(module);
  }

  public static ApplicationModule_EngineeringEventTrackerFactory create(ApplicationModule module) {
    return new ApplicationModule_EngineeringEventTrackerFactory(module);
  }

  public static EngineeringEventTracker engineeringEventTracker(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.engineeringEventTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
