/*
 * Fills the injectable fields of an ItemPromoActivity from a set of providers, one for each
 * dependency. A caller builds it through the constructor or create, passing the providers in the
 * declared order, and then calls injectMembers on an existing activity. That method takes a value
 * from each provider. It writes the base activity's fields through the BaseTormeRoActivity
 * injector first, then the four fields this subclass declares. The static per-field methods assign
 * directly to the activity's fields, so those fields cannot be private.
 */
package com.tormero.android.itempromo;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.itempromo.model.ItemPromoModel;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemPromoActivity_MembersInjector
    implements MembersInjector<ItemPromoActivity> {
  /**
   * Each field holds a Provider, not a value, so nothing is resolved until injectMembers calls
   * get(). A provider may return a new object or a shared one on each call, depending on its
   * binding.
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

  private final Provider<ItemPromoModel> modelProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider;

  /**
   * Stores the twenty-one providers as given. None of them is read here, so building the injector
   * resolves no dependency.
   */
  public ItemPromoActivity_MembersInjector(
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
      Provider<ItemPromoModel> modelProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider) {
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
    this.modelProvider = modelProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.globalSubscriptionHelperProvider = globalSubscriptionHelperProvider;
  }

  /**
   * A static factory that returns the MembersInjector interface type. It forwards the same
   * providers, in the same order, to the constructor.
   */
  public static MembersInjector<ItemPromoActivity> create(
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
      Provider<ItemPromoModel> modelProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider) {
    return new ItemPromoActivity_MembersInjector(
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
        modelProvider,
        itemCacheProvider,
        globalSubscriptionHelperProvider);
  }

  /**
   * Inherited fields are assigned first, so every one of them holds a value before the subclass's
   * own fields are set. If a provider throws, injection stops partway and later fields keep their
   * previous values.
   */
  @Override
  public void injectMembers(ItemPromoActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        instance, currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance, applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // gateHelperProvider is read here for the base activity and read again below for the subclass
    // field. These are two separate get() calls, so the two fields hold the same object only if
    // the binding returns one.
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
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance, picassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance, locationRepositoryProvider.get());
    // The activity's own fields come last. ItemPromoActivity.onCreate reads itemCache, so
    // injection must finish before that method body runs.
    injectModel(instance, modelProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectItemCache(instance, itemCacheProvider.get());
    injectGlobalSubscriptionHelper(instance, globalSubscriptionHelperProvider.get());
  }

  public static void injectModel(ItemPromoActivity instance, ItemPromoModel model) {
    instance.model = model;
  }

  /**
   * Sets only the subclass's field. The base activity's GateHelper is set separately through
   * BaseTormeRoActivity_MembersInjector.
   */
  public static void injectGateHelper(ItemPromoActivity instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  /**
   * Public and static, so this one field can be set without any of the other providers.
   */
  public static void injectItemCache(ItemPromoActivity instance, ItemCache itemCache) {
    instance.itemCache = itemCache;
  }

  /**
   * Like the other per-field setters, this assigns directly and does no null check of its own.
   */
  public static void injectGlobalSubscriptionHelper(
      ItemPromoActivity instance, GlobalSubscriptionHelper globalSubscriptionHelper) {
    instance.globalSubscriptionHelper = globalSubscriptionHelper;
  }
}
