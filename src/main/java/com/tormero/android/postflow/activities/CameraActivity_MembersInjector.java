/*
 * Sets the dependencies of a CameraActivity from eighteen javax.inject providers. The constructor
 * and the static create factory only store the providers, so no object is requested until
 * injectMembers runs, and each run calls get on every provider again. injectMembers first hands
 * each value to the matching static setter of BaseTormeRoActivity_MembersInjector, in a fixed
 * order. It then writes the activity's gateHelper field through this class's own injectGateHelper.
 * That last step asks gateHelperProvider for a value a second time, so the field ends up holding
 * whatever that second call returns.
 */
package com.tormero.android.postflow.activities;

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

public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  /**
   * Each provider field is final and set once in the constructor. The class keeps no other state,
   * so one injector can fill any number of CameraActivity instances.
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

  /**
   * Takes the providers in the same order as the fields and stores them without calling get, so
   * building the injector creates none of the dependencies. All eighteen parameter types differ,
   * so a swapped argument fails to compile instead of wiring the wrong object.
   */
  public CameraActivity_MembersInjector(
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
    // These are plain assignments with no null checks. Their order does not matter, because
    // nothing is read from a provider until injectMembers runs.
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
   * Static factory that forwards its arguments unchanged to the constructor. It adds no checks, so
   * a null provider is only noticed when injectMembers calls get on it and gets a
   * NullPointerException.
   */
  public static MembersInjector<CameraActivity> create(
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
    return new CameraActivity_MembersInjector(currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoInstanceProvider, locationRepositoryProvider);
  }

  /**
   * The Provider contract lets each get call hand back a shared object or a fresh one. Calling
   * injectMembers twice on the same activity may therefore replace its fields with different
   * objects.
   */
  @Override
  public void injectMembers(CameraActivity instance) {
    // The base-class fields are set first, one at a time. If any get call throws, the exception
    // leaves this method: the fields before that call are already set, and every field after it
    // keeps its old value.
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
    // This runs after all base-class setters and calls gateHelperProvider.get a second time. When
    // the method returns, instance.gateHelper holds that second result. The two results are the
    // same object only if the provider returns a shared instance.
    injectGateHelper(instance, gateHelperProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector. It assigns the field directly with
   * no check: a null gateHelper is stored as null, and a null instance throws
   * NullPointerException.
   */
  public static void injectGateHelper(CameraActivity instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}
