/*
 * Holds twenty javax.inject providers in final fields. The constructor and the static create
 * factory only store them, and each injectMembers call asks every provider for a value again. The
 * last two values written, the PostflowService and the ItemPostRepository, are the fields
 * DealerProgramCongratsActivity.onCreate passes into its PaywallHelper; it also reads the item
 * being posted from the repository. Only those two fields go through this class's own setters.
 * Everything else, the gate helper included, goes through the base-class setters.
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
import com.tormero.android.network.PostflowService;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a DealerProgramCongratsActivity. It sets the eighteen base-class fields shared with every
 * BaseTormeRoActivity, then the activity's own postflowService and itemPostRepository.
 */
public final class DealerProgramCongratsActivity_MembersInjector implements MembersInjector<DealerProgramCongratsActivity> {
  /**
   * As in CameraActivity_MembersInjector, every provider is final and set once. The injector holds
   * no other state and can fill any number of activities.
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
   * Supplies the service that the activity passes, together with the item repository, into its
   * PaywallHelper.
   */
  private final Provider<PostflowService> postflowServiceProvider;

  /**
   * Supplies the repository the activity reads in onCreate. When its getItemPost returns null, the
   * activity makes no paywall request.
   */
  private final Provider<ItemPostRepository> itemPostRepositoryProvider;

  /**
   * Receives the eighteen base providers first, in the same order as
   * CameraActivity_MembersInjector, then the two activity providers. Nothing is requested from
   * them here. Every parameter type differs, so a swapped argument is a compile error.
   */
  public DealerProgramCongratsActivity_MembersInjector(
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
      Provider<PostflowService> postflowServiceProvider,
      Provider<ItemPostRepository> itemPostRepositoryProvider) {
    // These are plain assignments with no null checks. A null provider is only noticed when
    // injectMembers calls get on it.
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
    this.postflowServiceProvider = postflowServiceProvider;
    this.itemPostRepositoryProvider = itemPostRepositoryProvider;
  }

  /**
   * Static factory that forwards its twenty arguments unchanged to the constructor. It needs the
   * same argument order and adds no checks.
   */
  public static MembersInjector<DealerProgramCongratsActivity> create(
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
      Provider<PostflowService> postflowServiceProvider,
      Provider<ItemPostRepository> itemPostRepositoryProvider) {
    return new DealerProgramCongratsActivity_MembersInjector(currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoInstanceProvider, locationRepositoryProvider, postflowServiceProvider, itemPostRepositoryProvider);
  }

  /**
   * Each call requests a value from every provider again. The Provider contract allows each get to
   * return a shared object or a new one, so injecting the same activity twice may leave it holding
   * different objects.
   */
  @Override
  public void injectMembers(DealerProgramCongratsActivity instance) {
    // Base-class fields are written first, one at a time. If a get call throws, the exception
    // leaves the method: the earlier fields are set, and the later ones stay untouched, including
    // the two activity fields below.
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
    // The activity fields come last. onCreate builds its PaywallHelper from these two, so both
    // must be set before the activity reaches that point.
    injectPostflowService(instance, postflowServiceProvider.get());
    injectItemPostRepository(instance, itemPostRepositoryProvider.get());
  }

  /**
   * Public and static, so a caller can set the field without building an injector. It writes the
   * field directly, so the field must stay visible from this package, and a null value is stored
   * as it is.
   */
  public static void injectPostflowService(DealerProgramCongratsActivity instance,
      PostflowService postflowService) {
    instance.postflowService = postflowService;
  }

  /**
   * Same direct write as injectPostflowService, under the same rules. A null instance throws
   * NullPointerException before anything is stored.
   */
  public static void injectItemPostRepository(DealerProgramCongratsActivity instance,
      ItemPostRepository itemPostRepository) {
    instance.itemPostRepository = itemPostRepository;
  }
}
