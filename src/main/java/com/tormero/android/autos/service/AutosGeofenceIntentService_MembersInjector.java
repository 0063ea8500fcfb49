/*
 * Sets the package-visible eventRouter field of AutosGeofenceIntentService from a Provider.
 * injectMembers asks the provider for a router on every call and hands it to the static
 * injectEventRouter, which callers holding a router can also use directly. The injector keeps only
 * the provider and never a router.
 */
package com.tormero.android.autos.service;

import com.tormero.android.eventsV2.EventRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutosGeofenceIntentService_MembersInjector implements MembersInjector<AutosGeofenceIntentService> {

  private final Provider<EventRouter> eventRouterProvider;

  public AutosGeofenceIntentService_MembersInjector(Provider<EventRouter> eventRouterProvider) {
    this.eventRouterProvider = eventRouterProvider;
  }

  public static MembersInjector<AutosGeofenceIntentService> create(
      Provider<EventRouter> eventRouterProvider) {
    return new AutosGeofenceIntentService_MembersInjector(eventRouterProvider);
  }

  @Override
  public void injectMembers(AutosGeofenceIntentService instance) {
    injectEventRouter(instance, eventRouterProvider.get());
  }

  public static void injectEventRouter(
      AutosGeofenceIntentService instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }
}
