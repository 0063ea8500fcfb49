/*
 * Fills the injectable fields of a BuyerReviewHoldOfferPresenter from ten javax.inject Providers,
 * implementing Dagger's MembersInjector. The constructor, or create, stores the providers.
 * injectMembers then calls get() once on each provider and passes the value to a matching static
 * inject method, which assigns one field. Those static methods write straight to the presenter's
 * fields from another class in the same package, so the fields must not be private.
 */
package com.tormero.android.payments.presenters;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.payments.models.BuyerHoldOfferAndPayModel;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every injectMembers call fetches its objects at injection
 * time. Whether get() returns a shared object or a new one is decided by each provider, not here.
 */
public final class BuyerReviewHoldOfferPresenter_MembersInjector
        implements MembersInjector<BuyerReviewHoldOfferPresenter> {
  private final Provider<BuyerHoldOfferAndPayModel> modelProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * This is a Provider<ResourceProvider>. Its get() yields the ResourceProvider that
   * injectResourceProvider stores on the presenter.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<EngineeringEventTracker> engineeringEventTrackerProvider;

  /**
   * Stores each provider without a null check. A null provider fails only later, with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public BuyerReviewHoldOfferPresenter_MembersInjector(
          Provider<BuyerHoldOfferAndPayModel> modelProvider,
          Provider<EventFactory> eventFactoryProvider,
          Provider<ActivityController> activityControllerProvider,
          Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
          Provider<Navigator> navigatorProvider,
          Provider<ResourceProvider> resourceProvider,
          Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider,
          Provider<ImageUtil> imageUtilProvider,
          Provider<GateHelper> gateHelperProvider,
          Provider<EngineeringEventTracker> engineeringEventTrackerProvider) {
    this.modelProvider = modelProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourceProvider = resourceProvider;
    this.paymentSharedUserPrefsProvider = paymentSharedUserPrefsProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.engineeringEventTrackerProvider = engineeringEventTrackerProvider;
  }

  /**
   * Calls the constructor with the same ten providers in the same order. It returns the
   * MembersInjector interface type, so callers need not name this class.
   */
  public static MembersInjector<BuyerReviewHoldOfferPresenter> create(
          Provider<BuyerHoldOfferAndPayModel> modelProvider,
          Provider<EventFactory> eventFactoryProvider,
          Provider<ActivityController> activityControllerProvider,
          Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
          Provider<Navigator> navigatorProvider,
          Provider<ResourceProvider> resourceProvider,
          Provider<PaymentSharedUserPrefs> paymentSharedUserPrefsProvider,
          Provider<ImageUtil> imageUtilProvider,
          Provider<GateHelper> gateHelperProvider,
          Provider<EngineeringEventTracker> engineeringEventTrackerProvider) {
    return new BuyerReviewHoldOfferPresenter_MembersInjector(
            modelProvider,
            eventFactoryProvider,
            activityControllerProvider,
            genericDialogDisplayerProvider,
            navigatorProvider,
            resourceProvider,
            paymentSharedUserPrefsProvider,
            imageUtilProvider,
            gateHelperProvider,
            engineeringEventTrackerProvider);
  }

  /**
   * Fields are set in a fixed order, model first and engineeringEventTracker last. If one
   * provider's get() throws, the fields before it are already set and the later ones are left as
   * they were, leaving a partly injected presenter.
   */
  @Override
  public final void injectMembers(final BuyerReviewHoldOfferPresenter instance) {
    injectModel(instance, modelProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectPaymentSharedUserPrefs(instance, paymentSharedUserPrefsProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectEngineeringEventTracker(instance, engineeringEventTrackerProvider.get());
  }

  /**
   * Assigns without a null check, so a null value overwrites whatever model held before. The other
   * inject methods below behave the same way for their own fields.
   */
  public static void injectModel(BuyerReviewHoldOfferPresenter instance, BuyerHoldOfferAndPayModel model) {
    instance.model = model;
  }

  public static void injectEventFactory(BuyerReviewHoldOfferPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectActivityController(
          BuyerReviewHoldOfferPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectGenericDialogDisplayer(
          BuyerReviewHoldOfferPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectNavigator(BuyerReviewHoldOfferPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectResourceProvider(
          BuyerReviewHoldOfferPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * This is the only injected type taken from the com.dalrevo package. The presenter's field must
   * therefore accept that exact PaymentSharedUserPrefs type.
   */
  public static void injectPaymentSharedUserPrefs(
          BuyerReviewHoldOfferPresenter instance, PaymentSharedUserPrefs paymentSharedUserPrefs) {
    instance.paymentSharedUserPrefs = paymentSharedUserPrefs;
  }

  public static void injectImageUtil(BuyerReviewHoldOfferPresenter instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectGateHelper(BuyerReviewHoldOfferPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectEngineeringEventTracker(
          BuyerReviewHoldOfferPresenter instance, EngineeringEventTracker engineeringEventTracker) {
    // Set last by injectMembers, after every other field has been assigned. This holds only if
    // every earlier get() returned without throwing.
    instance.engineeringEventTracker = engineeringEventTracker;
  }
}
