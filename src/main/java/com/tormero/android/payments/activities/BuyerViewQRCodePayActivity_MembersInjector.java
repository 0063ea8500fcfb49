/*
 * Builds the object that fills the injectable fields of a BuyerViewQRCodePayActivity through
 * Dagger's MembersInjector interface. It holds one javax.inject Provider per dependency, taken in
 * through the public constructor or the static create factory, and resolves none of them until
 * injectMembers runs. That method first makes eighteen calls into
 * BaseTormeRoActivity_MembersInjector for the inherited fields. It then assigns the activity's own
 * gateHelper, paymentsClient and picasso through the static setters below. The GateHelper and
 * Picasso providers each feed both a base-class setter and an activity setter, so each is asked
 * twice per injection.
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
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * All nineteen provider fields are final and no method replaces them, so one injector can be
 * applied to any number of activity instances, each getting values from its own get() calls.
 */
public final class BuyerViewQRCodePayActivity_MembersInjector
        implements MembersInjector<BuyerViewQRCodePayActivity> {
  /**
   * Providers are stored, not resolved; get() is called only inside injectMembers. Whether an
   * injection receives fresh objects or shared ones depends on how each provider is bound.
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

  /**
   * Supplies two targets in injectMembers: the base-class injectPicassoInstance call and this
   * class's injectPicasso.
   */
  private final Provider<Picasso> picassoAndPicassoInstanceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<PaymentsClient> paymentsClientProvider;

  /**
   * No argument is checked for null; a null provider is only noticed when injectMembers calls
   * get() on it and a NullPointerException results.
   */
  public BuyerViewQRCodePayActivity_MembersInjector(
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
      Provider<Picasso> picassoAndPicassoInstanceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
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
    this.picassoAndPicassoInstanceProvider = picassoAndPicassoInstanceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.paymentsClientProvider = paymentsClientProvider;
  }

  /**
   * Every parameter has a distinct Provider type, so passing an argument in the wrong position
   * here or in the constructor call fails to compile rather than mixing up dependencies.
   */
  public static MembersInjector<BuyerViewQRCodePayActivity> create(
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
      Provider<Picasso> picassoAndPicassoInstanceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PaymentsClient> paymentsClientProvider) {
    return new BuyerViewQRCodePayActivity_MembersInjector(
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
        picassoAndPicassoInstanceProvider,
        locationRepositoryProvider,
        paymentsClientProvider);
  }

  /**
   * Each line fetches one value and writes it into the instance at once, with no rollback. If a
   * provider throws, the fields already set stay set and the remaining ones stay unset.
   */
  @Override
  public void injectMembers(BuyerViewQRCodePayActivity instance) {
    // Inherited fields are filled before the activity's own three, so when the activity setters
    // run, the base part of the object is already populated.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, picassoAndPicassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
    // Second get() on gateHelperProvider: the base-class injectGateHelper call above already
    // fetched one, and this value goes to the activity's own gateHelper field. Whether the two are
    // the same object depends on the provider's binding.
    injectGateHelper(instance, gateHelperProvider.get());
    // paymentsClientProvider is read only here; no base-class setter takes a PaymentsClient.
    injectPaymentsClient(instance, paymentsClientProvider.get());
    // Second read of the Picasso provider, after the base-class injectPicassoInstance call; the
    // same binding rule applies as for gateHelper.
    injectPicasso(instance, picassoAndPicassoInstanceProvider.get());
  }

  /**
   * Writes the field directly, so gateHelper must be reachable from this package through
   * BuyerViewQRCodePayActivity. Being public and static, this and the other setters can be called
   * without an injector instance.
   */
  public static void injectGateHelper(BuyerViewQRCodePayActivity instance,
      GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  /**
   * Plain field write with no null check; passing null leaves the activity's paymentsClient null.
   */
  public static void injectPaymentsClient(BuyerViewQRCodePayActivity instance,
      PaymentsClient paymentsClient) {
    instance.paymentsClient = paymentsClient;
  }

  /**
   * Sets only this class's picasso field. The base class's copy is set through
   * BaseTormeRoActivity_MembersInjector.injectPicassoInstance.
   */
  public static void injectPicasso(BuyerViewQRCodePayActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
