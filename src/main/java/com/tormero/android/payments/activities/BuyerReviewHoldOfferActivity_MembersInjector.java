/*
 * Fills every injectable field of a BuyerReviewHoldOfferActivity from Dagger providers. The
 * constructor and create store twenty providers, one per dependency. injectMembers first sets the
 * fields declared on BaseTormeRoActivity through that class's static injectors, then sets the
 * activity's own four fields through the static methods below. Each field gets its value from a
 * separate get() call at injection time, so nothing is fetched until injectMembers runs.
 */
package com.tormero.android.payments.activities;

import com.google.android.gms.wallet.PaymentsClient;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one injector can fill any number of activity instances,
 * and each call reads every provider anew.
 */
public final class BuyerReviewHoldOfferActivity_MembersInjector
    implements MembersInjector<BuyerReviewHoldOfferActivity> {
  /**
   * One provider per dependency; gateHelperProvider and picassoInstanceProvider each serve two
   * fields, one in the base class and one in the activity.
   */
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;
  private final Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider;
  private final Provider<ActivityController> activityControllerProvider;
  private final Provider<ServiceController> serviceControllerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<GateHelper> gateHelperProvider;
  private final Provider<FeedbackHelper> feedbackHelperProvider;
  private final Provider<GeocodeUtils> geocodeUtilsProvider;
  private final Provider<GeocoderLocationProvider> geocoderLocationProvider;
  private final Provider<LocationProvider> locationProvider;
  private final Provider<EventRouter> eventRouterProvider;
  private final Provider<EventFactory> eventFactoryProvider;
  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
  private final Provider<UserUtilProvider> userUtilProvider;
  private final Provider<AttributionProvider> attributionProvider;
  private final Provider<NetworkUtils> networkUtilsProvider;
  private final Provider<Picasso> picassoInstanceProvider;
  private final Provider<LocationRepository> locationRepositoryProvider;
  private final Provider<ImageUtil> imageUtilProvider;
  private final Provider<PaymentsClient> paymentsClientProvider;

  /**
   * Only stores the providers; no get() call happens until injectMembers.
   */
  public BuyerReviewHoldOfferActivity_MembersInjector(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ServiceController> serviceControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<FeedbackHelper> feedbackHelperProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<LocationProvider> locationProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<Picasso> picassoInstanceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<PaymentsClient> paymentsClientProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.applicationStatusPrefsProvider = applicationStatusPrefsProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.serviceControllerProvider = serviceControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.feedbackHelperProvider = feedbackHelperProvider;
    this.geocodeUtilsProvider = geocodeUtilsProvider;
    this.geocoderLocationProvider = geocoderLocationProvider;
    this.locationProvider = locationProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.userUtilProvider = userUtilProvider;
    this.attributionProvider = attributionProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.paymentsClientProvider = paymentsClientProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. Every provider has a distinct
   * type, so passing arguments in the wrong order fails to compile rather than silently swapping
   * dependencies.
   */
  public static MembersInjector<BuyerReviewHoldOfferActivity> create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ServiceController> serviceControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<FeedbackHelper> feedbackHelperProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<LocationProvider> locationProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<Picasso> picassoInstanceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<PaymentsClient> paymentsClientProvider) {
    return new BuyerReviewHoldOfferActivity_MembersInjector(
        currentUserRepositoryProvider,
        applicationStatusPrefsProvider,
        activityControllerProvider,
        serviceControllerProvider,
        navigatorProvider,
        gateHelperProvider,
        feedbackHelperProvider,
        geocodeUtilsProvider,
        geocoderLocationProvider,
        locationProvider,
        eventRouterProvider,
        eventFactoryProvider,
        genericDialogDisplayerProvider,
        userUtilProvider,
        attributionProvider,
        networkUtilsProvider,
        picassoInstanceProvider,
        locationRepositoryProvider,
        imageUtilProvider,
        paymentsClientProvider);
  }

  /**
   * Base-class fields are set first, then the activity's own fields. The activity's onCreate reads
   * fields from both groups, such as navigator and imageUtil, so all of them must be set before it
   * runs.
   */
  @Override
  public final void injectMembers(BuyerReviewHoldOfferActivity instance) {
    // Eighteen base-class fields are set here, one static call each, in the order their providers
    // were passed in.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance, applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // gateHelperProvider.get() is called again for the activity's own field below, so unless the
    // binding is scoped the two fields can hold different GateHelper instances.
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance, geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(
        instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
        instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    // As with GateHelper, picassoInstanceProvider is read here for the base class and again below
    // for the activity's field.
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance, picassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance, locationRepositoryProvider.get());
    // The activity's own @Inject fields: imageUtil, picassoInstance, paymentsClient and
    // gateHelper, each set through the static methods that follow.
    injectImageUtil(instance, imageUtilProvider.get());
    injectPicassoInstance(instance, picassoInstanceProvider.get());
    // paymentsClientProvider and imageUtilProvider feed only the activity's fields, not the base
    // class.
    injectPaymentsClient(instance, paymentsClientProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
  }

  public static void injectImageUtil(BuyerReviewHoldOfferActivity instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  /**
   * Sets the activity's own picassoInstance field, apart from the base-class assignment made
   * through BaseTormeRoActivity_MembersInjector.
   */
  public static void injectPicassoInstance(
      BuyerReviewHoldOfferActivity instance, Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }

  /**
   * Sets the PaymentsClient that the activity hands to its GooglePayHelper.
   */
  public static void injectPaymentsClient(
      BuyerReviewHoldOfferActivity instance, PaymentsClient paymentsClient) {
    instance.paymentsClient = paymentsClient;
  }

  /**
   * Sets the activity's own gateHelper, which onCreate passes to both payment helpers and to the
   * presenter.
   */
  public static void injectGateHelper(
      BuyerReviewHoldOfferActivity instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}
