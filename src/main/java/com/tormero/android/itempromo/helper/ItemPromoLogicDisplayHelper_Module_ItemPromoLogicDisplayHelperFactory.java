/*
 * Supplies ItemPromoLogicDisplayHelper instances to a Dagger object graph by delegating to a
 * provider method on ItemPromoLogicDisplayHelper.Module. The constructor stores the module and one
 * Provider per dependency. Each get() call asks every Provider for a value at that moment, then
 * hands the six values and the module to the static itemPromoLogicDisplayHelper method. That
 * method calls the module and rejects a null result. create() is a static shorthand for the
 * constructor, taking the same arguments in the same order.
 */
package com.tormero.android.itempromo.helper;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemPromoLogicDisplayHelper_Module_ItemPromoLogicDisplayHelperFactory implements Factory<ItemPromoLogicDisplayHelper> {
  /**
   * Its itemPromoLogicDisplayHelper method builds the result on every get(), so this factory keeps
   * no instance between calls.
   */
  private final ItemPromoLogicDisplayHelper.Module module;

  private final Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ServerTimeHelper> serverTimeHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<DeveloperUtilWrapper> developerUtilWrapperProvider;

  public ItemPromoLogicDisplayHelper_Module_ItemPromoLogicDisplayHelperFactory(
      ItemPromoLogicDisplayHelper.Module module,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ServerTimeHelper> serverTimeHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<DeveloperUtilWrapper> developerUtilWrapperProvider) {
    this.module = module;
    this.itemPromoGlobalHelperProvider = itemPromoGlobalHelperProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.serverTimeHelperProvider = serverTimeHelperProvider;
    this.resourceProvider = resourceProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.developerUtilWrapperProvider = developerUtilWrapperProvider;
  }

  /**
   * The six Providers are resolved in declaration order on each call. Whether they hand back
   * shared or new objects depends on how each Provider was bound, not on this factory.
   */
  @Override
  public ItemPromoLogicDisplayHelper get() {
    return itemPromoLogicDisplayHelper(module, itemPromoGlobalHelperProvider.get(), activityControllerProvider.get(), serverTimeHelperProvider.get(), resourceProvider.get(), dateUtilsProvider.get(), developerUtilWrapperProvider.get());
  }

  /**
   * The argument order must match the constructor, because the Providers are passed through
   * positionally.
   */
  public static ItemPromoLogicDisplayHelper_Module_ItemPromoLogicDisplayHelperFactory create(ItemPromoLogicDisplayHelper.Module module, Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider, Provider<ActivityController> activityControllerProvider, Provider<ServerTimeHelper> serverTimeHelperProvider, Provider<ResourceProvider> resourceProvider, Provider<DateUtils> dateUtilsProvider, Provider<DeveloperUtilWrapper> developerUtilWrapperProvider) {
    return new ItemPromoLogicDisplayHelper_Module_ItemPromoLogicDisplayHelperFactory(module, itemPromoGlobalHelperProvider, activityControllerProvider, serverTimeHelperProvider, resourceProvider, dateUtilsProvider, developerUtilWrapperProvider);
  }

  public static ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper(ItemPromoLogicDisplayHelper.Module instance, ItemPromoGlobalHelper itemPromoGlobalHelper, ActivityController activityController, ServerTimeHelper serverTimeHelper, ResourceProvider resourceProvider, DateUtils dateUtils, DeveloperUtilWrapper developerUtilWrapper) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // neither this method nor get() ever returns null.
    return Preconditions.checkNotNull(instance.itemPromoLogicDisplayHelper(itemPromoGlobalHelper, activityController, serverTimeHelper, resourceProvider, dateUtils, developerUtilWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
