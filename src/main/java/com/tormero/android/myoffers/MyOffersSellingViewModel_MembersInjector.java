/*
 * Fills thirteen dependency fields of an existing MyOffersSellingViewModel from twelve
 * javax.inject providers, as a Dagger MembersInjector. One provider feeds two fields, which is why
 * there is one provider fewer than fields. The providers are stored at construction and read only
 * inside injectMembers. injectMembers first sets five fields through
 * ItemActionsViewModel_MembersInjector and then sets this class's eight fields through its own
 * static setters, in declaration order. Those setters write fields directly, so they can also be
 * called alone to replace a single dependency.
 */
package com.tormero.android.myoffers;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itemactions.ItemActionsModel;
import com.tormero.android.itemactions.ItemActionsViewModel_MembersInjector;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.myoffers.models.MyOffersSellingModel;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOffersSellingViewModel_MembersInjector implements MembersInjector<MyOffersSellingViewModel> {
  /**
   * Serves two targets: the value set by
   * ItemActionsViewModel_MembersInjector.injectGlobalPromoHelper and this class's own
   * itemPromoGlobalHelper field. Its get is called once for each of them.
   */
  private final Provider<ItemPromoGlobalHelper> globalPromoHelperAndItemPromoGlobalHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<ItemActionsModel> itemActionsModelProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<MyOffersSellingModel> modelProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<PaymentHelper> paymentHelperProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider;

  private final Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider;

  /**
   * Only keeps the twelve providers; nothing is resolved until injectMembers. The parameter order
   * here must match the order create passes them in.
   */
  public MyOffersSellingViewModel_MembersInjector(
      Provider<ItemPromoGlobalHelper> globalPromoHelperAndItemPromoGlobalHelperProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserUtilProvider> userUtilProvider,
      Provider<ItemActionsModel> itemActionsModelProvider,
      Provider<EventRouter> eventRouterProvider, Provider<MyOffersSellingModel> modelProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GateHelper> gateHelperProvider, Provider<PaymentHelper> paymentHelperProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider,
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider) {
    this.globalPromoHelperAndItemPromoGlobalHelperProvider = globalPromoHelperAndItemPromoGlobalHelperProvider;
    this.resourceProvider = resourceProvider;
    this.userUtilProvider = userUtilProvider;
    this.itemActionsModelProvider = itemActionsModelProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.modelProvider = modelProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.itemPromoLogicDisplayHelperProvider = itemPromoLogicDisplayHelperProvider;
    this.globalSubscriptionHelperProvider = globalSubscriptionHelperProvider;
  }

  /**
   * Builds a new injector with the same twelve providers in the same order and returns it as a
   * MembersInjector.
   */
  public static MembersInjector<MyOffersSellingViewModel> create(
      Provider<ItemPromoGlobalHelper> globalPromoHelperAndItemPromoGlobalHelperProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserUtilProvider> userUtilProvider,
      Provider<ItemActionsModel> itemActionsModelProvider,
      Provider<EventRouter> eventRouterProvider, Provider<MyOffersSellingModel> modelProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GateHelper> gateHelperProvider, Provider<PaymentHelper> paymentHelperProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider,
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider) {
    return new MyOffersSellingViewModel_MembersInjector(globalPromoHelperAndItemPromoGlobalHelperProvider, resourceProvider, userUtilProvider, itemActionsModelProvider, eventRouterProvider, modelProvider, currentUserRepositoryProvider, gateHelperProvider, paymentHelperProvider, imageUtilProvider, itemPromoLogicDisplayHelperProvider, globalSubscriptionHelperProvider);
  }

  @Override
  public void injectMembers(MyOffersSellingViewModel instance) {
    // The shared ItemActionsViewModel fields are filled first, using the same injector that serves
    // that class. Each get call below is made on every injectMembers call, so re-injecting an
    // instance overwrites every field with fresh provider results.
    ItemActionsViewModel_MembersInjector.injectGlobalPromoHelper(instance, globalPromoHelperAndItemPromoGlobalHelperProvider.get());
    ItemActionsViewModel_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    ItemActionsViewModel_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    ItemActionsViewModel_MembersInjector.injectItemActionsModel(instance, itemActionsModelProvider.get());
    ItemActionsViewModel_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    // From here on, this class's own fields are set. A provider that returns null leaves that
    // field null, because no setter checks its argument.
    injectModel(instance, modelProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectPaymentHelper(instance, paymentHelperProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    // A second get on the provider already used for globalPromoHelper above. The two fields hold
    // the same object only if that provider returns the same instance on each call, so code that
    // relies on them being identical depends on how that provider is scoped.
    injectItemPromoGlobalHelper(instance, globalPromoHelperAndItemPromoGlobalHelperProvider.get());
    injectItemPromoLogicDisplayHelper(instance, itemPromoLogicDisplayHelperProvider.get());
    // This is the last step. If any earlier get throws, the instance is left with only the fields
    // before that point set.
    injectGlobalSubscriptionHelper(instance, globalSubscriptionHelperProvider.get());
  }

  public static void injectModel(MyOffersSellingViewModel instance,
      MyOffersSellingModel model) {
    // A direct field write, so model must stay non-private in MyOffersSellingViewModel for this
    // class to compile. The same applies to every setter below.
    instance.model = model;
  }

  public static void injectCurrentUserRepository(MyOffersSellingViewModel instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectGateHelper(MyOffersSellingViewModel instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectPaymentHelper(MyOffersSellingViewModel instance,
      PaymentHelper paymentHelper) {
    instance.paymentHelper = paymentHelper;
  }

  public static void injectImageUtil(MyOffersSellingViewModel instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectItemPromoGlobalHelper(MyOffersSellingViewModel instance,
      ItemPromoGlobalHelper itemPromoGlobalHelper) {
    // This fills a field separate from the one set through
    // ItemActionsViewModel_MembersInjector.injectGlobalPromoHelper, even though both come from one
    // provider.
    instance.itemPromoGlobalHelper = itemPromoGlobalHelper;
  }

  public static void injectItemPromoLogicDisplayHelper(MyOffersSellingViewModel instance,
      ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper) {
    instance.itemPromoLogicDisplayHelper = itemPromoLogicDisplayHelper;
  }

  public static void injectGlobalSubscriptionHelper(MyOffersSellingViewModel instance,
      GlobalSubscriptionHelper globalSubscriptionHelper) {
    instance.globalSubscriptionHelper = globalSubscriptionHelper;
  }
}
