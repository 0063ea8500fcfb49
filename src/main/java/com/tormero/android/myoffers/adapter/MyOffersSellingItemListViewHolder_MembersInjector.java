/*
 * Fills the eight injected fields of the selling row holder from providers. injectMembers takes
 * one value from each provider per call and hands it to a matching static method. Each static
 * method writes the holder's package-private field directly, which is why those fields cannot be
 * private.
 */
package com.tormero.android.myoffers.adapter;

import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.itemactions.ItemActionsContract;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.myoffers.models.MyOffersSellingModel;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one Provider per injected field; get() is called on each provider every time a holder is
 * injected, so whether holders share an instance depends on how each provider is bound.
 */
public final class MyOffersSellingItemListViewHolder_MembersInjector implements MembersInjector<MyOffersSellingItemListViewHolder> {
  private final Provider<ItemActionsContract.Presenter> itemActionsPresenterProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;

  private final Provider<MyOffersSellingModel> modelProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public MyOffersSellingItemListViewHolder_MembersInjector(
      Provider<ItemActionsContract.Presenter> itemActionsPresenterProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider,
      Provider<MyOffersSellingModel> modelProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider,
      Provider<Picasso> picassoInstanceProvider) {
    this.itemActionsPresenterProvider = itemActionsPresenterProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.resourceProvider = resourceProvider;
    this.itemPromoGlobalHelperProvider = itemPromoGlobalHelperProvider;
    this.modelProvider = modelProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.itemPromoLogicDisplayHelperProvider = itemPromoLogicDisplayHelperProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
  }

  /**
   * Static factory that passes the providers to the constructor in the same order, which must
   * match the parameter list.
   */
  public static MembersInjector<MyOffersSellingItemListViewHolder> create(
      Provider<ItemActionsContract.Presenter> itemActionsPresenterProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider,
      Provider<MyOffersSellingModel> modelProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider,
      Provider<Picasso> picassoInstanceProvider) {
    return new MyOffersSellingItemListViewHolder_MembersInjector(itemActionsPresenterProvider, imageUtilProvider, resourceProvider, itemPromoGlobalHelperProvider, modelProvider, eventRouterProvider, itemPromoLogicDisplayHelperProvider, picassoInstanceProvider);
  }

  /**
   * Fetches and assigns the values in field declaration order; each holder instance receives its
   * own get() results.
   */
  @Override
  public final void injectMembers(MyOffersSellingItemListViewHolder instance) {
    injectItemActionsPresenter(instance, itemActionsPresenterProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectItemPromoGlobalHelper(instance, itemPromoGlobalHelperProvider.get());
    injectModel(instance, modelProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectItemPromoLogicDisplayHelper(instance, itemPromoLogicDisplayHelperProvider.get());
    injectPicassoInstance(instance, picassoInstanceProvider.get());
  }

  /**
   * Static so a single field can be set without building the whole injector.
   */
  public static void injectItemActionsPresenter(MyOffersSellingItemListViewHolder instance,
      ItemActionsContract.Presenter itemActionsPresenter) {
    instance.itemActionsPresenter = itemActionsPresenter;
  }

  public static void injectImageUtil(MyOffersSellingItemListViewHolder instance,
      ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectResourceProvider(MyOffersSellingItemListViewHolder instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * Assigns the helper that setPromotionUi asks whether any promotion is available.
   */
  public static void injectItemPromoGlobalHelper(MyOffersSellingItemListViewHolder instance,
      ItemPromoGlobalHelper itemPromoGlobalHelper) {
    instance.itemPromoGlobalHelper = itemPromoGlobalHelper;
  }

  /**
   * Assigns the model whose engaged buyer map addBuyerAvatars reads.
   */
  public static void injectModel(MyOffersSellingItemListViewHolder instance,
      MyOffersSellingModel model) {
    instance.model = model;
  }

  public static void injectEventRouter(MyOffersSellingItemListViewHolder instance,
      EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  /**
   * Assigns the helper that decides whether the promoted label is shown and drives the
   * PromoTimerDisplay callbacks.
   */
  public static void injectItemPromoLogicDisplayHelper(MyOffersSellingItemListViewHolder instance,
      ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper) {
    instance.itemPromoLogicDisplayHelper = itemPromoLogicDisplayHelper;
  }

  /**
   * Assigns the image loader used for thumbnails and buyer avatars.
   */
  public static void injectPicassoInstance(MyOffersSellingItemListViewHolder instance,
      Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }
}
