/*
 * Fills the dependency fields of a PerformanceDashboardActivity for Dagger. Each dependency
 * arrives as a javax.inject Provider, and the constructor stores all twenty of them. Nothing is
 * resolved until injectMembers runs: it asks every provider for a value and writes it into the
 * activity. The first eighteen values go through BaseTormeRoActivity_MembersInjector into fields
 * the activity inherits, and then five static helpers here set the activity's own fields. Three
 * providers, for the dialog displayer, the user utility and Picasso, feed both an inherited field
 * and an own field.
 */
package com.tormero.android.performancedashboard;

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
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.performancedashboard.model.PerformanceDashboardModel;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is the set of final provider fields, so one injector can fill any number of
 * activities. Each call to injectMembers asks the providers again rather than reusing values from
 * an earlier call.
 */
public final class PerformanceDashboardActivity_MembersInjector implements MembersInjector<PerformanceDashboardActivity> {
  /**
   * Provider fields are assigned only in the constructor and never null-checked. A null provider
   * therefore fails with a NullPointerException only when injectMembers calls get on it.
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
   * Read twice per injection: once for the inherited field and once for the activity's own
   * genericDialogDisplayer field.
   */
  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Read twice per injection, like the dialog displayer provider: once for the inherited field and
   * once for the activity's own picassoInstance field.
   */
  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Its value goes only to the activity's own model field and has no inherited counterpart.
   */
  private final Provider<PerformanceDashboardModel> modelProvider;

  private final Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider;

  /**
   * Parameters are stored in the same order that create passes them. Every parameter has a
   * distinct Provider type, so passing them out of order fails to compile rather than swapping
   * dependencies.
   */
  public PerformanceDashboardActivity_MembersInjector(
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
      Provider<PerformanceDashboardModel> modelProvider,
      Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider) {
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
    this.itemPromoLogicDisplayHelperProvider = itemPromoLogicDisplayHelperProvider;
  }

  /**
   * Static factory that returns the injector as its MembersInjector interface type. It only
   * forwards to the constructor and calls no provider, so building an injector has no side effects
   * on the dependencies.
   */
  public static MembersInjector<PerformanceDashboardActivity> create(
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
      Provider<PerformanceDashboardModel> modelProvider,
      Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider) {
    return new PerformanceDashboardActivity_MembersInjector(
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
        itemPromoLogicDisplayHelperProvider);
  }

  /**
   * Calls get in field order and writes each result straight into the activity, setting inherited
   * fields before the activity's own. There are twenty-three get calls for twenty providers,
   * because three providers are read a second time for the own fields.
   */
  @Override
  public void injectMembers(PerformanceDashboardActivity instance) {
    // The next eighteen calls set fields declared on the base activity. They delegate to the base
    // injector's static helpers instead of assigning those fields here.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        instance, currentUserRepositoryProvider.get());
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance, applicationStatusPrefsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, gateHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, geocodeUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance, geocoderLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, eventRouterProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, eventFactoryProvider.get());
    // First of two reads of this provider. The second read, for the activity's own field, is a
    // separate get call, so both fields hold the same object only if the provider returns the same
    // one each time.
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
    // From here on, values go to fields declared on PerformanceDashboardActivity itself, which is
    // why these calls use this class's static helpers.
    injectModel(instance, modelProvider.get());
    // Second get on the dialog displayer provider, this time for the activity's own field of the
    // same type.
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectItemPromoLogicDisplayHelper(instance, itemPromoLogicDisplayHelperProvider.get());
    // Second get on the user utility provider, this time for the activity's own userUtilProvider
    // field.
    injectUserUtilProvider(instance, userUtilProvider.get());
    // Last assignment of the injection and the second read of the Picasso provider.
    injectPicassoInstance(instance, picassoInstanceProvider.get());
  }

  /**
   * Injects the
   * com.tormero.android.performancedashboard.PerformanceDashboardActivity.model field.
   */
  public static void injectModel(PerformanceDashboardActivity instance,
      PerformanceDashboardModel model) {
    // Plain assignment with no check, so a null model is stored as is. Assigning the field
    // directly from another class requires it not to be private.
    instance.model = model;
  }

  /**
   * Injects the
   * com.tormero.android.performancedashboard.PerformanceDashboardActivity.genericDialogDisplayer
   * field.
   */
  public static void injectGenericDialogDisplayer(PerformanceDashboardActivity instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    // Sets only the activity's own field. The inherited field of the same type is set separately
    // through the base injector.
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  /**
   * Injects the
   * com.tormero.android.performancedashboard.PerformanceDashboardActivity.itemPromoLogicDisplayHelper
   * field.
   */
  public static void injectItemPromoLogicDisplayHelper(PerformanceDashboardActivity instance,
      ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper) {
    // Together with model, one of the two own fields that have no inherited counterpart set
    // earlier in injectMembers.
    instance.itemPromoLogicDisplayHelper = itemPromoLogicDisplayHelper;
  }

  /**
   * Injects the
   * com.tormero.android.performancedashboard.PerformanceDashboardActivity.userUtilProvider
   * field.
   */
  public static void injectUserUtilProvider(PerformanceDashboardActivity instance,
      UserUtilProvider userUtilProvider) {
    // Overwrites nothing inherited, because the base injector sets its own userUtilProvider field
    // through a separate call.
    instance.userUtilProvider = userUtilProvider;
  }

  /**
   * Injects the
   * com.tormero.android.performancedashboard.PerformanceDashboardActivity.picassoInstance
   * field.
   */
  public static void injectPicassoInstance(PerformanceDashboardActivity instance,
      Picasso picassoInstance) {
    // Stores the instance without any check. Null is accepted the same way as in the other
    // helpers.
    instance.picassoInstance = picassoInstance;
  }
}
