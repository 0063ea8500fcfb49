/*
 * Fills a PhotoPickerActivity's injected fields from Dagger providers. An instance holds one
 * javax.inject Provider per dependency, supplied through the constructor or the static create
 * factory. injectMembers then pulls a value from each provider and stores it on the activity.
 * Eighteen of the nineteen assignments go through BaseTormeRoActivity_MembersInjector for
 * inherited fields, and the last one, through injectGateHelper, sets the gateHelper field declared
 * on PhotoPickerActivity itself.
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

/**
 * Implements Dagger's MembersInjector because the Android framework, not Dagger, constructs
 * activities, so their dependencies must be set on an existing instance rather than passed to a
 * constructor.
 */
public final class PhotoPickerActivity_MembersInjector implements MembersInjector<PhotoPickerActivity> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks them afresh; whether
   * repeated calls get the same object depends on each provider's binding.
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
   * Each argument is stored unchanged in the field of the same role. The parameter order is
   * positional and must match create and any caller, since several parameters could be confused if
   * reordered.
   */
  public PhotoPickerActivity_MembersInjector(Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider, Provider<ActivityController> activityControllerProvider, Provider<ServiceController> serviceControllerProvider, Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider, Provider<FeedbackHelper> feedbackHelperProvider, Provider<GeocodeUtils> geocodeUtilsProvider, Provider<GeocoderLocationProvider> geocoderLocationProvider, Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<UserUtilProvider> userUtilProvider, Provider<AttributionProvider> attributionProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Picasso> picassoInstanceProvider, Provider<LocationRepository> locationRepositoryProvider) {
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
   * Static factory with the same parameter order as the constructor; it adds nothing beyond
   * construction.
   */
  public static MembersInjector<PhotoPickerActivity> create(Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider, Provider<ActivityController> activityControllerProvider, Provider<ServiceController> serviceControllerProvider, Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider, Provider<FeedbackHelper> feedbackHelperProvider, Provider<GeocodeUtils> geocodeUtilsProvider, Provider<GeocoderLocationProvider> geocoderLocationProvider, Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<UserUtilProvider> userUtilProvider, Provider<AttributionProvider> attributionProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Picasso> picassoInstanceProvider, Provider<LocationRepository> locationRepositoryProvider) {
    return new PhotoPickerActivity_MembersInjector(currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoInstanceProvider, locationRepositoryProvider);
  }

  /**
   * Inherited fields are set first and the subclass's own field last. Every value is fetched from
   * its provider at this moment, not when the injector was built.
   */
  @Override
  public void injectMembers(PhotoPickerActivity instance) {
    // Each call sets one inherited field on the activity through the base class's injector, keyed
    // by the method name rather than by order.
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
    // gateHelperProvider.get() is called a second time here, after the base-class call above. The
    // base field and this class's field hold the same object only if the provider returns the same
    // instance on each call.
    injectGateHelper(instance, gateHelperProvider.get());
  }

  /**
   * Assigns the package-visible field directly. This works because this class is in the activity's
   * package and the field is not private. Being public and static, it lets any caller set the
   * helper without going through a provider.
   */
  public static void injectGateHelper(PhotoPickerActivity instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}
