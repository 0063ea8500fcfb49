/*
 * Sets the four @Inject fields of an ItemDashboardAdapter from providers stored at construction,
 * calling get() on each provider once per injectMembers call. The adapter needs these fields set
 * before onCreateViewHolder hands them to its view holders.
 */
package com.tormero.android.dashboard;

import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemDashboardAdapter_MembersInjector
    implements MembersInjector<ItemDashboardAdapter> {
  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  /**
   * Only the provider references are stored; no dependency is created until injectMembers runs.
   */
  public ItemDashboardAdapter_MembersInjector(
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<Picasso> picassoInstanceProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
  }

  public static MembersInjector<ItemDashboardAdapter> create(
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<Picasso> picassoInstanceProvider) {
    return new ItemDashboardAdapter_MembersInjector(
        gateHelperProvider, resourceProvider, eventRouterProvider, picassoInstanceProvider);
  }

  /**
   * Unlike the activity injector there are no base-class setters to run first, so each field is
   * set exactly once, in declaration order.
   */
  @Override
  public void injectMembers(ItemDashboardAdapter instance) {
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectPicassoInstance(instance, picassoInstanceProvider.get());
  }

  /**
   * These are plain assignments through the adapter reference and rely on the adapter's fields
   * being visible within the package.
   */
  public static void injectGateHelper(ItemDashboardAdapter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectResourceProvider(
      ItemDashboardAdapter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectEventRouter(ItemDashboardAdapter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectPicassoInstance(
      ItemDashboardAdapter instance, Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }
}
