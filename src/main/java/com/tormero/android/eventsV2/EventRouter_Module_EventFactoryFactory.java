/*
 * Dagger factory that builds an EventFactory through EventRouter.Module, taking the router from a
 * provider.
 */
package com.tormero.android.eventsV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventRouter_Module_EventFactoryFactory implements Factory<EventFactory> {
  private final EventRouter.Module module;

  private final Provider<EventRouter> eventRouterProvider;

  public EventRouter_Module_EventFactoryFactory(
      EventRouter.Module module, Provider<EventRouter> eventRouterProvider) {
    this.module = module;
    this.eventRouterProvider = eventRouterProvider;
  }

  @Override
  public EventFactory get() {
    // The router provider is called on every get, before the module method, and the module wraps
    // whatever router it returns in a new EventFactory.
    return eventFactory(module, eventRouterProvider.get());
  }

  public static EventRouter_Module_EventFactoryFactory create(
      EventRouter.Module module, Provider<EventRouter> eventRouterProvider) {
    return new EventRouter_Module_EventFactoryFactory(module, eventRouterProvider);
  }

  public static EventFactory eventFactory(EventRouter.Module instance, EventRouter eventRouter) {
    // Rejects a null EventFactory from the module with this message.
    return Preconditions.checkNotNull(
        instance.eventFactory(eventRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
