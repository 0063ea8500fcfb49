/*
 * Implements Dagger's MembersInjector for MyOffersSellingAdapter. It holds one Provider per
 * @Inject field of the adapter. On injectMembers it takes a value from each provider and writes it
 * straight into the package-private field. It shares the adapter's package so those assignments
 * compile. The static inject methods set a single field each.
 */
package com.tormero.android.myoffers.adapter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOffersSellingAdapter_MembersInjector implements MembersInjector<MyOffersSellingAdapter> {
  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ActivityController> activityControllerProvider;

  /**
   * Keeps the providers and does not call them, so no dependency is resolved until injectMembers
   * runs.
   */
  public MyOffersSellingAdapter_MembersInjector(Provider<EventRouter> eventRouterProvider, Provider<GateHelper> gateHelperProvider, Provider<ActivityController> activityControllerProvider) {
    this.eventRouterProvider = eventRouterProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.activityControllerProvider = activityControllerProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<MyOffersSellingAdapter> create(Provider<EventRouter> eventRouterProvider, Provider<GateHelper> gateHelperProvider, Provider<ActivityController> activityControllerProvider) {
    return new MyOffersSellingAdapter_MembersInjector(eventRouterProvider, gateHelperProvider, activityControllerProvider);
  }

  /**
   * Calls get once per provider on each injection. Whether the same instance comes back each time
   * depends on how the provider is bound.
   */
  @Override
  public final void injectMembers(MyOffersSellingAdapter instance) {
    injectEventRouter(instance, eventRouterProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
  }

  public static void injectEventRouter(MyOffersSellingAdapter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectGateHelper(MyOffersSellingAdapter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectActivityController(MyOffersSellingAdapter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }
}
