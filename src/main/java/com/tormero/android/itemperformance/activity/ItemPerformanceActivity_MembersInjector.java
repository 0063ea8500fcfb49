/*
 * Fills an ItemPerformanceActivity's dependencies from a fixed set of providers. Each provider is
 * stored at construction and only asked for a value when injectMembers runs. That method first
 * sets the base activity's dependencies through BaseTormeRoActivity_MembersInjector, then this
 * activity's own fields through the static setters below. The setters can also be called on their
 * own to assign a single field. Three providers, for the dialog displayer, the user util provider
 * and Picasso, feed both a base dependency and an activity field.
 */
package com.tormero.android.itemperformance.activity;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.performancedashboard.service.ItemPerformanceService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemPerformanceActivity_MembersInjector implements MembersInjector<ItemPerformanceActivity> {
  /**
   * Providers from here down to locationRepositoryProvider feed the 18 base-class dependencies;
   * the last four feed only fields declared on ItemPerformanceActivity.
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

  /**
   * Shared with injectGenericDialogDisplayer on the activity, so get() is called twice per
   * injection.
   */
  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Also used twice per injection: once for the base-class setter and once for the activity's own
   * field.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Used for both the base-class Picasso dependency and the activity's package-private
   * picassoInstance field.
   */
  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider;

  private final Provider<ItemPerformanceService> itemPerformanceServiceProvider;

  private final Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider;

  /**
   * Named without the Provider suffix, but it holds a Provider<ResourceProvider>; get() yields the
   * ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Only stores the providers and calls no get() here, so dependencies are resolved later, on each
   * injectMembers call, and a provider that throws does so only then.
   */
  public ItemPerformanceActivity_MembersInjector(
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
      Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider,
      Provider<ItemPerformanceService> itemPerformanceServiceProvider,
      Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider,
      Provider<ResourceProvider> resourceProvider) {
    // Each assignment matches its parameter by name; the fields are final, so the set of providers
    // cannot change after construction.
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.applicationStatusPrefsProvider = applicationStatusPrefsProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.serviceControllerProvider = serviceControllerProvider;
    // Navigator, gate helper and activity controller are base-class dependencies that
    // ItemPerformanceActivity later passes to its presenter.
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
    this.itemPromoLogicDisplayHelperProvider = itemPromoLogicDisplayHelperProvider;
    // These two providers resolve the services the presenter is constructed with in onCreate.
    this.itemPerformanceServiceProvider = itemPerformanceServiceProvider;
    this.itemViewMyOffersServiceProvider = itemViewMyOffersServiceProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Static factory declared to return the MembersInjector interface; it passes its 22 arguments to
   * the constructor in the same order, so it differs from calling the constructor only in that
   * declared return type.
   */
  public static MembersInjector<ItemPerformanceActivity> create(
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
      Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider,
      Provider<ItemPerformanceService> itemPerformanceServiceProvider,
      Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ItemPerformanceActivity_MembersInjector(currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoInstanceProvider, locationRepositoryProvider, itemPromoLogicDisplayHelperProvider, itemPerformanceServiceProvider, itemViewMyOffersServiceProvider, resourceProvider);
  }

  /**
   * Sets the base-class dependencies before the subclass fields, calling get() once per setter;
   * with 25 setters and 22 providers, three providers are asked twice. Whether a base dependency
   * and the matching activity field end up holding the same object depends on whether that
   * provider returns one instance on repeated get() calls.
   */
  @Override
  public void injectMembers(ItemPerformanceActivity instance) {
    // All 18 base-class assignments go through BaseTormeRoActivity_MembersInjector's static
    // setters, in the order the providers were declared.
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
    // From here on only fields declared on ItemPerformanceActivity are assigned; each of them is
    // passed by its onCreate to the presenter or the displayer.
    injectItemPromoLogicDisplayHelper(instance, this.itemPromoLogicDisplayHelperProvider.get());
    injectItemPerformanceService(instance, this.itemPerformanceServiceProvider.get());
    injectItemViewMyOffersService(instance, this.itemViewMyOffersServiceProvider.get());
    // Calls genericDialogDisplayerProvider.get() a second time; the first result went to the
    // base-class setter above.
    injectGenericDialogDisplayer(instance, this.genericDialogDisplayerProvider.get());
    injectResourceProvider(instance, this.resourceProvider.get());
    injectUserUtilProvider(instance, this.userUtilProvider.get());
    // Picasso is resolved again here for the activity's own field, which
    // SingleItemPerformanceDisplayer receives in onCreate.
    injectPicassoInstance(instance, this.picassoInstanceProvider.get());
  }

  /**
   * Each public static setter assigns exactly one field with no check, so a null argument is
   * stored as null. They need no injector instance, so a single field can be set without building
   * one.
   */
  public static void injectItemPromoLogicDisplayHelper(ItemPerformanceActivity instance,
      ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper) {
    instance.itemPromoLogicDisplayHelper = itemPromoLogicDisplayHelper;
  }

  public static void injectItemPerformanceService(ItemPerformanceActivity instance,
      ItemPerformanceService itemPerformanceService) {
    instance.itemPerformanceService = itemPerformanceService;
  }

  public static void injectItemViewMyOffersService(ItemPerformanceActivity instance,
      ItemViewMyOffersService itemViewMyOffersService) {
    instance.itemViewMyOffersService = itemViewMyOffersService;
  }

  public static void injectGenericDialogDisplayer(ItemPerformanceActivity instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    // Sets the field declared on ItemPerformanceActivity; the base-class counterpart is set
    // separately by BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer.
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectResourceProvider(ItemPerformanceActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectUserUtilProvider(ItemPerformanceActivity instance,
      UserUtilProvider userUtilProvider) {
    // Targets the activity's own userUtilProvider field; the base-class one is set by
    // injectUserUtilProvider on BaseTormeRoActivity_MembersInjector.
    instance.userUtilProvider = userUtilProvider;
  }

  /**
   * The assignment compiles only because this class shares a package with ItemPerformanceActivity,
   * whose picassoInstance field has no access modifier.
   */
  public static void injectPicassoInstance(ItemPerformanceActivity instance,
      Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }
}
