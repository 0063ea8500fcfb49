/*
 * Dagger members injector for ArchivedAlertsActivity. It holds one Provider per injectable field,
 * and when injectMembers runs it pulls a value from each provider and writes it into the activity.
 * The first eighteen values go through the static setters of BaseTormeRoActivity_MembersInjector,
 * so the fields declared on the base activity are filled exactly as for any other subclass. The
 * last three go through this class's own static setters for fields that ArchivedAlertsActivity
 * declares. The constructor and create only store providers, so no dependency is built until
 * injection, and injection has to happen before the activity reads any of these fields.
 */
package com.tormero.android.alerts.archivedAlerts;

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
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchivedAlertsActivity_MembersInjector implements MembersInjector<ArchivedAlertsActivity> {
  /**
   * Each provider is asked for a value with get() only inside injectMembers; whether repeated
   * calls return the same object depends on how the binding is scoped in the component.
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
   * This provider is read twice in one injection, once for the base activity's field and once for
   * the field set through this class's own setter, so with an unscoped binding the two writes can
   * receive different instances.
   */
  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AdHelper> adHelperProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Only stores the twenty providers; no get() happens here, so building the injector never
   * constructs a dependency and cannot fail because one is unavailable.
   */
  public ArchivedAlertsActivity_MembersInjector(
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
      Provider<AdHelper> adHelperProvider,
      Provider<ImageUtil> imageUtilProvider) {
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
    this.adHelperProvider = adHelperProvider;
    this.imageUtilProvider = imageUtilProvider;
  }

  /**
   * Static factory that a Dagger component can call instead of the constructor; it returns a new
   * injector over the same providers, with parameters in the same order as the constructor.
   */
  public static MembersInjector<ArchivedAlertsActivity> create(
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
      Provider<AdHelper> adHelperProvider,
      Provider<ImageUtil> imageUtilProvider) {
    return new ArchivedAlertsActivity_MembersInjector(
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
        adHelperProvider,
        imageUtilProvider);
  }

  /**
   * Base-class setters run first and this activity's own three setters last; if
   * instance.genericDialogDisplayer names the same field the base setter writes, the value from
   * the final call is the one kept.
   */
  @Override
  public void injectMembers(ArchivedAlertsActivity instance) {
    // Each value comes straight from its provider and is handed to a static setter on the base
    // activity's injector, which lets every subclass injector share the same assignments.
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
    // From here on the fields are written through this class's setters rather than the base
    // activity's.
    ArchivedAlertsActivity_MembersInjector.injectAdHelper(instance, adHelperProvider.get());
    ArchivedAlertsActivity_MembersInjector.injectImageUtil(instance, imageUtilProvider.get());
    // Calls genericDialogDisplayerProvider.get() again instead of reusing the earlier value; with
    // a scoped binding both writes get the same object.
    ArchivedAlertsActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
  }

  /**
   * Plain field write with no null check; it is public and static so that an injector for a
   * further subclass could reuse it, the way this class reuses
   * BaseTormeRoActivity_MembersInjector.
   */
  public static void injectAdHelper(ArchivedAlertsActivity instance, AdHelper adHelper) {
    instance.adHelper = adHelper;
  }

  /**
   * Same pattern as injectAdHelper: a single assignment that a null value passes through
   * unchanged.
   */
  public static void injectImageUtil(ArchivedAlertsActivity instance, ImageUtil imageUtil) {
    instance.imageUtil = imageUtil;
  }

  /**
   * Writes the field through an ArchivedAlertsActivity reference, so it resolves to the field as
   * seen from that class.
   */
  public static void injectGenericDialogDisplayer(ArchivedAlertsActivity instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }
}
