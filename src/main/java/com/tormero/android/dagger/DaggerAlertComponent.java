/*
 * Builds and hands out the objects that the alert screens, presenters and controllers need. The
 * Builder collects three module objects and a parent ApplicationComponent. The constructor then
 * runs initialize, which wires one Provider field per binding, and the inject methods copy values
 * from those providers, or straight from the parent, into target members. Providers wrapped in
 * DoubleCheck create their object on the first get() and reuse it afterwards, so every target
 * injected through one component instance shares those objects. The small nested classes at the
 * end adapt parent accessors to Provider, calling the parent again on every get() with a null
 * check.
 */
package com.tormero.android.dagger;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.ads.AdAdapterProvider;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.AdHelper_AdHelperModule_AdAdapterProviderFactory;
import com.tormero.android.ads.AdHelper_AdHelperModule_AdLifeCycleManagerProviderFactory;
import com.tormero.android.ads.AdHelper_AdHelperModule_AdQueryManagerFactory;
import com.tormero.android.ads.AdHelper_AdHelperModule_AdTimeOutHelperFactory;
import com.tormero.android.ads.AdHelper_AdHelperModule_GetAdHelperFactory;
import com.tormero.android.ads.AdHelper_AdHelperModule_WebBrowserUtilsFactory;
import com.tormero.android.ads.AdTimeOutHelper;
import com.tormero.android.ads.util.AdLifeCycleManagerProvider;
import com.tormero.android.ads.util.AdQueryManager;
import com.tormero.android.ads.util.AdTestData;
import com.tormero.android.ads.util.FeedbackHelper;
import com.tormero.android.alerts.AlertsActivity;
import com.tormero.android.alerts.AlertsActivity_MembersInjector;
import com.tormero.android.alerts.AlertsDisplayer;
import com.tormero.android.alerts.AlertsDisplayer_MembersInjector;
import com.tormero.android.alerts.AlertsModel;
import com.tormero.android.alerts.AlertsPresenter;
import com.tormero.android.alerts.AlertsPresenter_MembersInjector;
import com.tormero.android.alerts.AlertsTabPresenter;
import com.tormero.android.alerts.AlertsTabPresenter_MembersInjector;
import com.tormero.android.alerts.archivedAlerts.ArchivedAlertsActivity;
import com.tormero.android.alerts.archivedAlerts.ArchivedAlertsActivity_MembersInjector;
import com.tormero.android.alerts.archivedAlerts.ArchivedAlertsController;
import com.tormero.android.alerts.archivedAlerts.ArchivedAlertsController_MembersInjector;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.user.settings.NotificationsService;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NotificationItemConverter;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.WebBrowserUtils;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance has its own set of cached providers, so objects cached here are shared within one
 * component and never across two components built separately.
 */
public final class DaggerAlertComponent implements AlertComponent {
  /**
   * Cached per component. The same converter is injected into ArchivedAlertsController and is also
   * passed to the AlertsModel factory.
   */
  private Provider<NotificationItemConverter> provideNotificationItemConverterProvider;

  /**
   * Not wrapped in DoubleCheck: every get() asks the parent again, so whether the same GateHelper
   * comes back depends on the parent.
   */
  private Provider<GateHelper> gateHelperProvider;

  /**
   * Reads the parent's picasso(), not adsPicasso(). The two are separate accessors and are used
   * for different targets below.
   */
  private Provider<Picasso> picassoProvider;

  private Provider<AdAdapterProvider> adAdapterProvider;

  private Provider<EventRouter> eventRouterProvider;

  private Provider<AdTimeOutHelper> adTimeOutHelperProvider;

  private Provider<AdQueryManager> adQueryManagerProvider;

  /**
   * Holds the ads FeedbackHelper from the ads.util package, the type imported under the simple
   * name FeedbackHelper.
   */
  private Provider<FeedbackHelper> adsFeedbackhelperProvider;

  /**
   * The capitalised field name is referenced exactly as written by the factories below, so a
   * rename must update all four of them.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ActionPathController> actionPathControllerProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<AdLifeCycleManagerProvider> adLifeCycleManagerProvider;

  private Provider<WebBrowserUtils> webBrowserUtilsProvider;

  private Provider<AdHelper> getAdHelperProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<NotificationsService> notificationsServiceProvider;

  private Provider<DateUtils> dateUtilsProvider;

  private Provider<AdTestData> provideAdTestDataProvider;

  /**
   * One AlertsModel per component. Every AlertsPresenter injected by this component receives the
   * same model.
   */
  private Provider<AlertsModel> provideAlertsModelProvider;

  private Provider<ServiceController> serviceControllerProvider;

  /**
   * Written with its full package name because the simple name FeedbackHelper already refers to
   * the ads.util type imported above.
   */
  private Provider<com.tormero.android.feedback.FeedbackHelper> feedbackHelperProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<LocationProvider> locationProvider;

  /**
   * Used directly by the inject methods, which call parent accessors on every injection instead of
   * going through the adapter providers.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Reached only through Builder.build, which has already rejected a null adHelperModule,
   * baseTormeRoActivityModule or applicationComponent. It also supplies a default alertModule, so
   * none of the parameters is null.
   */
  private DaggerAlertComponent(
      AlertComponent.AlertModule alertModuleParam,
      AdHelper.AdHelperModule adHelperModuleParam,
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Must be assigned here because initialize works only from its parameters, while the inject
    // methods read this field.
    this.applicationComponent = applicationComponentParam;
    initialize(alertModuleParam, adHelperModuleParam, baseTormeRoActivityModuleParam,
        applicationComponentParam);
  }

  /**
   * The returned Builder must receive adHelperModule, baseTormeRoActivityModule and
   * applicationComponent before build(); alertModule is optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory receives the provider field's current value, so a
   * dependency must be assigned before any line that passes it on. For example,
   * activityControllerProvider needs BaseTormeRoActivityProvider, and provideAlertsModelProvider
   * needs getAdHelperProvider. Moving a line above its dependency would hand a null provider to
   * the factory, and that would fail only when get() is first called. No module object is created
   * here, because DoubleCheck calls the wrapped factory only on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AlertComponent.AlertModule alertModuleParam,
      final AdHelper.AdHelperModule adHelperModuleParam,
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The alert module object itself is handed to the factory. DoubleCheck delays the module's
    // provider method until the first get().
    this.provideNotificationItemConverterProvider = DoubleCheck.provider(AlertComponent_AlertModule_ProvideNotificationItemConverterFactory.create(alertModuleParam));
    // Parent-backed bindings are plain adapters with no caching of their own. They are listed
    // early because several cached providers below take them as inputs.
    this.gateHelperProvider = new com_tormero_android_dagger_ApplicationComponent_gateHelper(applicationComponentParam);
    this.picassoProvider = new com_tormero_android_dagger_ApplicationComponent_picasso(applicationComponentParam);
    // Caches one AdAdapterProvider. Its gate helper and Picasso are fetched from the parent only
    // when that first get() runs.
    this.adAdapterProvider = DoubleCheck.provider(AdHelper_AdHelperModule_AdAdapterProviderFactory.create(adHelperModuleParam, gateHelperProvider, picassoProvider));
    this.eventRouterProvider = new com_tormero_android_dagger_ApplicationComponent_eventRouter(applicationComponentParam);
    // Needs nothing but the module, so its position only matters relative to getAdHelperProvider,
    // which consumes it.
    this.adTimeOutHelperProvider = DoubleCheck.provider(AdHelper_AdHelperModule_AdTimeOutHelperFactory.create(adHelperModuleParam));
    // Also consumed only by getAdHelperProvider, so it must stay above that line.
    this.adQueryManagerProvider = DoubleCheck.provider(AdHelper_AdHelperModule_AdQueryManagerFactory.create(adHelperModuleParam));
    // Assigned before getAdHelperProvider, which receives it among its inputs.
    this.adsFeedbackhelperProvider = new com_tormero_android_dagger_ApplicationComponent_adsFeedbackhelper(applicationComponentParam);
    // Root of the activity-scoped graph. The activity controller, service controller, feedback
    // helper and location provider are all derived from this one cached BaseTormeRoActivity.
    this.BaseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
    // Must follow BaseTormeRoActivityProvider. All injection targets in this component then share
    // one ActivityController.
    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // These three parent adapters feed navigatorProvider on the next lines and must be assigned
    // before it.
    this.unseenNotificationManagerProvider = new com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(applicationComponentParam);
    this.attributionProvider = new com_tormero_android_dagger_ApplicationComponent_attributionProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider = new com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(applicationComponentParam);
    // Needs activityControllerProvider and the three adapters above. actionPathControllerProvider
    // and getAdHelperProvider in turn need this navigator, so it sits between them.
    this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider, attributionProvider, exposeCurrentUserRepoProvider));
    // Depends on navigatorProvider, so it must follow it. getAdHelperProvider consumes it next.
    this.actionPathControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActionPathControllerFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, navigatorProvider, attributionProvider, exposeCurrentUserRepoProvider));
    // Adapter over the parent's resourceProvider(). It is an input to getAdHelperProvider below.
    this.resourceProvider = new com_tormero_android_dagger_ApplicationComponent_resourceProvider(applicationComponentParam);
    this.adLifeCycleManagerProvider = DoubleCheck.provider(AdHelper_AdHelperModule_AdLifeCycleManagerProviderFactory.create(adHelperModuleParam));
    this.webBrowserUtilsProvider = DoubleCheck.provider(AdHelper_AdHelperModule_WebBrowserUtilsFactory.create(adHelperModuleParam));
    // Takes the module plus thirteen providers, every one of which must already be assigned above.
    // The single cached AdHelper it produces is injected into ArchivedAlertsController,
    // AlertsDisplayer, both activities and the AlertsModel factory, so they all share one
    // instance.
    this.getAdHelperProvider = DoubleCheck.provider(AdHelper_AdHelperModule_GetAdHelperFactory.create(adHelperModuleParam, gateHelperProvider, adAdapterProvider, eventRouterProvider, adTimeOutHelperProvider, adQueryManagerProvider, adsFeedbackhelperProvider, actionPathControllerProvider, resourceProvider, adLifeCycleManagerProvider, webBrowserUtilsProvider, navigatorProvider, picassoProvider, exposeCurrentUserRepoProvider));
    // Depends only on picassoProvider. Its cached dialog displayer is shared by the presenter, the
    // displayer and both activities.
    this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
    this.notificationsServiceProvider = new com_tormero_android_dagger_ApplicationComponent_notificationsService(applicationComponentParam);
    this.dateUtilsProvider = new com_tormero_android_dagger_ApplicationComponent_dateUtils(applicationComponentParam);
    // Must precede provideAlertsModelProvider, which receives this AdTestData provider.
    this.provideAdTestDataProvider = DoubleCheck.provider(AlertComponent_AlertModule_ProvideAdTestDataFactory.create(alertModuleParam, gateHelperProvider));
    // Also depends on provideAdTestDataProvider, assigned just above, and on the cached converter
    // from the first line. The model is therefore built from the same converter and AdHelper that
    // other targets receive.
    this.provideAlertsModelProvider = DoubleCheck.provider(AlertComponent_AlertModule_ProvideAlertsModelFactory.create(alertModuleParam, notificationsServiceProvider, dateUtilsProvider, provideNotificationItemConverterProvider, getAdHelperProvider, gateHelperProvider, provideAdTestDataProvider));
    // Built from the one cached BaseTormeRoActivity, so it is created lazily on the first activity
    // injection.
    this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // These two parent adapters are used only by locationProvider on the next lines.
    this.activityScopedObjectsFactoryProvider = new com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(applicationComponentParam);
    this.fusedLocationProviderApiProvider = new com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(applicationComponentParam);
    // LocationProvider is built from its own factory without a module. It reuses the same cached
    // BaseTormeRoActivity as the controllers above.
    this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(BaseTormeRoActivityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
  }

  /**
   * Each public inject method delegates to a private helper. The helper's returned instance is
   * discarded because the target is modified in place.
   */
  @Override
  public void inject(ArchivedAlertsController target) {
    injectArchivedAlertsController(target);
  }

  @Override
  public void inject(AlertsPresenter target) {
    injectAlertsPresenter(target);
  }

  /**
   * Has an empty body, so calling it leaves the AlertsModel unchanged. The model gets its inputs
   * through the provideAlertsModelProvider factory instead.
   */
  @Override
  public void inject(AlertsModel target) {
  }

  @Override
  public void inject(AlertsDisplayer target) {
    injectAlertsDisplayer(target);
  }

  @Override
  public void inject(AlertsActivity target) {
    injectAlertsActivity(target);
  }

  @Override
  public void inject(ArchivedAlertsActivity target) {
    injectArchivedAlertsActivity(target);
  }

  @Override
  public void inject(AlertsTabPresenter target) {
    injectAlertsTabPresenter(target);
  }

  /**
   * Mixes two sources. The repository, notifications service and date utils are fetched from the
   * parent on each call and null-checked, while the converter and AdHelper come from this
   * component's cached providers.
   */
  private ArchivedAlertsController injectArchivedAlertsController(
      ArchivedAlertsController instance) {
    // Members are set one call at a time. If a parent accessor returns null, checkNotNull throws
    // at that point and the members already set stay set.
    ArchivedAlertsController_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    ArchivedAlertsController_MembersInjector.injectNotificationsService(instance, Preconditions.checkNotNull(applicationComponent.notificationsService(), "Cannot return null from a non-@Nullable component method"));
    // Same converter instance that provideAlertsModelProvider passes into the AlertsModel.
    ArchivedAlertsController_MembersInjector.injectConverter(instance, provideNotificationItemConverterProvider.get());
    ArchivedAlertsController_MembersInjector.injectDateUtils(instance, Preconditions.checkNotNull(applicationComponent.dateUtils(), "Cannot return null from a non-@Nullable component method"));
    // On the first get() this builds AdHelper and, through its inputs, the navigator, action path
    // controller, activity controller and the BaseTormeRoActivity from the module.
    ArchivedAlertsController_MembersInjector.injectAdHelper(instance, getAdHelperProvider.get());
    return instance;
  }

  /**
   * Sets ten members. Only the activity controller, dialog displayer and alerts model come from
   * cached providers; the other seven are read from the parent on each injection.
   */
  private AlertsPresenter injectAlertsPresenter(AlertsPresenter instance) {
    // notificationPrefs, globalUserVisibleState, ablyProvider and presenter are read from the
    // parent only in this method, so no provider fields exist for them.
    AlertsPresenter_MembersInjector.injectNotificationPrefs(instance, Preconditions.checkNotNull(applicationComponent.notificationPrefs(), "Cannot return null from a non-@Nullable component method"));
    AlertsPresenter_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    AlertsPresenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    AlertsPresenter_MembersInjector.injectGlobalUserVisibleState(instance, Preconditions.checkNotNull(applicationComponent.globalUserVisibleState(), "Cannot return null from a non-@Nullable component method"));
    AlertsPresenter_MembersInjector.injectAblyProvider(instance, Preconditions.checkNotNull(applicationComponent.ablyProvider(), "Cannot return null from a non-@Nullable component method"));
    AlertsPresenter_MembersInjector.injectPushNotificationPresenter(instance, Preconditions.checkNotNull(applicationComponent.presenter(), "Cannot return null from a non-@Nullable component method"));
    // Shares the component's single ActivityController with AlertsDisplayer and both activities.
    AlertsPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    AlertsPresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    AlertsPresenter_MembersInjector.injectUnseenNotificationCountManager(instance, Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // The first get() here builds the AlertsModel, and with it AdHelper and AdTestData if no
    // earlier injection created them.
    AlertsPresenter_MembersInjector.injectAlertsModel(instance, provideAlertsModelProvider.get());
    return instance;
  }

  /**
   * Sets ten members. The controller, navigator, dialog displayer, AdHelper and action path
   * controller are cached, and the rest come from the parent each time.
   */
  private AlertsDisplayer injectAlertsDisplayer(AlertsDisplayer instance) {
    AlertsDisplayer_MembersInjector.injectController(instance, activityControllerProvider.get());
    AlertsDisplayer_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    AlertsDisplayer_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    AlertsDisplayer_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    AlertsDisplayer_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    // Uses the parent's adsPicasso(), a separate accessor from the picasso() that the activities
    // and picassoProvider use.
    AlertsDisplayer_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.adsPicasso(), "Cannot return null from a non-@Nullable component method"));
    AlertsDisplayer_MembersInjector.injectImageUtil(instance, Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
    AlertsDisplayer_MembersInjector.injectAdHelper(instance, getAdHelperProvider.get());
    AlertsDisplayer_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    // Same cached ActionPathController that was passed into the AdHelper factory.
    AlertsDisplayer_MembersInjector.injectActionPathController(instance, actionPathControllerProvider.get());
    return instance;
  }

  /**
   * Base-class members are set first through BaseTormeRoActivity_MembersInjector, then the
   * AlertsActivity-specific ones. Calling inject(AlertsActivity) alone is enough to populate both
   * layers.
   */
  private AlertsActivity injectAlertsActivity(AlertsActivity instance) {
    // This block of eighteen BaseTormeRoActivity members is repeated, in the same order, in
    // injectArchivedAlertsActivity. A change to base-class injection has to be made in both
    // places.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    // Same cached ActivityController that the presenters and displayer get. The first of these
    // calls triggers creation of the BaseTormeRoActivity from the module.
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    // The service controller and feedback helper on the lines that follow are cached and built
    // from that same BaseTormeRoActivity.
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    // The first get() creates the LocationProvider, fetching the activity-scoped objects factory
    // and FusedLocationProviderApi from the parent at that moment.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    // The base class and AlertsActivity each receive userUtilProvider through separate parent
    // calls, here and again below.
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    // AlertsActivity's own members are set after the base ones. The AdHelper is the component-wide
    // cached instance.
    AlertsActivity_MembersInjector.injectAdHelper(instance, getAdHelperProvider.get());
    AlertsActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Repeats the eighteen base members of injectAlertsActivity, then sets three of its own:
   * AdHelper, imageUtil and the cached dialog displayer, which the base class also received.
   */
  private ArchivedAlertsActivity injectArchivedAlertsActivity(ArchivedAlertsActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    // The same cached AdHelper that AlertsActivity and the controllers receive.
    ArchivedAlertsActivity_MembersInjector.injectAdHelper(instance, getAdHelperProvider.get());
    ArchivedAlertsActivity_MembersInjector.injectImageUtil(instance, Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
    ArchivedAlertsActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    return instance;
  }

  /**
   * Reads only the parent's unseen-notification manager, so injecting this presenter builds
   * nothing from the three modules.
   */
  private AlertsTabPresenter injectAlertsTabPresenter(AlertsTabPresenter instance) {
    AlertsTabPresenter_MembersInjector.injectUnseenManager(instance, Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the inputs for one component. Each build() call creates a new component with fresh
   * caches, even when the same module objects are reused.
   */
  public static final class Builder {
    /**
     * Left null unless set; build() then substitutes a default AlertModule.
     */
    private AlertComponent.AlertModule alertModule;

    private AdHelper.AdHelperModule adHelperModule;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * checkNotNull rejects a null argument right away rather than at build(). A second call
     * replaces the earlier value.
     */
    public Builder alertModule(AlertComponent.AlertModule alertModule) {
      this.alertModule = Preconditions.checkNotNull(alertModule);
      return this;
    }

    /**
     * Required: there is no default, and build() throws if this was never called.
     */
    public Builder adHelperModule(AdHelper.AdHelperModule adHelperModule) {
      this.adHelperModule = Preconditions.checkNotNull(adHelperModule);
      return this;
    }

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    /**
     * The parent that every adapter and inject method reads from. There is no default for it.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The checks run in a fixed order. For example, with both adHelperModule and
     * applicationComponent unset, the exception names AdHelperModule, because that check comes
     * first and throws before the later one runs.
     */
    public AlertComponent build() {
      if (alertModule == null) {
        // The default is made with the no-argument constructor and stored on the Builder, so a
        // later build() from the same Builder reuses that module object.
        this.alertModule = new AlertComponent.AlertModule();
      }
      // No fallback exists for AdHelperModule, BaseTormeRoActivityModule or ApplicationComponent.
      // Each must be set explicitly or build() throws.
      if (adHelperModule == null) {
        throw new IllegalStateException(AdHelper.AdHelperModule.class.getCanonicalName() + " must be set");
      }
      if (baseTormeRoActivityModule == null) {
        throw new IllegalStateException(BaseTormeRoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor runs initialize immediately, but no module provider method runs until a
      // cached provider's first get().
      return new DaggerAlertComponent(alertModule, adHelperModule, baseTormeRoActivityModule, applicationComponent);
    }
  }

  /**
   * Adapts the parent accessor gateHelper() to Provider so factories can accept it. Each get()
   * calls the parent again and throws if it returns null; nothing is cached here.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_gateHelper implements Provider<GateHelper> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_gateHelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GateHelper get() {
      // The message string is passed to checkNotNull and is thrown only when the parent returns
      // null.
      return Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps picasso(), not adsPicasso(), so factories that take picassoProvider receive the same
   * object the activities get.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_picasso implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_picasso(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to the parent's eventRouter() on every get(). The AdAdapter, navigator and AdHelper
   * factories receive it.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_eventRouter implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_eventRouter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ads FeedbackHelper from the parent component. It is a different type from
   * com.tormero.android.feedback.FeedbackHelper, which feedbackHelperProvider builds from the
   * activity module.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_adsFeedbackhelper implements Provider<FeedbackHelper> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_adsFeedbackhelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FeedbackHelper get() {
      return Preconditions.checkNotNull(applicationComponent.adsFeedbackhelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its output goes only to the navigator factory; the inject methods call the parent's
   * unseenNotificationManager() directly.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its output goes to the navigator and action path controller factories; the activities call the
   * parent accessor directly.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_attributionProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_attributionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the navigator, action path controller and AdHelper factories. Inject methods read
   * exposeCurrentUserRepo() directly.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its output goes only to the AdHelper factory, while the presenter and displayer call the
   * parent's resourceProvider() directly.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_resourceProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_resourceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the AlertsModel factory; ArchivedAlertsController calls notificationsService() on
   * the parent directly.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_notificationsService implements Provider<NotificationsService> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_notificationsService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NotificationsService get() {
      return Preconditions.checkNotNull(applicationComponent.notificationsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also consumed only by the AlertsModel factory, with a separate direct parent call in
   * injectArchivedAlertsController.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_dateUtils implements Provider<DateUtils> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_dateUtils(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DateUtils get() {
      return Preconditions.checkNotNull(applicationComponent.dateUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its output goes only to the LocationProvider factory, and it is read once, when that provider
   * first builds its instance.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(applicationComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also an input only to the LocationProvider factory. The null check applies each time the
   * parent is asked.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(applicationComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
