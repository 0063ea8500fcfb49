/*
 * Fills the injected fields of a SubscriptionSwapActivity from twenty javax.inject providers,
 * through Dagger's MembersInjector interface. The providers are stored at construction and are
 * only resolved when injectMembers runs, so each injection asks every provider anew. injectMembers
 * first sets the eighteen fields the activity inherits, through
 * BaseTormeRoActivity_MembersInjector. It then sets the six fields the activity declares itself,
 * through the static inject methods here. Four providers feed both an inherited field and an own
 * field, so a new dependency has to be placed in the right one of the two groups.
 */
package com.tormero.android.itempromo;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.billing.IABHelper;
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
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionSwapActivity_MembersInjector implements MembersInjector<SubscriptionSwapActivity> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ServiceController> serviceControllerProvider;

  /**
   * Read twice per injection, once for the inherited navigator and once for the activity's own
   * field, so with an unscoped binding the two fields can hold different Navigator objects.
   */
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
   * One provider serves two fields: the inherited picasso instance, through injectPicassoInstance,
   * and the activity's own picasso field, through injectPicasso.
   */
  private final Provider<Picasso> picassoAndPicassoInstanceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Feeds only a field declared on the activity itself, because the base injector has no
   * counterpart for it.
   */
  private final Provider<IABHelper> iabHelperProvider;

  /**
   * Like iabHelperProvider, this feeds only a field declared on SubscriptionSwapActivity.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Keeps the providers without calling get(), so building the injector creates none of the
   * dependencies. Every parameter has a distinct type, so passing an argument in the wrong
   * position fails to compile rather than wiring the wrong dependency.
   */
  public SubscriptionSwapActivity_MembersInjector(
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
      Provider<IABHelper> iabHelperProvider,
      Provider<ResourceProvider> resourceProvider) {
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
    this.iabHelperProvider = iabHelperProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Static factory taking the same twenty providers in the same order as the constructor. Callers
   * receive only the MembersInjector interface, not this concrete class.
   */
  public static MembersInjector<SubscriptionSwapActivity> create(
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
      Provider<IABHelper> iabHelperProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SubscriptionSwapActivity_MembersInjector(
      currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoAndPicassoInstanceProvider, locationRepositoryProvider, iabHelperProvider, resourceProvider);
  }

  @Override
  public void injectMembers(SubscriptionSwapActivity instance) {
    // Base-class fields are assigned first, through the base injector's static methods, so the
    // rules for those fields live in one place and are not copied here.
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
    // The Picasso provider read here is read again below for injectPicasso.
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, picassoAndPicassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
    // From here on only fields declared on SubscriptionSwapActivity are set. navigator,
    // genericDialogDisplayer, picasso and eventRouter repeat a get() already made above, so
    // whether the base field and the own field share one object depends on how each binding is
    // scoped.
    injectIabHelper(instance, iabHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectPicasso(instance, picassoAndPicassoInstanceProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
  }

  /**
   * Plain field write with no null check. It reaches instance.iabHelper by name, so that field
   * must stay non-private and visible to this package.
   */
  public static void injectIabHelper(SubscriptionSwapActivity instance, IABHelper iabHelper) {
    instance.iabHelper = iabHelper;
  }

  /**
   * Sets only the activity's own navigator field. The inherited one is set through
   * BaseTormeRoActivity_MembersInjector.injectNavigator.
   */
  public static void injectNavigator(SubscriptionSwapActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectResourceProvider(SubscriptionSwapActivity instance,
      ResourceProvider resourceProvider) {
    // Direct assignment, like the other setters, so the activity's resourceProvider field must be
    // reachable from this package.
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGenericDialogDisplayer(SubscriptionSwapActivity instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    // Writes the activity's own field, which is separate from the inherited one that the base
    // injector has already set in injectMembers.
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectPicasso(SubscriptionSwapActivity instance, Picasso picasso) {
    // Gets its value from the same provider as the inherited picasso instance, but assigns it
    // separately.
    instance.picasso = picasso;
  }

  public static void injectEventRouter(SubscriptionSwapActivity instance, EventRouter eventRouter) {
    // This is the last step of injectMembers. Like every setter here it overwrites the field, so
    // injecting the same activity twice replaces each dependency.
    instance.eventRouter = eventRouter;
  }
}
