/*
 * Fills a SearchAlertResultsActivity's injected fields from twenty-five stored javax.inject
 * providers. The providers themselves are kept rather than their values, so nothing is resolved
 * until injectMembers runs, and each run calls get() afresh. Base activity fields are set first
 * and item-feed fields after. The location repository provider is read twice, once for each of the
 * two classes.
 */
package com.tormero.android.searchalerts;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itemfeed.ItemFeedActivity_MembersInjector;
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
 * Fills the injected fields of SearchAlertResultsActivity. Every field goes through
 * BaseTormeRoActivity_MembersInjector or ItemFeedActivity_MembersInjector; none is assigned
 * directly here, so a new field on either of those classes needs a matching provider and call in
 * this class.
 */
public final class SearchAlertResultsActivity_MembersInjector implements MembersInjector<SearchAlertResultsActivity> {
  /**
   * This provider and the sixteen after it, through picassoInstanceProvider, feed only
   * BaseTormeRoActivity_MembersInjector methods in injectMembers.
   */
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<ServiceController> serviceControllerProvider;

  /**
   * Passed to injectNavigator. It is resolved only during injectMembers, never at construction.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<FeedbackHelper> feedbackHelperProvider;

  private final Provider<GeocodeUtils> geocodeUtilsProvider;

  /**
   * A Provider despite the name without that suffix; its get() yields the GeocoderLocationProvider
   * handed to injectGeocoderLocationProvider.
   */
  private final Provider<GeocoderLocationProvider> geocoderLocationProvider;

  /**
   * A separate Provider of LocationProvider, passed to injectLocationProvider independently of the
   * geocoder one above.
   */
  private final Provider<LocationProvider> locationProvider;

  /**
   * The router and the factory come from two providers and are set by two separate calls, so they
   * need not be the same object.
   */
  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Like geocoderLocationProvider, this field and the next hold Providers of UserUtilProvider and
   * AttributionProvider, so get() returns those provider objects themselves.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Its Picasso instance reaches the activity through injectPicassoInstance. Whether each
   * injection gets a shared or a fresh Picasso depends on how this provider is bound.
   */
  private final Provider<Picasso> picassoInstanceProvider;

  /**
   * This provider feeds two fields, one on BaseTormeRoActivity and one on ItemFeedActivity.
   */
  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * This provider and the six after it, through feedItemConverterProvider, feed only
   * ItemFeedActivity_MembersInjector methods.
   */
  private final Provider<SearchAlertService> searchAlertServiceProvider;

  /**
   * SearchService and SearchAlertService arrive through separate providers and are set by separate
   * ItemFeedActivity inject methods.
   */
  private final Provider<SearchService> searchServiceProvider;

  private final Provider<AdHelper> adHelperProvider;

  private final Provider<SearchContinuationHelper> continuationHelperProvider;

  /**
   * Holds a Provider of ResourceProvider under a name without the Provider suffix; its value goes
   * to injectResourceProvider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Feeds injectImageUtil and is independent of picassoInstanceProvider, which serves the base
   * class.
   */
  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<FeedItemConverter> feedItemConverterProvider;

  /**
   * Stores each provider without calling it, so construction never resolves a dependency. All
   * twenty-five parameter types differ, so passing arguments in the wrong order fails to compile
   * instead of cross-wiring fields.
   */
  public SearchAlertResultsActivity_MembersInjector(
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
    // Plain assignment with no null checks. A null provider only surfaces as a
    // NullPointerException when injectMembers calls get() on it.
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
   * Static factory that forwards its arguments unchanged and in the same order to the constructor.
   * It returns the result typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<SearchAlertResultsActivity> create(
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
    return new SearchAlertResultsActivity_MembersInjector(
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
   * Resolves the providers one at a time in listing order, calling get() once per field. A
   * provider that throws stops injection partway and leaves the later fields unset.
   */
  @Override
  public void injectMembers(SearchAlertResultsActivity instance) {
    // The first eighteen calls fill BaseTormeRoActivity fields, from the current user repository
    // through the location repository.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, this.currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, this.applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, this.activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, this.serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, this.navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, this.gateHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, this.feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, this.geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, this.geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, this.locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, this.eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, this.eventFactoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, this.genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, this.userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, this.attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, this.networkUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, this.picassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, this.locationRepositoryProvider.get());
    // The remaining calls fill ItemFeedActivity fields from the seven search and feed providers,
    // then set the location repository once more.
    ItemFeedActivity_MembersInjector.injectSearchAlertService(instance, this.searchAlertServiceProvider.get());
    ItemFeedActivity_MembersInjector.injectSearchService(instance, this.searchServiceProvider.get());
    ItemFeedActivity_MembersInjector.injectAdHelper(instance, this.adHelperProvider.get());
    ItemFeedActivity_MembersInjector.injectContinuationHelper(instance, this.continuationHelperProvider.get());
    ItemFeedActivity_MembersInjector.injectResourceProvider(instance, this.resourceProvider.get());
    ItemFeedActivity_MembersInjector.injectImageUtil(instance, this.imageUtilProvider.get());
    ItemFeedActivity_MembersInjector.injectFeedItemConverter(instance, this.feedItemConverterProvider.get());
    // Calls get() a second time instead of reusing the value from the base-class call. The two
    // fields share one LocationRepository only if the provider returns the same object each time.
    ItemFeedActivity_MembersInjector.injectLocationRepository(instance, this.locationRepositoryProvider.get());
  }
}
