/*
 * Dagger factory for the spot module's activity controller. Its get method calls the module method
 * again each time and rejects a null result, and the static proxy calls the same method directly
 * without that null check.
 */
package com.tormero.android.meetup.spot;

import com.tormero.android.activities.ActivityController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetupSpotModule_ActivityControllerFactory implements Factory<ActivityController> {
  private final MeetupSpotModule module;

  public MeetupSpotModule_ActivityControllerFactory(MeetupSpotModule module) {  
    // This check runs only when assertions are enabled, yet both get and the proxy depend on a
    // module instance.
    assert module != null;
    this.module = module;
  }

  @Override
  public final ActivityController get() {  
    return Preconditions.checkNotNull(
        module.activityController(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityController> create(MeetupSpotModule module) {  
    return new MeetupSpotModule_ActivityControllerFactory(module);
  }

  public static ActivityController proxyActivityController(MeetupSpotModule instance) {  
    return instance.activityController();
  }
}
