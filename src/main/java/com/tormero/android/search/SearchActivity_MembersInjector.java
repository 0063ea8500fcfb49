/*
 * Fills every injected field of SearchActivity from one javax.inject Provider per field, calling
 * get() on each provider exactly once per injectMembers call. Eighteen providers feed fields of
 * BaseTormeRoActivity through that class's static inject methods. The other five are set by the
 * static methods at the bottom, which assign the package-private fields of SearchActivity
 * directly. The constructor and create take the providers in one fixed positional order, which
 * callers must follow.
 */
package com.tormero.android.search;

import com.google.gson.Gson;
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
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.dalrevo.android.utils.LocationPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SearchActivity's injected fields. Base-class fields go through
 * BaseTormeRoActivity_MembersInjector first, then the five declared on SearchActivity.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * This provider and the seventeen below feed BaseTormeRoActivity fields; none of them is called
   * before injectMembers.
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

  /**
   * Although it is named after the UserUtilProvider type it supplies, this field is still a
   * Provider wrapper. The same holds for geocoderLocationProvider, locationProvider,
   * attributionProvider and resourceProvider.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * This provider and the four below feed the fields declared on SearchActivity itself.
   */
  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Supplies the LocationPrefs that SearchActivity updates with feed options after results with
   * request codes 7 or 21.
   */
  private final Provider<LocationPrefs> locationPrefsProvider;

  /**
   * Supplies the presenter that SearchActivity forwards lifecycle, navigation and result callbacks
   * to.
   */
  private final Provider<SearchContract.Presenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers. No dependency is built until injectMembers runs, so one injector
   * can fill many activities with whatever each provider returns at that moment.
   */
  public SearchActivity_MembersInjector(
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
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<LocationPrefs> locationPrefsProvider,
      Provider<SearchContract.Presenter> presenterProvider,
      Provider<Gson> gsonProvider) {
    // Each field keeps the provider given at the same position. A null provider is stored as is
    // and only fails when injectMembers calls get() on it.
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
    this.permissionHelperProvider = permissionHelperProvider;
    this.resourceProvider = resourceProvider;
    this.locationPrefsProvider = locationPrefsProvider;
    this.presenterProvider = presenterProvider;
    // gsonProvider is the last argument of both the constructor and create, and its position must
    // stay in step with both parameter lists.
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it returns the injector typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<SearchActivity> create(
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
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<LocationPrefs> locationPrefsProvider,
      Provider<SearchContract.Presenter> presenterProvider,
      Provider<Gson> gsonProvider) {
    return new SearchActivity_MembersInjector(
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
        permissionHelperProvider,
        resourceProvider,
        locationPrefsProvider,
        presenterProvider,
        gsonProvider);
  }

  /**
   * Providers are called in the listed order. If one get() throws, the fields after it stay unset,
   * while those before it keep their new values.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        instance, currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance, applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    // SearchActivity.onCreate uses navigator to set its analytics identifier, so this field has to
    // be set before that body runs.
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance, geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    // SearchActivity's login-result handling reads userUtilProvider.
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance, picassoInstanceProvider.get());
    // SearchActivity uses locationRepository to save a search location taken from an activity
    // result.
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance, locationRepositoryProvider.get());
    // Calling injectMembers again replaces every field with new get() results.
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectLocationPrefs(instance, locationPrefsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Public and static, so a single field can be set without a full injection; the value is stored
   * as given, null included.
   */
  public static void injectPermissionHelper(
      SearchActivity instance, PermissionHelper permissionHelper) {
    // Assigns the field directly, which compiles only while SearchActivity's field stays
    // non-private and this class stays in the same package.
    instance.permissionHelper = permissionHelper;
  }

  public static void injectResourceProvider(
      SearchActivity instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectLocationPrefs(
      SearchActivity instance, LocationPrefs locationPrefs) {
    instance.locationPrefs = locationPrefs;
  }

  public static void injectPresenter(
      SearchActivity instance, SearchContract.Presenter presenter) {
    // presenter.init runs in onCreate, so a presenter set after that point has not received init
    // from the activity.
    instance.presenter = presenter;
  }

  public static void injectGson(
      SearchActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
