/*
 * Fills the injected fields of MyBoardsViewModel. Five values go through the static setters of
 * ItemActionsViewModel_MembersInjector, and the model and image util are set by this class's own
 * setters. The providers are held from construction, and each is asked once per injectMembers
 * call.
 */
package com.tormero.android.boards.myboardlist;

import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.itemactions.ItemActionsModel;
import com.tormero.android.itemactions.ItemActionsViewModel_MembersInjector;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBoardsViewModel_MembersInjector implements MembersInjector<MyBoardsViewModel> {
  /**
   * The first five providers serve fields written through ItemActionsViewModel_MembersInjector.
   * Only modelProvider and imageUtilProvider serve fields set here.
   */
  private final Provider<ItemPromoGlobalHelper> globalPromoHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<ItemActionsModel> itemActionsModelProvider;

  private final Provider<EventRouter> eventRouterProvider;

  /**
   * Supplies a MyBoardListModel, the type that MyBoardListModel_Factory builds from a
   * BoardsService.
   */
  private final Provider<MyBoardListModel> modelProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  public MyBoardsViewModel_MembersInjector(Provider<ItemPromoGlobalHelper> globalPromoHelperProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserUtilProvider> userUtilProvider,
      Provider<ItemActionsModel> itemActionsModelProvider, Provider<EventRouter> eventRouterProvider,
      Provider<MyBoardListModel> modelProvider, Provider<ImageUtil> imageUtilProvider) {
    this.globalPromoHelperProvider = globalPromoHelperProvider;
    this.resourceProvider = resourceProvider;
    this.userUtilProvider = userUtilProvider;
    this.itemActionsModelProvider = itemActionsModelProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.modelProvider = modelProvider;
    this.imageUtilProvider = imageUtilProvider;
  }

  public static MembersInjector<MyBoardsViewModel> create(
      Provider<ItemPromoGlobalHelper> globalPromoHelperProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserUtilProvider> userUtilProvider,
      Provider<ItemActionsModel> itemActionsModelProvider, Provider<EventRouter> eventRouterProvider,
      Provider<MyBoardListModel> modelProvider, Provider<ImageUtil> imageUtilProvider) {
    // Same as the constructor, returned as the MembersInjector interface.
    return new MyBoardsViewModel_MembersInjector(globalPromoHelperProvider, resourceProvider, userUtilProvider, itemActionsModelProvider, eventRouterProvider, modelProvider, imageUtilProvider);
  }

  @Override
  public void injectMembers(MyBoardsViewModel instance) {
    ItemActionsViewModel_MembersInjector.injectGlobalPromoHelper(instance, globalPromoHelperProvider.get());
    ItemActionsViewModel_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    ItemActionsViewModel_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    ItemActionsViewModel_MembersInjector.injectItemActionsModel(instance, itemActionsModelProvider.get());
    ItemActionsViewModel_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    injectModel(instance, modelProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
  }

  /**
   * Writes directly to the view model's package-visible field, which is why this setter lives in
   * the same package.
   */
  public static void injectModel(MyBoardsViewModel instance, MyBoardListModel model) {
    instance.model = model;
  }

  public static void injectImageUtil(MyBoardsViewModel instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }
}
