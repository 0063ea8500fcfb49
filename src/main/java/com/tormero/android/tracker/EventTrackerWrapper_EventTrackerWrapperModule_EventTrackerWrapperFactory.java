/*
 * Dagger Factory for EventTrackerWrapper, backed by an EventTrackerWrapperModule. Both get() and
 * the static eventTrackerWrapper call the module's provider method. Each call gets a fresh object
 * from the module, and a null result is rejected.
 */
package com.tormero.android.tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventTrackerWrapper_EventTrackerWrapperModule_EventTrackerWrapperFactory
    implements Factory<EventTrackerWrapper> {
  private final EventTrackerWrapper.EventTrackerWrapperModule module;

  public EventTrackerWrapper_EventTrackerWrapperModule_EventTrackerWrapperFactory(
      EventTrackerWrapper.EventTrackerWrapperModule module) {
    this.module = module;
  }

  @Override
  public EventTrackerWrapper get() {
    return eventTrackerWrapper(module);
  }

  public static EventTrackerWrapper_EventTrackerWrapperModule_EventTrackerWrapperFactory create(
      EventTrackerWrapper.EventTrackerWrapperModule module) {
    return new EventTrackerWrapper_EventTrackerWrapperModule_EventTrackerWrapperFactory(module);
  }

  public static EventTrackerWrapper eventTrackerWrapper(
      EventTrackerWrapper.EventTrackerWrapperModule instance) {
    // Throws a NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(
        instance.eventTrackerWrapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
