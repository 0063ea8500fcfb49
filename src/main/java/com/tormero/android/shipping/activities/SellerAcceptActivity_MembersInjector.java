/*
 * Fills the injectable fields of a SellerAcceptActivity that already exists, using twenty-three
 * javax.inject Providers handed in at construction. The component calls injectMembers. That method
 * first passes eighteen values to the base activity's injector for the fields inherited from
 * BaseTormeRoActivity. It then sets the six fields of SellerAcceptActivity through the static
 * helpers at the end of the class. No provider is asked for a value until injectMembers runs, so
 * each injection gets whatever instance each provider's scope returns at that moment.
 */
package com.tormero.android.shipping.activities;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.UserService;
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
 * Implements Dagger's MembersInjector, which fills fields on an object it did not construct.
 * Android creates activities itself, so this injector runs only after the activity already exists.
 */
public final class SellerAcceptActivity_MembersInjector implements MembersInjector<SellerAcceptActivity> {

  /**
   * The eighteen providers from here through locationRepositoryProvider feed fields inherited from
   * the base activity. The five after them feed SellerAcceptActivity's own fields, and
   * eventFactoryProvider is used for both groups.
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
   * These providers are read only in the second half of injectMembers, after every inherited field
   * has been assigned.
   */
  private final Provider<ShippingService> shippingServiceProvider;

  private final Provider<ItemService> itemServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Stores the provider references and does nothing else. No get() call happens here, so building
   * the injector creates none of the dependencies.
   */
  public SellerAcceptActivity_MembersInjector(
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
      Provider<ShippingService> shippingServiceProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<ImageUtil> imageUtilProvider,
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
    this.shippingServiceProvider = shippingServiceProvider;
    this.itemServiceProvider = itemServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Passes its arguments to the constructor unchanged and in the same order. It is typed as the
   * MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<SellerAcceptActivity> create(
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
      Provider<ShippingService> shippingServiceProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SellerAcceptActivity_MembersInjector(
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
        shippingServiceProvider,
        itemServiceProvider,
        userServiceProvider,
        imageUtilProvider,
        resourceProvider);
  }

  /**
   * Each get() call below runs once per injection. A provider without a scope may therefore return
   * a new object on every call, including the two calls made to eventFactoryProvider.
   */
  @Override
  public void injectMembers(SellerAcceptActivity instance) {
    // Inherited fields are set first, through the static helpers of the base activity's injector,
    // so the base part of the activity is filled before its own fields.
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
    // From this point on, the activity's own fields are written through the static helpers of this
    // class, in the order of the provider fields.
    injectShippingService(instance, shippingServiceProvider.get());
    injectItemService(instance, itemServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    // eventFactoryProvider.get() is called a second time here, after the base injector already
    // received a value from it. The two assignments hold the same object only if the provider
    // returns the same instance on each call.
    injectEventFactory(instance, eventFactoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Static, so it can set this single field without an injector instance. It assigns the
   * activity's field directly, so that field must be visible from this package.
   */
  public static void injectShippingService(
      SellerAcceptActivity instance, ShippingService shippingService) {
    instance.shippingService = shippingService;
  }

  /**
   * Assigns the item service field directly; it does not check for null or replace any earlier
   * value in a special way.
   */
  public static void injectItemService(SellerAcceptActivity instance, ItemService itemService) {
    instance.itemService = itemService;
  }

  /**
   * Assigns the user service field directly, with the same direct-field rule as the other helpers.
   */
  public static void injectUserService(SellerAcceptActivity instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * Assigns the image utility field directly on the activity instance.
   */
  public static void injectImageUtil(SellerAcceptActivity instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  /**
   * Writes instance.eventFactory, which injectMembers has already filled once through the base
   * injector. When called on its own, it overwrites whatever value that field holds.
   */
  public static void injectEventFactory(SellerAcceptActivity instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  /**
   * Assigns the resource provider field. It is the last helper injectMembers calls, so after
   * injection this field holds the most recently set value.
   */
  public static void injectResourceProvider(
      SellerAcceptActivity instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
