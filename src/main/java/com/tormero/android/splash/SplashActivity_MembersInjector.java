/*
 * Keeps twenty Providers, given in one fixed order to the constructor and to create, and resolves
 * them only when injectMembers is handed an already constructed SplashActivity. injectMembers
 * calls get() on each provider in turn. It passes the first eighteen values to
 * BaseTormeRoActivity_MembersInjector's static setters, then writes the last values through this
 * class's own static setters. The currentUserRepository provider is read a second time at the end,
 * so that dependency is requested twice per injection. Values are assigned exactly as the
 * providers return them, with no checks in between.
 */
package com.tormero.android.splash;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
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
 * Fills the injected fields of SplashActivity: first the fields declared on BaseTormeRoActivity,
 * then the three declared on SplashActivity itself. It only holds Providers, and no dependency is
 * resolved until injectMembers runs.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Each field holds a Provider, not a value. get() is called once per injectMembers call, so
   * injecting two activities asks every provider twice, and each provider decides whether to
   * return a shared or a fresh object.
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

  private final Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private final Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  public SplashActivity_MembersInjector(Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ServiceController> serviceControllerProvider,
      Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider,
      Provider<FeedbackHelper> feedbackHelperProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<Picasso> picassoInstanceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider,
      Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider) {
    // The constructor only stores its arguments. A null provider is not caught here, and surfaces
    // as a NullPointerException when injectMembers calls get() on it.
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
    this.activityScopedObjectsFactoryProvider = activityScopedObjectsFactoryProvider;
    this.fusedLocationProviderApiProvider = fusedLocationProviderApiProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. Every parameter has a
   * distinct Provider type, so passing two arguments in the wrong order fails to compile rather
   * than injecting the wrong object.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ServiceController> serviceControllerProvider,
      Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider,
      Provider<FeedbackHelper> feedbackHelperProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<Picasso> picassoInstanceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider,
      Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider) {
    return new SplashActivity_MembersInjector(currentUserRepositoryProvider,
        applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider,
        navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider,
        geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider,
        genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider,
        picassoInstanceProvider, locationRepositoryProvider, activityScopedObjectsFactoryProvider,
        fusedLocationProviderApiProvider);
  }

  /**
   * The order of the calls is the order in which dependencies are resolved. Any get() that builds
   * its object runs at that point, so a provider that throws leaves the fields before it set and
   * the ones after it untouched.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    // Base-class fields are handed to BaseTormeRoActivity's own injector rather than assigned
    // here.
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
    // Once every base-class field has been set, the remaining fields are written through this
    // class's own static setters.
    injectActivityScopedObjectsFactory(instance, activityScopedObjectsFactoryProvider.get());
    injectFusedLocationProviderApi(instance, fusedLocationProviderApiProvider.get());
    // The provider is asked again rather than reusing the value passed to the base injector, so
    // the two assignments may receive different objects unless the provider returns a shared one.
    // Whichever field instance.currentUserRepository resolves to on SplashActivity holds this
    // second value.
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter. This compiles only while the field
   * stays non-private and visible from this package. A null instance throws a NullPointerException
   * on the assignment.
   */
  public static void injectActivityScopedObjectsFactory(SplashActivity instance,
      ActivityScopedObjectsFactory activityScopedObjectsFactory) {
    instance.activityScopedObjectsFactory = activityScopedObjectsFactory;
  }

  /**
   * Same direct assignment as above, for the location API field.
   */
  public static void injectFusedLocationProviderApi(SplashActivity instance,
      FusedLocationProviderApi fusedLocationProviderApi) {
    instance.fusedLocationProviderApi = fusedLocationProviderApi;
  }

  /**
   * Written from SplashActivity's static type, so if SplashActivity declares its own
   * currentUserRepository it hides the base-class field, and only the subclass field is set here.
   */
  public static void injectCurrentUserRepository(SplashActivity instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }
}
