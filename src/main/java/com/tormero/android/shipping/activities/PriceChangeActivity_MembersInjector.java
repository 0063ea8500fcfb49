/*
 * Sets every injected field of a PriceChangeActivity from a fixed set of twenty Providers. The
 * constructor and the static create factory take the providers in the same order and only store
 * them; no value is fetched at that point. injectMembers then calls get() on each provider and
 * hands the value on. It sets the inherited fields through the BaseTormeRoActivity setters first,
 * then this class's own two setters for shippingService and resourceProvider. get() is called
 * again on every injectMembers call, so whether instances are shared between activities depends on
 * how each provider is bound.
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
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.ShippingService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceChangeActivity_MembersInjector implements MembersInjector<PriceChangeActivity> {
  /**
   * The first eighteen providers feed fields declared on BaseTormeRoActivity; they are held here
   * and only read inside injectMembers.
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
   * The last two providers feed fields declared on PriceChangeActivity itself rather than on the
   * base class.
   */
  private final Provider<ShippingService> shippingServiceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Stores each provider in the field of the same name. No null check is made here, so a null
   * provider only surfaces when injectMembers calls get() on it. The parameter order must match
   * the order used by create and by the code that builds this injector.
   */
  public PriceChangeActivity_MembersInjector(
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
    this.resourceProvider = resourceProvider;
  }

  /**
   * Static factory with the same parameter list as the constructor; it forwards every provider by
   * position and returns the new injector typed as the MembersInjector interface.
   */
  public static MembersInjector<PriceChangeActivity> create(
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
      Provider<ResourceProvider> resourceProvider) {
    return new PriceChangeActivity_MembersInjector(currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoInstanceProvider, locationRepositoryProvider, shippingServiceProvider, resourceProvider);
  }

  /**
   * Assigns every field in one pass: the base-class fields in declaration order, then this class's
   * two fields. Each value comes from a fresh get() call, so calling this twice on one activity
   * overwrites each field with whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(PriceChangeActivity instance) {
    // Inherited fields go through the base class's static setters, so the assignments for fields
    // shared by all BaseTormeRoActivity subclasses live in one place.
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
    // This class's own fields are set last; after this line shippingService and resourceProvider
    // hold whatever their providers returned, which onCreate later passes to the model and
    // presenter.
    injectShippingService(instance, shippingServiceProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Assigns the field directly, which requires that field to be non-private and in this package;
   * it can also be called on its own to set only this field.
   */
  public static void injectShippingService(PriceChangeActivity instance, ShippingService shippingService) {
    instance.shippingService = shippingService;
  }

  /**
   * Same direct assignment as injectShippingService, for the resourceProvider field that onCreate
   * passes to the presenter.
   */
  public static void injectResourceProvider(PriceChangeActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
