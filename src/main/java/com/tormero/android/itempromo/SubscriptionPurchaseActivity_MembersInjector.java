/*
 * Sets every injectable field of the subscription purchase activity from a fixed list of
 * providers. The constructor and the create factory only store the providers, and no value is
 * fetched until injectMembers runs. injectMembers first fills the fields inherited from the base
 * activity through the base injector's static setters. It then fills the activity's own fields
 * through the static setters here, each of which writes one field directly.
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
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.itempromo.helper.ItemPromoDTOExtractor;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injectable fields. Those declared on BaseTormeRoActivity go through its
 * injector, and the ones declared here go through the static methods below.
 */
public final class SubscriptionPurchaseActivity_MembersInjector implements MembersInjector<SubscriptionPurchaseActivity> {
  /**
   * Twenty-four providers, one per injected type. The first eighteen feed the base activity's
   * fields. The last six, together with the dialog displayer, event router and gate helper
   * providers, which are used twice, feed the nine fields declared on the activity.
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
   * Despite the name, this holds a Provider<GeocoderLocationProvider>, and the next field holds a
   * Provider<LocationProvider>; both need get() to yield the value.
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

  private final Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider;

  private final Provider<ItemPromoDTOExtractor> itemPromoDTOExtractorProvider;

  private final Provider<IABHelper> iabHelperProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<ItemCache> itemCacheProvider;

  /**
   * Holds a Provider<ResourceProvider>, not a ResourceProvider, so injectMembers calls get() on it
   * like on every other provider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Parameters follow the field order. Every parameter type differs, so swapping two arguments
   * fails to compile instead of miswiring a field. There is no null check, so a null provider only
   * surfaces as a NullPointerException when injectMembers calls get() on it.
   */
  public SubscriptionPurchaseActivity_MembersInjector(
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
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider,
      Provider<ItemPromoDTOExtractor> itemPromoDTOExtractorProvider,
      Provider<IABHelper> iabHelperProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ItemCache> itemCacheProvider,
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
    this.picassoInstanceProvider = picassoInstanceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.globalSubscriptionHelperProvider = globalSubscriptionHelperProvider;
    this.itemPromoDTOExtractorProvider = itemPromoDTOExtractorProvider;
    this.iabHelperProvider = iabHelperProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Static factory that forwards all twenty-four providers in the same order to the constructor
   * and adds nothing else.
   */
  public static MembersInjector<SubscriptionPurchaseActivity> create(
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
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider,
      Provider<ItemPromoDTOExtractor> itemPromoDTOExtractorProvider,
      Provider<IABHelper> iabHelperProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SubscriptionPurchaseActivity_MembersInjector(currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoInstanceProvider, locationRepositoryProvider, globalSubscriptionHelperProvider, itemPromoDTOExtractorProvider, iabHelperProvider, imageUtilProvider, itemCacheProvider, resourceProvider);
  }

  /**
   * Makes twenty-seven get() calls across twenty-four providers: eighteen for inherited fields and
   * nine for the activity's own fields, with three providers read twice.
   */
  @Override
  public void injectMembers(SubscriptionPurchaseActivity instance) {
    // Inherited fields are filled through BaseTormeRoActivity_MembersInjector's static setters,
    // one provider each, before any field declared on the activity itself.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // gateHelperProvider is read here for the inherited setter and again further down for the
    // activity's own gateHelper field.
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    // eventRouterProvider is read again further down for the activity's own eventRouter field.
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
    // genericDialogDisplayerProvider is read again right after the inherited setters, for the
    // activity's own field.
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, picassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
    // This is a second get() on the same provider as the inherited setter above. Whether both
    // assignments receive one shared instance depends on how that provider is scoped.
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectGlobalSubscriptionHelper(instance, globalSubscriptionHelperProvider.get());
    injectItemPromoDTOExtractor(instance, itemPromoDTOExtractorProvider.get());
    injectIabHelper(instance, iabHelperProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectItemCache(instance, itemCacheProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectGenericDialogDisplayer(SubscriptionPurchaseActivity instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  /**
   * The activity passes this helper to both the model constructor and the presenter.
   */
  public static void injectGlobalSubscriptionHelper(SubscriptionPurchaseActivity instance,
      GlobalSubscriptionHelper globalSubscriptionHelper) {
    instance.globalSubscriptionHelper = globalSubscriptionHelper;
  }

  /**
   * Like the subscription helper, this extractor goes to both the model and the presenter.
   */
  public static void injectItemPromoDTOExtractor(SubscriptionPurchaseActivity instance,
      ItemPromoDTOExtractor itemPromoDTOExtractor) {
    instance.itemPromoDTOExtractor = itemPromoDTOExtractor;
  }

  /**
   * Used only by the presenter that onCreate builds.
   */
  public static void injectIabHelper(SubscriptionPurchaseActivity instance, IABHelper iabHelper) {
    instance.iabHelper = iabHelper;
  }

  /**
   * Used only when onCreate builds a new model; a restored model does not receive it.
   */
  public static void injectImageUtil(SubscriptionPurchaseActivity instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  public static void injectEventRouter(SubscriptionPurchaseActivity instance,
      EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectGateHelper(SubscriptionPurchaseActivity instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  /**
   * Passed to a newly built model, or through reloadDependancies to one restored from saved state.
   */
  public static void injectItemCache(SubscriptionPurchaseActivity instance, ItemCache itemCache) {
    instance.itemCache = itemCache;
  }

  /**
   * The activity hands this to the displayer, not to the presenter or model.
   */
  public static void injectResourceProvider(SubscriptionPurchaseActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
