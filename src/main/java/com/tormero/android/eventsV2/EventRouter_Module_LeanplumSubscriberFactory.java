/*
 * Dagger factory that exposes EventRouter.Module's leanplumSubscriber method as a provider of
 * LeanplumSubscriberV2.
 */
package com.tormero.android.eventsV2;

import com.tormero.android.eventsV2.subscribers.LeanplumSubscriberV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventRouter_Module_LeanplumSubscriberFactory
    implements Factory<LeanplumSubscriberV2> {
  private final EventRouter.Module module;

  public EventRouter_Module_LeanplumSubscriberFactory(EventRouter.Module module) {
    this.module = module;
  }

  @Override
  public LeanplumSubscriberV2 get() {
    // Every get calls the module again, which creates a new LeanplumSubscriberV2, because no
    // instance is held here.
    return leanplumSubscriber(module);
  }

  public static EventRouter_Module_LeanplumSubscriberFactory create(EventRouter.Module module) {
    return new EventRouter_Module_LeanplumSubscriberFactory(module);
  }

  public static LeanplumSubscriberV2 leanplumSubscriber(EventRouter.Module instance) {
    // A null from the module becomes an exception with the message below.
    return Preconditions.checkNotNull(
        instance.leanplumSubscriber(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
