/*
 * Fills an ItemInfoViewModel from six providers held since construction. Five fields are set
 * through the static setters of ItemActionsViewModel_MembersInjector, and the model field is set
 * through this class's own injectModel. Each provider is resolved once per injectMembers call, and
 * the model is assigned last.
 */
package com.tormero.android.dashboard.item;

import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.itemactions.ItemActionsModel;
import com.tormero.android.itemactions.ItemActionsViewModel_MembersInjector;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemInfoViewModel_MembersInjector implements MembersInjector<ItemInfoViewModel> {
  private final Provider<ItemPromoGlobalHelper> globalPromoHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<ItemActionsModel> itemActionsModelProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<ItemDashboardLiveDataModel> modelProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ItemInfoViewModel_MembersInjector(
      Provider<ItemPromoGlobalHelper> globalPromoHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<ItemActionsModel> itemActionsModelProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<ItemDashboardLiveDataModel> modelProvider) {
    this.globalPromoHelperProvider = globalPromoHelperProvider;
    this.resourceProvider = resourceProvider;
    this.userUtilProvider = userUtilProvider;
    this.itemActionsModelProvider = itemActionsModelProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ItemInfoViewModel> create(
      Provider<ItemPromoGlobalHelper> globalPromoHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<ItemActionsModel> itemActionsModelProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<ItemDashboardLiveDataModel> modelProvider) {
    return new ItemInfoViewModel_MembersInjector(globalPromoHelperProvider, resourceProvider, userUtilProvider, itemActionsModelProvider, eventRouterProvider, modelProvider);
  }

  @Override
  public void injectMembers(ItemInfoViewModel instance) {
    // These five assignments go through ItemActionsViewModel_MembersInjector, so any change to how
    // those fields are set belongs in that class.
    ItemActionsViewModel_MembersInjector.injectGlobalPromoHelper(instance, globalPromoHelperProvider.get());
    ItemActionsViewModel_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    ItemActionsViewModel_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    ItemActionsViewModel_MembersInjector.injectItemActionsModel(instance, itemActionsModelProvider.get());
    ItemActionsViewModel_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    // In ItemDashboardComponent this binding comes from ItemDashboardModule, which restores the
    // model from the activity's Bundle or builds a new one from it.
    injectModel(instance, modelProvider.get());
  }

  /**
   * Assigns without checks, so a null model clears the field.
   */
  public static void injectModel(ItemInfoViewModel instance, ItemDashboardLiveDataModel model) {
    instance.model = model;
  }
}
