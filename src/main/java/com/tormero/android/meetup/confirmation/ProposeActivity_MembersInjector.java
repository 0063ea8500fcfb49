/*
 * Fills the injectable fields of a ProposeActivity from nineteen providers. The create factory
 * builds the injector. The injector holds the providers unresolved, and a provider is asked for
 * its value only when injectMembers runs. Eighteen values go to fields declared on
 * BaseTormeRoActivity through that class's own injector. Then the activity's gateHelper and model
 * are written through the two static helpers at the bottom. The providers are final and nothing
 * else is stored, so one injector instance can inject any number of activities.
 */
package com.tormero.android.meetup.confirmation;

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

public final class ProposeActivity_MembersInjector implements MembersInjector<ProposeActivity> {
  /**
   * Every field holds a Provider rather than a value, so lookup is deferred until injectMembers.
   * Each field is set once in the constructor and never reassigned.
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
   * Despite its name this field is a Provider wrapping a GeocoderLocationProvider, so get() yields
   * that object. The same pattern applies to locationProvider, userUtilProvider and
   * attributionProvider.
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

  /**
   * This is the only provider whose value is not handed to the base-class injector; it feeds
   * ProposeActivity alone.
   */
  private final Provider<ProposeModel> modelProvider;

  /**
   * Every parameter has a distinct Provider type, so passing two of them in swapped order fails to
   * compile instead of injecting the wrong object.
   */
  public ProposeActivity_MembersInjector(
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
      Provider<ProposeModel> modelProvider) {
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
    this.modelProvider = modelProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. It does nothing beyond forwarding
   * the arguments, in the same order, to the constructor.
   */
  public static MembersInjector<ProposeActivity> create(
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
      Provider<ProposeModel> modelProvider) {
    return new ProposeActivity_MembersInjector(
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
        modelProvider);
  }

  /**
   * Calls get() on each provider at the moment of injection, so a provider without a scope can
   * hand a fresh object to every activity injected. Base-class fields are written first, then the
   * fields specific to ProposeActivity. The instance is passed on as given, with no null check
   * here.
   */
  @Override
  public void injectMembers(ProposeActivity instance) {
    // Everything BaseTormeRoActivity declares is set through its own injector's static methods, so
    // the base class's assignment logic lives in one place and is shared by every subclass.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        instance, currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance, applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance, geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance, picassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance, locationRepositoryProvider.get());
    // Writes gateHelper again, this time through this class's own helper and with a second
    // gateHelperProvider.get() call. The two writes see the same object only if the provider
    // returns one shared instance on every call.
    injectGateHelper(instance, gateHelperProvider.get());
    // The ProposeModel goes only onto ProposeActivity; the base class receives no model.
    injectModel(instance, modelProvider.get());
  }

  /**
   * Assigns the field directly, so ProposeActivity.gateHelper must stay visible from this package.
   * No null check is made, and any earlier value is replaced.
   */
  public static void injectGateHelper(ProposeActivity instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  /**
   * Same direct field write for the model; making ProposeActivity.model private would break this
   * assignment.
   */
  public static void injectModel(ProposeActivity instance, ProposeModel model) {
    instance.model = model;
  }
}
