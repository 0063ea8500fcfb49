/*
 * Sets every injected field of a MakeOfferActivity from a stored Provider. injectMembers first
 * assigns eighteen values through BaseTormeRoActivity_MembersInjector's static setters, then sets
 * the activity's own model and picasso through the two static helpers at the bottom. Nineteen
 * providers cover twenty fields, because the Picasso provider feeds both the base picasso instance
 * and the activity's picasso field. create and the constructor build the same object; create only
 * exposes it as the MembersInjector interface.
 */
package com.tormero.android.makeoffer;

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
 * Fills every injected field of MakeOfferActivity, including those declared on
 * BaseTormeRoActivity, from one provider per field. Providers are kept rather than instances, so
 * each injectMembers call asks them afresh.
 */
public final class MakeOfferActivity_MembersInjector implements MembersInjector<MakeOfferActivity> {
  /**
   * Seventeen of the providers declared from here on feed only base-class setters.
   * picassoAndPicassoInstanceProvider feeds one base setter and injectPicasso, and modelProvider
   * feeds only injectModel.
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
   * This provider is shared by two fields, so get() is called twice per injectMembers. The two
   * fields hold one Picasso object only when this provider returns the same instance on both
   * calls.
   */
  private final Provider<Picasso> picassoAndPicassoInstanceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Supplies the activity's model field, which onSaveInstanceState later writes into the state
   * bundle.
   */
  private final Provider<MakeOfferModel> modelProvider;

  /**
   * Parameters are positional, and each has a distinct Provider type, so passing them in another
   * order fails to compile instead of crossing wires. Adding an injected field means adding a
   * parameter here, a parameter in create and a field above.
   */
  public MakeOfferActivity_MembersInjector(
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
      Provider<MakeOfferModel> modelProvider) {
    // Only stores references; no provider is asked for a value until injectMembers runs.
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
    this.modelProvider = modelProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it returns the interface
   * type, so callers depend only on injectMembers.
   */
  public static MembersInjector<MakeOfferActivity> create(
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
      Provider<MakeOfferModel> modelProvider) {
    return new MakeOfferActivity_MembersInjector(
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
        modelProvider);
  }

  /**
   * Base-class fields are filled before the activity's own fields, each from its own get() call. A
   * provider that throws stops injection part way and leaves the later fields unset.
   */
  @Override
  public void injectMembers(MakeOfferActivity instance) {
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
        instance, picassoAndPicassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance, locationRepositoryProvider.get());
    // model and picasso are the only fields the activity itself marks @Inject, which matches the
    // two helpers below.
    injectModel(instance, modelProvider.get());
    injectPicasso(instance, picassoAndPicassoInstanceProvider.get());
  }

  /**
   * Writes the field directly, so MakeOfferActivity.model must stay non-private and in this
   * package; if it were made private, this assignment would fail to compile.
   */
  public static void injectModel(MakeOfferActivity instance, MakeOfferModel model) {
    instance.model = model;
  }

  /**
   * Writes the picasso field directly, as injectModel does; this is the instance the activity
   * hands to MakeOfferDisplayerImpl in onCreate.
   */
  public static void injectPicasso(MakeOfferActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
