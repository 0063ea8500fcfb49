/*
 * Fills every injected field of a ManageSearchAlertsActivity from Dagger providers. injectMembers
 * first sets the eighteen fields inherited from the base activity through that class's injector
 * helpers, then sets the activity's own four fields through the static helpers at the bottom. Each
 * provider is asked for its value at injection time, not when the injector is built. One
 * GenericDialogDisplayer provider serves both an inherited field and this class's dialogDisplayer.
 */
package com.tormero.android.searchalerts.manage;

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
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageSearchAlertsActivity_MembersInjector implements MembersInjector<ManageSearchAlertsActivity> {
  /**
   * The first eighteen providers feed the base activity's fields, in the same order in which
   * injectMembers sets them.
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

  /**
   * This router goes only to the base activity's field. The presenter gets its EventRouter through
   * the presenter factory's own provider, not through this one.
   */
  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  /**
   * Shared by two targets: the inherited GenericDialogDisplayer field and this activity's
   * dialogDisplayer field.
   */
  private final Provider<GenericDialogDisplayer> dialogDisplayerAndGenericDialogDisplayerProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<AttributionProvider> attributionProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Picasso is the image-loading library, and this value goes only to the base activity's field.
   */
  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * The last three providers, together with the shared dialog provider, feed the fields declared
   * on ManageSearchAlertsActivity itself.
   */
  private final Provider<ManageSearchAlertsContract.Model> modelProvider;

  /**
   * Resolving this provider builds or fetches the activity-scoped presenter from
   * SearchAlertsModule.
   */
  private final Provider<ManageSearchAlertsContract.Presenter> presenterProvider;

  /**
   * Feeds resourceProvider, which onCreate passes on to ManageSearchAlertsDisplayer.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Only stores the providers and calls no get(). Nothing is resolved until injectMembers runs.
   */
  public ManageSearchAlertsActivity_MembersInjector(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ServiceController> serviceControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<GateHelper> gateHelperProvider, Provider<FeedbackHelper> feedbackHelperProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GenericDialogDisplayer> dialogDisplayerAndGenericDialogDisplayerProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<Picasso> picassoInstanceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ManageSearchAlertsContract.Model> modelProvider,
      Provider<ManageSearchAlertsContract.Presenter> presenterProvider,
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
    this.dialogDisplayerAndGenericDialogDisplayerProvider = dialogDisplayerAndGenericDialogDisplayerProvider;
    this.userUtilProvider = userUtilProvider;
    this.attributionProvider = attributionProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.picassoInstanceProvider = picassoInstanceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.modelProvider = modelProvider;
    this.presenterProvider = presenterProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. Arguments are passed by
   * position, so adding a dependency means updating both parameter lists and this call in matching
   * order.
   */
  public static MembersInjector<ManageSearchAlertsActivity> create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ApplicationStatusPrefs> applicationStatusPrefsProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ServiceController> serviceControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<GateHelper> gateHelperProvider, Provider<FeedbackHelper> feedbackHelperProvider,
      Provider<GeocodeUtils> geocodeUtilsProvider,
      Provider<GeocoderLocationProvider> geocoderLocationProvider,
      Provider<LocationProvider> locationProvider, Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<GenericDialogDisplayer> dialogDisplayerAndGenericDialogDisplayerProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<Picasso> picassoInstanceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ManageSearchAlertsContract.Model> modelProvider,
      Provider<ManageSearchAlertsContract.Presenter> presenterProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ManageSearchAlertsActivity_MembersInjector(currentUserRepositoryProvider, applicationStatusPrefsProvider, activityControllerProvider, serviceControllerProvider, navigatorProvider, gateHelperProvider, feedbackHelperProvider, geocodeUtilsProvider, geocoderLocationProvider, locationProvider, eventRouterProvider, eventFactoryProvider, dialogDisplayerAndGenericDialogDisplayerProvider, userUtilProvider, attributionProvider, networkUtilsProvider, picassoInstanceProvider, locationRepositoryProvider, modelProvider, presenterProvider, resourceProvider);
  }

  @Override
  public void injectMembers(ManageSearchAlertsActivity instance) {
    // Each call runs get() on its provider once per injection. Whether that yields a fresh or a
    // shared object depends on the binding's scope in the component, not on this class.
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
    // dialogDisplayerAndGenericDialogDisplayerProvider.get() is called here and again for
    // injectDialogDisplayer. The two fields hold the same object only if that binding returns one
    // instance.
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, dialogDisplayerAndGenericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, userUtilProvider.get());
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, attributionProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, picassoInstanceProvider.get());
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
    // Own fields are set in the order model, dialogDisplayer, presenter, resourceProvider. The
    // activity reads none of them until its inject override calls model.initialize and onCreate
    // builds the displayer.
    injectModel(instance, modelProvider.get());
    injectDialogDisplayer(instance, dialogDisplayerAndGenericDialogDisplayerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Writes the package-private field directly, so the activity's injected fields cannot be made
   * private without breaking this class.
   */
  public static void injectModel(ManageSearchAlertsActivity instance,
      ManageSearchAlertsContract.Model model) {
    instance.model = model;
  }

  /**
   * Receives the value from the shared GenericDialogDisplayer provider, the same provider used for
   * the inherited field.
   */
  public static void injectDialogDisplayer(ManageSearchAlertsActivity instance,
      GenericDialogDisplayer dialogDisplayer) {
    instance.dialogDisplayer = dialogDisplayer;
  }

  /**
   * The presenter delivered here was built by SearchAlertsModule.presenter from the scoped model,
   * so it shares its model with the field set by injectModel.
   */
  public static void injectPresenter(ManageSearchAlertsActivity instance,
      ManageSearchAlertsContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Like the other static helpers, this is public and can set a single field by hand without
   * building a full injector.
   */
  public static void injectResourceProvider(ManageSearchAlertsActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
