/*
 * Builds ItemActionsDisplayer objects for a Dagger graph. It holds one Provider for each
 * constructor argument, and each get() resolves them in the order controller, navigator, event
 * router before calling the constructor. Whether those dependencies are shared or new on each call
 * depends on how each Provider is scoped.
 */
package com.tormero.android.itemactions;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemActionsDisplayer_Factory implements Factory<ItemActionsDisplayer> {
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventRouter> eventRouterProvider;

  public ItemActionsDisplayer_Factory(
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventRouterProvider = eventRouterProvider;
  }

  /**
   * Constructs a new displayer on every call, asking each provider once in argument order.
   */
  @Override
  public ItemActionsDisplayer get() {
    return new ItemActionsDisplayer(
        activityControllerProvider.get(), navigatorProvider.get(), eventRouterProvider.get());
  }

  /**
   * Only stores the providers and invokes none, so no dependency is resolved until get() runs.
   */
  public static ItemActionsDisplayer_Factory create(
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider) {
    return new ItemActionsDisplayer_Factory(
        activityControllerProvider, navigatorProvider, eventRouterProvider);
  }

  /**
   * Skips the providers and builds the displayer from dependencies the caller has already
   * resolved.
   */
  public static ItemActionsDisplayer newInstance(
      ActivityController activityController, Navigator navigator, EventRouter eventRouter) {
    return new ItemActionsDisplayer(activityController, navigator, eventRouter);
  }
}
