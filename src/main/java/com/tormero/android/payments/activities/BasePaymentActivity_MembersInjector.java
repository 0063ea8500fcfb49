/*
 * Fills the injectable fields of a BasePaymentActivity from twenty Dagger providers held since
 * construction. Nothing is resolved when the injector is built; each provider's get() is first
 * called inside injectMembers. That method sets the fields inherited from BaseTormeRoActivity
 * first, through BaseTormeRoActivity_MembersInjector, and then sets the activity's own fields
 * through the static methods at the end of the class. The static create factory and the
 * constructor take the providers in the same fixed order.
 */
package com.tormero.android.payments.activities;

import com.google.android.gms.common.api.GoogleApiClient;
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
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills every injectable field of a BasePaymentActivity. The first seventeen values go to fields
 * declared on BaseTormeRoActivity through that class's static inject methods. The last three go to
 * fields that BasePaymentActivity declares itself.
 */
public final class BasePaymentActivity_MembersInjector implements MembersInjector<BasePaymentActivity> {
  /**
   * Holds the provider rather than a value, so every injectMembers call asks it again for the
   * object to set.
   */
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ServiceController> serviceControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<FeedbackHelper> feedbackHelperProvider;

  private final Provider<GeocodeUtils> geocodeUtilsProvider;

  /**
   * Despite its name, this field holds the Provider itself, not a GeocoderLocationProvider
   * instance; the same holds for locationProvider, userUtilProvider and attributionProvider below.
   */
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

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<GoogleApiClient> googleApiClientProvider;

  /**
   * Each parameter has a different type argument, so passing two providers in swapped positions
   * fails to compile rather than wiring the wrong value.
   */
  public BasePaymentActivity_MembersInjector(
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
      Provider<PaymentService> paymentServiceProvider,
      Provider<GoogleApiClient> googleApiClientProvider) {
    // Stores the references only and checks none of them for null; a null provider surfaces as a
    // NullPointerException at its get() call inside injectMembers.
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
    this.paymentServiceProvider = paymentServiceProvider;
    this.googleApiClientProvider = googleApiClientProvider;
  }

  /**
   * Forwards its arguments unchanged, in the same order, to the constructor and returns the new
   * injector typed as the MembersInjector interface.
   */
  public static MembersInjector<BasePaymentActivity> create(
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
      Provider<PaymentService> paymentServiceProvider,
      Provider<GoogleApiClient> googleApiClientProvider) {
    return new BasePaymentActivity_MembersInjector(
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
        paymentServiceProvider, 
        googleApiClientProvider);
  }

  /**
   * Calls each provider's get() once per field, every time the method runs, so a provider that
   * does not cache hands a fresh object to each activity that is injected.
   */
  @Override
  public void injectMembers(BasePaymentActivity instance) {
    // Inherited fields are set first, in the order the providers were passed, and the
    // BasePaymentActivity fields are set only after all of them.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        instance, currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance, applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance, gateHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(
        instance, geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance, geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(
        instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(
        instance, eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(
        instance, eventFactoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
        instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(
        instance, networkUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance, picassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance, locationRepositoryProvider.get());
    // Calls userUtilProvider.get() a second time, separately from the call above, so the inherited
    // field and this class's field receive whatever two independent get() calls return.
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
    injectGoogleApiClient(instance, googleApiClientProvider.get());
  }

  /**
   * Public and static so any code holding an activity, such as a subclass's injector, can set this
   * field the same way injectMembers does; it assigns directly with no null check.
   */
  public static void injectUserUtilProvider(
      BasePaymentActivity instance, UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  /**
   * The direct assignment from another class requires paymentService to be visible at package
   * level in BasePaymentActivity.
   */
  public static void injectPaymentService(
      BasePaymentActivity instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }

  /**
   * Like the two setters above, this only stores the reference; it does not call or connect the
   * GoogleApiClient.
   */
  public static void injectGoogleApiClient(
      BasePaymentActivity instance, GoogleApiClient googleApiClient) {
    instance.googleApiClient = googleApiClient;
  }
}
