/*
 * Holds one Provider per injected dependency, and on each injectMembers call it pulls a value from
 * each provider and writes it into the activity. Building it through create() or the constructor
 * only stores the providers, and nothing is resolved until injectMembers runs. Base-class fields
 * go through static helpers on the base injector. Subclass fields go through this class's own
 * static inject methods, which can assign the protected fields directly because both classes share
 * a package. One provider, for the location repository, feeds a field in each class.
 */
package com.tormero.android.itemfeed;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.ads.AdHelper;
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
import com.tormero.android.search.SearchContinuationHelper;
import com.tormero.android.search.service.SearchService;
import com.tormero.android.searchalerts.service.SearchAlertService;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.FeedItemConverter;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ItemFeedActivity. It fills the inherited BaseTormeRoActivity fields
 * first, then the fields declared on ItemFeedActivity itself.
 */
public final class ItemFeedActivity_MembersInjector implements MembersInjector<ItemFeedActivity> {
  /**
   * The first eighteen providers, down to locationRepositoryProvider, supply the fields declared
   * on BaseTormeRoActivity.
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
   * This and locationProvider below are Provider fields wrapping GeocoderLocationProvider and
   * LocationProvider, not those objects themselves; get() yields the object.
   */
  private final Provider<GeocoderLocationProvider> geocoderLocationProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * A Provider of UserUtilProvider despite the name; get() yields the UserUtilProvider that the
   * base-class field receives.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  /**
   * Read twice in injectMembers, once for the base-class field and once for ItemFeedActivity's own
   * locationRepository field; whether both get the same object depends on how the provider is
   * bound.
   */
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<SearchAlertService> searchAlertServiceProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<AdHelper> adHelperProvider;

  private final Provider<SearchContinuationHelper> continuationHelperProvider;

  /**
   * A Provider of ResourceProvider, not a ResourceProvider; injectMembers calls get() on it to
   * fill the activity field of the same name.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<FeedItemConverter> feedItemConverterProvider;

  /**
   * Only stores the providers; no get() is called here, so no dependency is built until
   * injectMembers.
   */
  public ItemFeedActivity_MembersInjector(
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
      Provider<SearchAlertService> searchAlertServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<AdHelper> adHelperProvider,
      Provider<SearchContinuationHelper> continuationHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<FeedItemConverter> feedItemConverterProvider) {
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
    this.searchAlertServiceProvider = searchAlertServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.adHelperProvider = adHelperProvider;
    this.continuationHelperProvider = continuationHelperProvider;
    this.resourceProvider = resourceProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.feedItemConverterProvider = feedItemConverterProvider;
  }

  /**
   * Static factory taking the constructor's parameters in the same order; every parameter has a
   * distinct Provider type, so swapped arguments fail to compile instead of wiring a field to the
   * wrong dependency.
   */
  public static MembersInjector<ItemFeedActivity> create(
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
      Provider<SearchAlertService> searchAlertServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<AdHelper> adHelperProvider,
      Provider<SearchContinuationHelper> continuationHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<FeedItemConverter> feedItemConverterProvider) {
    return new ItemFeedActivity_MembersInjector(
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
        searchAlertServiceProvider,
        searchServiceProvider,
        adHelperProvider,
        continuationHelperProvider,
        resourceProvider,
        imageUtilProvider,
        feedItemConverterProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so injecting another activity instance asks
   * the providers again rather than reusing earlier values.
   */
  @Override
  public void injectMembers(ItemFeedActivity instance) {
    // Base-class fields are set through the static helpers on BaseTormeRoActivity_MembersInjector
    // rather than assigned here.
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
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance, geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
        instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance, picassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance, locationRepositoryProvider.get());
    // ItemFeedActivity's own fields are written through the static helpers below, with one get()
    // per field.
    injectSearchAlertService(instance, searchAlertServiceProvider.get());
    injectSearchService(instance, searchServiceProvider.get());
    injectAdHelper(instance, adHelperProvider.get());
    injectContinuationHelper(instance, continuationHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    injectFeedItemConverter(instance, feedItemConverterProvider.get());
    // Second get() on locationRepositoryProvider; it sets the subclass field that onCreate reads
    // for the cached-location fallback.
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  /**
   * Each static helper takes an already resolved value, so it can be called without any Provider;
   * it assigns the protected field directly because this class is in the same package.
   */
  public static void injectSearchAlertService(
      ItemFeedActivity instance, SearchAlertService searchAlertService) {
    instance.searchAlertService = searchAlertService;
  }

  public static void injectSearchService(
      ItemFeedActivity instance, SearchService searchService) {
    instance.searchService = searchService;
  }

  public static void injectAdHelper(ItemFeedActivity instance, AdHelper adHelper) {
    instance.adHelper = adHelper;
  }

  public static void injectContinuationHelper(
      ItemFeedActivity instance, SearchContinuationHelper continuationHelper) {
    instance.continuationHelper = continuationHelper;
  }

  public static void injectResourceProvider(
      ItemFeedActivity instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectImageUtil(ItemFeedActivity instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectFeedItemConverter(
      ItemFeedActivity instance, FeedItemConverter feedItemConverter) {
    instance.feedItemConverter = feedItemConverter;
  }

  /**
   * Writes ItemFeedActivity's own locationRepository field; the base-class field is filled
   * separately through the base injector.
   */
  public static void injectLocationRepository(
      ItemFeedActivity instance, LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
