/*
 * Dagger factory that wraps an EventManager$EventManagerModule. Each get() calls the module's
 * eventManager(), and a null result fails with NullPointerException through
 * Preconditions.checkNotNull.
 */
package com.tormero.android.events;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventManager_EventManagerModule_EventManagerFactory implements Factory<EventManager> {
  private final EventManager$EventManagerModule module;

  public EventManager_EventManagerModule_EventManagerFactory(EventManager$EventManagerModule module) {  
    // Only checked when assertions are enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public final EventManager get() {  
    return Preconditions.checkNotNull(
        module.eventManager(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventManager> create(EventManager$EventManagerModule module) {  
    return new EventManager_EventManagerModule_EventManagerFactory(module);
  }
}
