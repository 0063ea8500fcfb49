/*
 * Copies dependencies from twenty javax.inject Provider objects into a RatingActivity. The
 * constructor, or create, only stores the providers; injectMembers then pulls a value from each,
 * passing eighteen to the base activity's static inject methods and writing five straight into the
 * activity's own fields. Three providers (dialog displayer, activity controller, gate helper) feed
 * both steps, and get() is called once for each use. The public static inject methods set one
 * activity field at a time from a value the caller already has.
 */
package com.tormero.android.rating;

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
 * Fills RatingActivity's injected fields. The base class's fields are set through
 * BaseTormeRoActivity_MembersInjector first, then the activity's own.
 */
public final class RatingActivity_MembersInjector implements MembersInjector<RatingActivity> {
  /**
   * This field and the ones below hold providers rather than values; nothing is fetched until
   * injectMembers runs, so one injector can fill any number of activity instances.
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
  /**
   * Like imageUtilProvider, this provider feeds only the activity's own field and never the base
   * injector.
   */
  private final Provider<RateModel> rateModelProvider;

  /**
   * Stores each provider as given with no null check, so a null provider only fails, with a
   * NullPointerException, when injectMembers calls get() on it.
   */
  public RatingActivity_MembersInjector(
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
      Provider<RateModel> rateModelProvider) {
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
    this.rateModelProvider = rateModelProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor; every parameter has a different Provider
   * type, so passing them in the wrong order fails to compile instead of wiring the wrong
   * dependency.
   */
  public static MembersInjector<RatingActivity> create(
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
      Provider<RateModel> rateModelProvider) {
    return new RatingActivity_MembersInjector(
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
        rateModelProvider);
  }

  /**
   * All provider lookups happen here, one get() per assignment; a provider that builds a new
   * object on each call will give the base class and the activity different instances of the three
   * dependencies fed to both.
   */
  @Override
  public void injectMembers(RatingActivity instance) {
    // The base injector's methods receive the values, so these eighteen assignments follow
    // whatever rules that class applies; each value comes straight from its own provider.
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
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, picassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
    // Direct assignment from outside the class needs these activity fields to be non-private, as
    // this class shares their package; this is a second get() on the provider already used for the
    // base dialog displayer.
    instance.genericDialogDisplayer = genericDialogDisplayerProvider.get();
    // Second lookup on the activity controller provider, after the one handed to the base
    // injector.
    instance.activityController = activityControllerProvider.get();
    // imageUtil and rateModel have no base-class counterpart, so these are their only assignments.
    instance.imageUtil = imageUtilProvider.get();
    // The activity receives the concrete RateModel type from its provider, not the contract's
    // Model interface.
    instance.rateModel = rateModelProvider.get();
    // Second lookup on the gate helper provider, after the base-class one.
    instance.gateHelper = gateHelperProvider.get();
  }

  /**
   * This static setter and the four below bypass providers entirely and assign whatever value is
   * passed, null included, to one activity field without touching the base-class fields.
   */
  public static void injectGenericDialogDisplayer(RatingActivity instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  /**
   * Sets only the activity's own controller field; the base-class field is left as it was.
   */
  public static void injectActivityController(RatingActivity instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  /**
   * Sets the image helper field, which injectMembers fills from imageUtilProvider.
   */
  public static void injectImageUtil(RatingActivity instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  /**
   * Lets a caller place a specific RateModel into the activity without building the other nineteen
   * providers.
   */
  public static void injectRateModel(RatingActivity instance, RateModel rateModel) {
    instance.rateModel = rateModel;
  }

  /**
   * Sets only the activity's own gate helper field, not the base one.
   */
  public static void injectGateHelper(RatingActivity instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}
