/*
 * Fills the dependency fields of an already-built MyOffersBuyingViewModel from eight javax.inject
 * providers, as a Dagger MembersInjector. The providers are captured once, through the constructor
 * or the create factory, and none is asked for a value until injectMembers runs. injectMembers
 * first passes five values to ItemActionsViewModel_MembersInjector's static setters. It then sets
 * model, paymentHelper and imageUtil through this class's own static setters, which other code can
 * also call to set one field on its own.
 */
package com.tormero.android.myoffers;

import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.itemactions.ItemActionsModel;
import com.tormero.android.itemactions.ItemActionsViewModel_MembersInjector;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.myoffers.models.MyOffersBuyingModel;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOffersBuyingViewModel_MembersInjector implements MembersInjector<MyOffersBuyingViewModel> {
  private final Provider<ItemPromoGlobalHelper> globalPromoHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<ItemActionsModel> itemActionsModelProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<MyOffersBuyingModel> modelProvider;

  private final Provider<PaymentHelper> paymentHelperProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Stores each provider without calling get, so building the injector resolves no dependency and
   * cannot fail on a provider's work.
   */
  public MyOffersBuyingViewModel_MembersInjector(
      Provider<ItemPromoGlobalHelper> globalPromoHelperProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserUtilProvider> userUtilProvider,
      Provider<ItemActionsModel> itemActionsModelProvider,
      Provider<EventRouter> eventRouterProvider, Provider<MyOffersBuyingModel> modelProvider,
      Provider<PaymentHelper> paymentHelperProvider, Provider<ImageUtil> imageUtilProvider) {
    this.globalPromoHelperProvider = globalPromoHelperProvider;
    this.resourceProvider = resourceProvider;
    this.userUtilProvider = userUtilProvider;
    this.itemActionsModelProvider = itemActionsModelProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.modelProvider = modelProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.imageUtilProvider = imageUtilProvider;
  }

  /**
   * Passes its arguments unchanged and in the same order to the constructor, and returns the
   * injector typed as the MembersInjector interface.
   */
  public static MembersInjector<MyOffersBuyingViewModel> create(
      Provider<ItemPromoGlobalHelper> globalPromoHelperProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserUtilProvider> userUtilProvider,
      Provider<ItemActionsModel> itemActionsModelProvider,
      Provider<EventRouter> eventRouterProvider, Provider<MyOffersBuyingModel> modelProvider,
      Provider<PaymentHelper> paymentHelperProvider, Provider<ImageUtil> imageUtilProvider) {
    return new MyOffersBuyingViewModel_MembersInjector(globalPromoHelperProvider, resourceProvider, userUtilProvider, itemActionsModelProvider, eventRouterProvider, modelProvider, paymentHelperProvider, imageUtilProvider);
  }

  @Override
  public void injectMembers(MyOffersBuyingViewModel instance) {
    // The five values that ItemActionsViewModel_MembersInjector sets go first, then this class's
    // three. Each provider's get is called once per injectMembers call, so injecting the same
    // instance again asks every provider anew and overwrites every field.
    ItemActionsViewModel_MembersInjector.injectGlobalPromoHelper(instance, globalPromoHelperProvider.get());
    ItemActionsViewModel_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    ItemActionsViewModel_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    ItemActionsViewModel_MembersInjector.injectItemActionsModel(instance, itemActionsModelProvider.get());
    ItemActionsViewModel_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    // No null check is made here, so whatever a provider returns, null included, is stored as it
    // is.
    injectModel(instance, modelProvider.get());
    injectPaymentHelper(instance, paymentHelperProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
  }

  public static void injectModel(MyOffersBuyingViewModel instance,
      MyOffersBuyingModel model) {
    // A plain field write, which compiles only because model is not private in
    // MyOffersBuyingViewModel. The same holds for paymentHelper and imageUtil below.
    instance.model = model;
  }

  public static void injectPaymentHelper(MyOffersBuyingViewModel instance,
      PaymentHelper paymentHelper) {
    instance.paymentHelper = paymentHelper;
  }

  public static void injectImageUtil(MyOffersBuyingViewModel instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }
}
