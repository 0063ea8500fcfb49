/*
 * Fills the dependency fields of a SellerReviewHoldOfferPresenter from javax.inject Providers. The
 * constructor or create stores thirteen providers. Each injectMembers call asks every provider for
 * a value in a fixed order and hands it to a matching static setter, which writes the presenter's
 * field directly. The setters can also be called on their own to set one field without any
 * provider, and they need the presenter's fields to be visible from this package.
 */
package com.tormero.android.payments.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, so one injector can fill any number of presenter instances,
 * one after another.
 */
public final class SellerReviewHoldOfferPresenter_MembersInjector implements MembersInjector<SellerReviewHoldOfferPresenter> {
  /**
   * Each field is final and set once in the constructor, and it pairs with exactly one setter
   * below.
   */
  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<PtpPaymentsService> ptpPaymentsServiceProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  /**
   * Unlike its siblings, this field has no extra suffix: it holds a Provider of ResourceProvider,
   * not a ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ItemService> itemServiceProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private final Provider<EngineeringEventTracker> engineeringEventTrackerProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Stores the providers as given, with no null checks, so a null provider only fails later, with
   * a NullPointerException when injectMembers calls its get().
   */
  public SellerReviewHoldOfferPresenter_MembersInjector(
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<PtpPaymentsService> ptpPaymentsServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<EngineeringEventTracker> engineeringEventTrackerProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.ptpPaymentsServiceProvider = ptpPaymentsServiceProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.resourceProvider = resourceProvider;
    this.itemServiceProvider = itemServiceProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.engineeringEventTrackerProvider = engineeringEventTrackerProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * Static factory that only forwards to the constructor; the parameter order must match the
   * constructor exactly, because several neighbouring parameters could be swapped without the
   * compiler noticing only where their types coincide, and here all thirteen types differ.
   */
  public static MembersInjector<SellerReviewHoldOfferPresenter> create(
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<PtpPaymentsService> ptpPaymentsServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<EngineeringEventTracker> engineeringEventTrackerProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new SellerReviewHoldOfferPresenter_MembersInjector(genericDialogDisplayerProvider, navigatorProvider, activityControllerProvider, eventFactoryProvider, ptpPaymentsServiceProvider, paymentServiceProvider, resourceProvider, itemServiceProvider, itemCacheProvider, gateHelperProvider, sharedUserPrefsProvider, engineeringEventTrackerProvider, locationRepositoryProvider);
  }

  /**
   * The presenter must already be constructed; this only sets fields and does not construct the
   * presenter or call any of its methods.
   */
  @Override
  public final void injectMembers(SellerReviewHoldOfferPresenter instance) {
    // Each argument's get() runs before its setter, so with a null instance the first provider is
    // still queried and the NullPointerException comes from the first field write.
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    // Steps run top to bottom; if a get() here throws, the first four fields are already set and
    // this and all later fields keep their previous values.
    injectPtpPaymentsService(instance, ptpPaymentsServiceProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
    // get() is called on every injection, so whether two presenters share one ResourceProvider, or
    // any other dependency, depends only on how each provider is bound.
    injectResourceProvider(instance, resourceProvider.get());
    injectItemService(instance, itemServiceProvider.get());
    injectItemCache(instance, itemCacheProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectSharedUserPrefs(instance, sharedUserPrefsProvider.get());
    injectEngineeringEventTracker(instance, engineeringEventTrackerProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  /**
   * Assigns without checking, so a null argument is stored as null, and any earlier value in the
   * field is overwritten.
   */
  public static void injectGenericDialogDisplayer(
      SellerReviewHoldOfferPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  /**
   * Like the other setters, it is static and public, so code in the same injection setup can set
   * this field alone, for example after building the presenter by hand.
   */
  public static void injectNavigator(SellerReviewHoldOfferPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectActivityController(
      SellerReviewHoldOfferPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectEventFactory(
      SellerReviewHoldOfferPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectPtpPaymentsService(
      SellerReviewHoldOfferPresenter instance, PtpPaymentsService ptpPaymentsService) {
    instance.ptpPaymentsService = ptpPaymentsService;
  }

  public static void injectPaymentService(
      SellerReviewHoldOfferPresenter instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }

  public static void injectResourceProvider(
      SellerReviewHoldOfferPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectItemService(
      SellerReviewHoldOfferPresenter instance, ItemService itemService) {
    instance.itemService = itemService;
  }

  public static void injectItemCache(
      SellerReviewHoldOfferPresenter instance, ItemCache itemCache) {
    instance.itemCache = itemCache;
  }

  public static void injectGateHelper(
      SellerReviewHoldOfferPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectSharedUserPrefs(
      SellerReviewHoldOfferPresenter instance, SharedUserPrefs sharedUserPrefs) {
    instance.sharedUserPrefs = sharedUserPrefs;
  }

  /**
   * Same pattern as the setters above: a direct field write whose only effect is on the given
   * instance.
   */
  public static void injectEngineeringEventTracker(
      SellerReviewHoldOfferPresenter instance,
      EngineeringEventTracker engineeringEventTracker) {
    instance.engineeringEventTracker = engineeringEventTracker;
  }

  /**
   * Last step of injectMembers; once it returns, all thirteen fields hold the values the providers
   * gave during this call.
   */
  public static void injectLocationRepository(
      SellerReviewHoldOfferPresenter instance, LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
