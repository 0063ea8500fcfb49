/*
 * Fills the five injectable fields of an ItemActionsViewModel after the object already exists,
 * instead of through its constructor. injectMembers() resolves each Provider and passes the value
 * to a static setter that writes one field directly, so those fields must be visible from this
 * package. The static inject methods can also be called one at a time to set a single field
 * without resolving the others. Fields that are never injected keep whatever values the view model
 * held before.
 */
package com.tormero.android.itemactions;

import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemActionsViewModel_MembersInjector
    implements MembersInjector<ItemActionsViewModel> {
  private final Provider<ItemPromoGlobalHelper> globalPromoHelperProvider;

  /**
   * The field is a Provider despite its name; calling get() on it yields the ResourceProvider that
   * is stored on the view model.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Also a Provider, and its get() yields the UserUtilProvider itself.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<ItemActionsModel> itemActionsModelProvider;

  private final Provider<EventRouter> eventRouterProvider;

  public ItemActionsViewModel_MembersInjector(
      Provider<ItemPromoGlobalHelper> globalPromoHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<ItemActionsModel> itemActionsModelProvider,
      Provider<EventRouter> eventRouterProvider) {
    this.globalPromoHelperProvider = globalPromoHelperProvider;
    this.resourceProvider = resourceProvider;
    this.userUtilProvider = userUtilProvider;
    this.itemActionsModelProvider = itemActionsModelProvider;
    this.eventRouterProvider = eventRouterProvider;
  }

  public static MembersInjector<ItemActionsViewModel> create(
      Provider<ItemPromoGlobalHelper> globalPromoHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<ItemActionsModel> itemActionsModelProvider,
      Provider<EventRouter> eventRouterProvider) {
    return new ItemActionsViewModel_MembersInjector(
        globalPromoHelperProvider,
        resourceProvider,
        userUtilProvider,
        itemActionsModelProvider,
        eventRouterProvider);
  }

  /**
   * Fields are written in a fixed order, promo helper first and event router last. Each provider
   * is resolved just before its own field is set, so a provider that throws leaves the earlier
   * fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(ItemActionsViewModel instance) {
    injectGlobalPromoHelper(instance, globalPromoHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectItemActionsModel(instance, itemActionsModelProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
  }

  /**
   * Writes the field with no checks, so passing null stores null.
   */
  public static void injectGlobalPromoHelper(
      ItemActionsViewModel instance, ItemPromoGlobalHelper globalPromoHelper) {
    instance.globalPromoHelper = globalPromoHelper;
  }

  public static void injectResourceProvider(
      ItemActionsViewModel instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectUserUtilProvider(
      ItemActionsViewModel instance, UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectItemActionsModel(
      ItemActionsViewModel instance, ItemActionsModel itemActionsModel) {
    instance.itemActionsModel = itemActionsModel;
  }

  public static void injectEventRouter(ItemActionsViewModel instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }
}
