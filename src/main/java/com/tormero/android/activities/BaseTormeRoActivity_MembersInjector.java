/*
 * Builds a Dagger MembersInjector for BaseTormeRoActivity. It keeps one javax.inject.Provider per
 * dependency, and when it injects an activity it takes a value from each provider and stores that
 * value in the matching activity field. The generated component gets an instance through create,
 * which forwards to the constructor with the arguments in the same order. injectMembers then calls
 * the static inject methods one after another in a fixed sequence. Those methods are public and
 * static, so a single field can be set on an activity without an injector instance. The final
 * provider references are the only state the class keeps.
 */
package com.tormero.android.activities;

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
 * Dagger MembersInjector that fills the injected fields of a BaseTormeRoActivity from eighteen
 * providers. It writes the fields directly, so every target field in BaseTormeRoActivity must stay
 * visible within this package. Making one of them private breaks the matching inject method below.
 */
public final class BaseTormeRoActivity_MembersInjector implements MembersInjector<BaseTormeRoActivity> {
  /**
   * Each provider field is final and is set once in the constructor. injectMembers reads it again
   * on every call, so one injector can fill any number of activity instances.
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
   * This field holds a Provider of GeocoderLocationProvider, like the other provider fields, even
   * though its name has no Provider suffix. injectMembers passes its get() result to
   * injectGeocoderLocationProvider.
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
   * Stores the providers without calling get(), so no dependency is resolved until injectMembers
   * runs. There is no null check here. A null provider fails later, with a NullPointerException at
   * its get() call in injectMembers.
   */
  public BaseTormeRoActivity_MembersInjector(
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
      Provider<LocationRepository> locationRepositoryProvider) {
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
  }

  /**
   * The component calls this factory. It passes every argument straight to the constructor in the
   * same order. Adding a dependency therefore means changing both parameter lists, this call and
   * injectMembers together.
   */
  public static MembersInjector<BaseTormeRoActivity> create(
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
      Provider<LocationRepository> locationRepositoryProvider) {
    return new BaseTormeRoActivity_MembersInjector(currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoInstanceProvider, locationRepositoryProvider);
  }

  /**
   * Resolves each dependency by calling its provider's get() once per call and assigns it right
   * away, starting with CurrentUserRepository and ending with LocationRepository. If a get()
   * throws, the fields assigned before it keep their new values and the later fields keep whatever
   * they held. Calling it again on the same activity overwrites every field with new get()
   * results.
   */
  @Override
  public void injectMembers(BaseTormeRoActivity instance) {
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectApplicationStatusPrefs(instance, applicationStatusPrefsProvider.get());
    // The activity's ActivityController comes from this provider. DeeplinkRouterActivity in the
    // same package instead builds its own ActivityController instances with new.
    injectActivityController(instance, activityControllerProvider.get());
    injectServiceController(instance, serviceControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectFeedbackHelper(instance, feedbackHelperProvider.get());
    injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    injectGeocoderLocationProvider(instance, geocoderLocationProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectAttributionProvider(instance, attributionProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectPicassoInstance(instance, picassoInstanceProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  /**
   * Each static inject method performs one plain field write with no null check or return value.
   * Passing null therefore clears that field on the activity and leaves the other fields
   * untouched.
   */
  public static void injectCurrentUserRepository(BaseTormeRoActivity instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectApplicationStatusPrefs(BaseTormeRoActivity instance,
      ApplicationStatusPrefs applicationStatusPrefs) {
    instance.applicationStatusPrefs = applicationStatusPrefs;
  }

  public static void injectActivityController(BaseTormeRoActivity instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectServiceController(BaseTormeRoActivity instance,
      ServiceController serviceController) {
    instance.serviceController = serviceController;
  }

  /**
   * This can be called on its own, for example to set only the navigator on an activity. All other
   * fields stay as they are.
   */
  public static void injectNavigator(BaseTormeRoActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectGateHelper(BaseTormeRoActivity instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectFeedbackHelper(BaseTormeRoActivity instance,
      FeedbackHelper feedbackHelper) {
    instance.feedbackHelper = feedbackHelper;
  }

  public static void injectGeocodeUtils(BaseTormeRoActivity instance, GeocodeUtils geocodeUtils) {
    instance.geocodeUtils = geocodeUtils;
  }

  public static void injectGeocoderLocationProvider(BaseTormeRoActivity instance,
      GeocoderLocationProvider geocoderLocationProvider) {
    instance.geocoderLocationProvider = geocoderLocationProvider;
  }

  public static void injectLocationProvider(BaseTormeRoActivity instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectEventRouter(BaseTormeRoActivity instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(BaseTormeRoActivity instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectGenericDialogDisplayer(BaseTormeRoActivity instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectUserUtilProvider(BaseTormeRoActivity instance,
      UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectAttributionProvider(BaseTormeRoActivity instance,
      AttributionProvider attributionProvider) {
    instance.attributionProvider = attributionProvider;
  }

  public static void injectNetworkUtils(BaseTormeRoActivity instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectPicassoInstance(BaseTormeRoActivity instance,
      Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }

  /**
   * This is the last write in injectMembers. When it runs, every other injected field of the
   * activity has already been assigned.
   */
  public static void injectLocationRepository(BaseTormeRoActivity instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
