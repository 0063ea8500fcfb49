/*
 * Fills the injectable fields of a TermsOfServiceActivity from twenty-one javax.inject providers
 * held by one injector object. The providers arrive through the constructor or the static create
 * factory and are stored in final fields. None of them is asked for a value until injectMembers
 * runs, so building the injector resolves nothing. injectMembers hands eighteen values to the
 * static helpers of BaseTormeRoActivity_MembersInjector, then writes four more through this
 * class's own static inject methods, which other code can also call one field at a time. Nothing
 * changes after construction, so one injector can fill many activity instances.
 */
package com.tormero.android.activities;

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
import com.tormero.android.network.HeaderHelper;
import com.tormero.android.network.ToSService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsOfServiceActivity_MembersInjector
    implements MembersInjector<TermsOfServiceActivity> {
  /**
   * Read twice per injection: once for the base-class helper at the start of injectMembers and
   * once more for injectCurrentUserRepository at its end.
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
   * This provider and the two after it feed only this class's own inject methods, never a
   * BaseTormeRoActivity helper.
   */
  private final Provider<ToSService> toSServiceProvider;

  private final Provider<HeaderHelper> headerHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Every parameter has a distinct type argument, so passing providers in the wrong order fails to
   * compile rather than wiring the wrong value. Arguments are stored without a null check. A null
   * provider only throws later, when injectMembers calls get() on it.
   */
  public TermsOfServiceActivity_MembersInjector(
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
      Provider<ToSService> toSServiceProvider,
      Provider<HeaderHelper> headerHelperProvider,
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
    this.toSServiceProvider = toSServiceProvider;
    this.headerHelperProvider = headerHelperProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Forwards its arguments unchanged and in the same order to the constructor. Each call builds a
   * separate injector.
   */
  public static MembersInjector<TermsOfServiceActivity> create(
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
      Provider<ToSService> toSServiceProvider,
      Provider<HeaderHelper> headerHelperProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new TermsOfServiceActivity_MembersInjector(currentUserRepositoryProvider,
        applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider,
        navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider,
        geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider,
        genericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider,
        picassoInstanceProvider, locationRepositoryProvider, toSServiceProvider,
        headerHelperProvider, resourceProvider);
  }

  /**
   * Fields declared by BaseTormeRoActivity are set first through that class's static helpers, then
   * the four set through the TermsOfServiceActivity type. Each line calls get() anew, so an
   * unscoped binding yields a new object on every injection. The assignments are plain writes, so
   * running this twice on one instance replaces the earlier values.
   */
  @Override
  public void injectMembers(TermsOfServiceActivity instance) {
    // Base-class fields are resolved and written before the subclass fields. If any get() throws,
    // the fields after it in this sequence stay unset on the instance.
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
    // From here on, values go through this class's static methods rather than the base helpers,
    // writing through the TermsOfServiceActivity type.
    injectToSService(instance, toSServiceProvider.get());
    injectHeaderHelper(instance, headerHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    // Calls get() again instead of reusing the value passed to the base helper in the first line.
    // Under an unscoped binding, this write can therefore receive a different object from that
    // first one.
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
  }

  /**
   * Public and static so another injector can set this field without repeating the logic, as this
   * class does with the BaseTormeRoActivity helpers. The direct assignment needs the field to be
   * visible from this package.
   */
  public static void injectToSService(TermsOfServiceActivity instance, ToSService toSService) {
    instance.toSService = toSService;
  }

  /**
   * Same pattern as injectToSService: one field write with no check, so a null argument is stored
   * as given and any earlier value is replaced.
   */
  public static void injectHeaderHelper(TermsOfServiceActivity instance,
      HeaderHelper headerHelper) {
    instance.headerHelper = headerHelper;
  }

  /**
   * Assigns the field directly, so the value the activity sees is whatever the caller passes, null
   * included.
   */
  public static void injectResourceProvider(TermsOfServiceActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * Kept apart from BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository because it
   * assigns through the TermsOfServiceActivity type rather than the base type.
   */
  public static void injectCurrentUserRepository(TermsOfServiceActivity instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }
}
