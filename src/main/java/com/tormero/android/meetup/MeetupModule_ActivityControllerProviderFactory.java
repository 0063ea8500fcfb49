/*
 * Wraps MeetupModule.activityControllerProvider() as a Dagger Factory. Each get() calls the module
 * method again, with no caching here, and rejects a null result with a NullPointerException.
 */
package com.tormero.android.meetup;

import com.tormero.android.activities.ActivityController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetupModule_ActivityControllerProviderFactory implements Factory<ActivityController> {
  private final MeetupModule module;

  public MeetupModule_ActivityControllerProviderFactory(MeetupModule module) {
    // This check runs only when JVM assertions are on; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityController get() {
    return Preconditions.checkNotNull(
        module.activityControllerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityController> create(MeetupModule module) {
    return new MeetupModule_ActivityControllerProviderFactory(module);
  }

  /** Proxies {@link MeetupModule#activityControllerProvider()}. */
  public static ActivityController proxyActivityControllerProvider(MeetupModule instance) {
    // There is no null check here, unlike get().
    return instance.activityControllerProvider();
  }
}
