/*
 * Fills in the eight dependency fields of an already-built PromosViewModel from providers. The
 * constructor or create() stores one provider per field. injectMembers then asks each provider for
 * a value once and hands that value to a matching static setter, which assigns the field directly.
 * The static setters can also be called on their own to set a single field without any provider.
 * Nothing is constructed here, so the view model must already exist when injectMembers is called.
 */
package com.tormero.android.dashboard.promotions;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.dashboard.item.ItemDashboardLiveDataModel;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromosViewModel_MembersInjector implements MembersInjector<PromosViewModel> {
  /**
   * Providers are kept rather than values, so every injectMembers call fetches fresh results.
   * Whether two view models end up sharing an object depends on how each provider is bound.
   */
  private final Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider;

  private final Provider<ItemPromoGlobalHelper> globalPromoHelperProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ItemDashboardLiveDataModel> modelProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Stores the providers without calling them. Nothing is resolved until injectMembers runs, so a
   * binding that cannot yet be satisfied does not fail at this point.
   */
  public PromosViewModel_MembersInjector(
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider,
      Provider<ItemPromoGlobalHelper> globalPromoHelperProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ItemDashboardLiveDataModel> modelProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<Navigator> navigatorProvider) {
    this.globalSubscriptionHelperProvider = globalSubscriptionHelperProvider;
    this.globalPromoHelperProvider = globalPromoHelperProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.resourceProvider = resourceProvider;
    this.modelProvider = modelProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Same as calling the constructor with the providers in the same order.
   */
  public static MembersInjector<PromosViewModel> create(
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider,
      Provider<ItemPromoGlobalHelper> globalPromoHelperProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ItemDashboardLiveDataModel> modelProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<Navigator> navigatorProvider) {
    return new PromosViewModel_MembersInjector(
        globalSubscriptionHelperProvider,
        globalPromoHelperProvider,
        activityControllerProvider,
        resourceProvider,
        modelProvider,
        eventRouterProvider,
        gateHelperProvider,
        navigatorProvider);
  }

  /**
   * Resolves and assigns in a fixed order, from the global subscription helper first to the
   * navigator last. Each get() happens just before its own assignment. If a provider throws, the
   * fields earlier in the list are already set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(PromosViewModel instance) {
    injectGlobalSubscriptionHelper(instance, globalSubscriptionHelperProvider.get());
    injectGlobalPromoHelper(instance, globalPromoHelperProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectModel(instance, modelProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly, so PromosViewModel must declare it non-private and in this package.
   * The value is stored as given, including null.
   */
  public static void injectGlobalSubscriptionHelper(PromosViewModel instance,
      GlobalSubscriptionHelper globalSubscriptionHelper) {
    instance.globalSubscriptionHelper = globalSubscriptionHelper;
  }

  public static void injectGlobalPromoHelper(PromosViewModel instance,
      ItemPromoGlobalHelper globalPromoHelper) {
    instance.globalPromoHelper = globalPromoHelper;
  }

  public static void injectActivityController(PromosViewModel instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectResourceProvider(PromosViewModel instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectModel(PromosViewModel instance,
      ItemDashboardLiveDataModel model) {
    instance.model = model;
  }

  /**
   * These setters all follow the same pattern of one direct field write per call. When they are
   * called alone, no order among them is needed.
   */
  public static void injectEventRouter(PromosViewModel instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectGateHelper(PromosViewModel instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectNavigator(PromosViewModel instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
