/*
 * Fills the six @Inject fields of PostPricePromoPresenter from providers held by this injector.
 * Because those fields are package-private, the static injectX methods in the same package assign
 * them directly. injectMembers calls get() on each provider once per injection, in a fixed order,
 * so the scope of each binding decides whether the presenter shares an instance or gets a fresh
 * one. The presenter's constructor relies on this run, through its component, having finished
 * before it reads gateHelper and model.
 */
package com.tormero.android.postflow.presenter;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.model.PostPricePromoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostPricePromoPresenter_MembersInjector
        implements MembersInjector<PostPricePromoPresenter> {
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PostPricePromoModel> modelProvider;

  private final Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider;

  private final Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;

  private final Provider<GateHelper> gateHelperProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public PostPricePromoPresenter_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PostPricePromoModel> modelProvider,
      Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider,
      Provider<GateHelper> gateHelperProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.modelProvider = modelProvider;
    this.itemViewMyOffersServiceProvider = itemViewMyOffersServiceProvider;
    this.itemPromoGlobalHelperProvider = itemPromoGlobalHelperProvider;
    this.gateHelperProvider = gateHelperProvider;
  }

  /**
   * Static factory that does exactly what the constructor does, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<PostPricePromoPresenter> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PostPricePromoModel> modelProvider,
      Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider,
      Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider,
      Provider<GateHelper> gateHelperProvider) {
    return new PostPricePromoPresenter_MembersInjector(
        activityControllerProvider,
        navigatorProvider,
        modelProvider,
        itemViewMyOffersServiceProvider,
        itemPromoGlobalHelperProvider,
        gateHelperProvider);
  }

  /**
   * Each call resolves all six providers again and overwrites the fields, so injecting the same
   * presenter twice replaces what it held.
   */
  @Override
  public void injectMembers(PostPricePromoPresenter instance) {
    // If a provider throws, the fields set before it keep their values and the later ones are left
    // unchanged.
    injectActivityController(instance, activityControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectModel(instance, modelProvider.get());
    injectItemViewMyOffersService(instance, itemViewMyOffersServiceProvider.get());
    injectItemPromoGlobalHelper(instance, itemPromoGlobalHelperProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
  }

  /**
   * Each static setter can be called on its own to set one field without going through the
   * providers.
   */
  public static void injectActivityController(
      PostPricePromoPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectNavigator(PostPricePromoPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectModel(PostPricePromoPresenter instance, PostPricePromoModel model) {
    instance.model = model;
  }

  public static void injectItemViewMyOffersService(
      PostPricePromoPresenter instance, ItemViewMyOffersService itemViewMyOffersService) {
    instance.itemViewMyOffersService = itemViewMyOffersService;
  }

  public static void injectItemPromoGlobalHelper(
      PostPricePromoPresenter instance, ItemPromoGlobalHelper itemPromoGlobalHelper) {
    instance.itemPromoGlobalHelper = itemPromoGlobalHelper;
  }

  public static void injectGateHelper(PostPricePromoPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}
