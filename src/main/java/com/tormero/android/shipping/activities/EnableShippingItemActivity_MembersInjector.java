/*
 * Dagger members injector for EnableShippingItemActivity, built from twenty-two providers that
 * create or the constructor store without calling. injectMembers first passes eighteen provided
 * values to the static setters of BaseTormeRoActivity_MembersInjector to fill the inherited
 * fields. It then uses this class's own static setters for the item service, resource provider,
 * image utility, model and Picasso instance declared on the activity. The Picasso provider feeds
 * two fields, the base one and the activity's own, and its get is called once for each. No other
 * state is kept, so one injector can serve any number of activities.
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
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.shipping.models.EnableShippingItemModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of an activity that already exists instead of constructing it, since Android
 * creates activities itself.
 */
public final class EnableShippingItemActivity_MembersInjector implements MembersInjector<EnableShippingItemActivity> {
  /**
   * The first eighteen providers, through locationRepositoryProvider, serve the base activity's
   * members and match those in BuyerReturnActivity_MembersInjector one for one.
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

  /**
   * Used by two injections: the base class's Picasso field and the activity's own picassoInstance
   * field both draw from this provider.
   */
  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Providers for members declared on EnableShippingItemActivity itself, each written through one
   * of the static setters at the bottom of this class.
   */
  private final Provider<ItemService> itemServiceProvider;

  /**
   * Named without the usual Provider suffix, but it holds a Provider of ResourceProvider, so get
   * is needed to reach the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<EnableShippingItemModel> modelProvider;

  /**
   * Only stores the providers. A null provider is not detected here and would surface as a
   * NullPointerException when injectMembers calls get on it.
   */
  public EnableShippingItemActivity_MembersInjector(Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider, Provider<ActivityController> activityControllerProvider, Provider<ServiceController> serviceControllerProvider, Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider, Provider<FeedbackHelper> feedbackHelperProvider, Provider<GeocodeUtils> geocodeUtilsProvider, Provider<GeocoderLocationProvider> geocoderLocationProvider, Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<UserUtilProvider> userUtilProvider, Provider<AttributionProvider> attributionProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Picasso> picassoInstanceProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<ItemService> itemServiceProvider, Provider<ResourceProvider> resourceProvider, Provider<ImageUtil> imageUtilProvider, Provider<EnableShippingItemModel> modelProvider) {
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
    this.itemServiceProvider = itemServiceProvider;
    this.resourceProvider = resourceProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Static factory for the component. Arguments are forwarded by position, so the parameter order
   * here, in the constructor and at the call site must stay in step.
   */
  public static MembersInjector<EnableShippingItemActivity> create(Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider, Provider<ActivityController> activityControllerProvider, Provider<ServiceController> serviceControllerProvider, Provider<Navigator> navigatorProvider, Provider<GateHelper> gateHelperProvider, Provider<FeedbackHelper> feedbackHelperProvider, Provider<GeocodeUtils> geocodeUtilsProvider, Provider<GeocoderLocationProvider> geocoderLocationProvider, Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider, Provider<EventFactory> eventFactoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<UserUtilProvider> userUtilProvider, Provider<AttributionProvider> attributionProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Picasso> picassoInstanceProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<ItemService> itemServiceProvider, Provider<ResourceProvider> resourceProvider, Provider<ImageUtil> imageUtilProvider, Provider<EnableShippingItemModel> modelProvider) {
    return new EnableShippingItemActivity_MembersInjector(currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoInstanceProvider, locationRepositoryProvider, itemServiceProvider, resourceProvider, imageUtilProvider, modelProvider);
  }

  /**
   * Every get runs again on each injection, so whether activities share instances depends on how
   * each binding is scoped in the component.
   */
  @Override
  public void injectMembers(EnableShippingItemActivity instance) {
    // Inherited members come first, in the same order as the provider fields, using the base
    // class's static setters.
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
    // Then come the activity's own members. If any get throws here, the base fields above stay set
    // while the remaining ones do not.
    injectItemService(instance, itemServiceProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectImageUtil(instance, imageUtilProvider.get());
    injectModel(instance, modelProvider.get());
    // This is a second get on the same provider. With an unscoped binding this field may receive a
    // different Picasso object than the base field set above; with a scoped binding it receives
    // the same one.
    injectPicassoInstance(instance, picassoInstanceProvider.get());
  }

  /**
   * These static setters write the activity's package-visible fields directly. They are public so
   * a component or a test can set a single member on an existing activity without the other
   * providers.
   */
  public static void injectItemService(EnableShippingItemActivity instance, ItemService itemService) {
    instance.itemService = itemService;
  }

  public static void injectResourceProvider(EnableShippingItemActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectImageUtil(EnableShippingItemActivity instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  /**
   * Sets the model that onSaveInstanceState later puts into the outgoing Bundle.
   */
  public static void injectModel(EnableShippingItemActivity instance, EnableShippingItemModel model) {
    instance.model = model;
  }

  /**
   * Writes the activity's own picassoInstance, the object passed to the displayer in onCreate,
   * separately from the base class's field.
   */
  public static void injectPicassoInstance(EnableShippingItemActivity instance,
      Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }
}
