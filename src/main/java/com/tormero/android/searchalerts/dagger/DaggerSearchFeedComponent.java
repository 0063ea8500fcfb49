/*
 * Builds and holds the dependency graph for the search-alert and item-feed screens, then fills
 * fields on activities, a model and a displayer. Builder collects the modules and the parent
 * ApplicationComponent, and build() supplies defaults for two modules and rejects missing required
 * ones. The constructor hands everything to initialize, which wires Provider objects without
 * creating any dependency yet. Most providers are wrapped in DoubleCheck, so each object is made
 * on its first get() and then shared by every later inject call on this component instance.
 * Application-level objects are fetched from the parent component on each request, and a null from
 * it throws NullPointerException.
 */
package com.tormero.android.searchalerts.dagger;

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
import com.tormero.android.ads.util.FeedbackHelper;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActionPathControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_FeedbackHelperProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_NavigatorFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ServiceControllerFactory;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itemfeed.ItemFeedActivity;
import com.tormero.android.itemfeed.ItemFeedActivity_MembersInjector;
import com.tormero.android.itemfeed.ItemFeedDisplayer;
import com.tormero.android.itemfeed.ItemFeedDisplayer_MembersInjector;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.search.SearchContinuationHelper;
import com.tormero.android.search.SearchModule;
import com.tormero.android.search.SearchModule_ContinuationHelperFactory;
import com.tormero.android.search.SearchModule_LocationProviderFactory;
import com.tormero.android.search.SearchModule_ProvideFeedItemConverterFactory;
import com.tormero.android.searchalerts.SearchAlertResultsActivity;
import com.tormero.android.searchalerts.manage.ManageSearchAlertsActivity;
import com.tormero.android.searchalerts.manage.ManageSearchAlertsActivity_MembersInjector;
import com.tormero.android.searchalerts.manage.ManageSearchAlertsContract;
import com.tormero.android.searchalerts.manage.ManageSearchAlertsDisplayer;
import com.tormero.android.searchalerts.manage.ManageSearchAlertsModel;
import com.tormero.android.searchalerts.manage.ManageSearchAlertsModel_MembersInjector;
import com.tormero.android.searchalerts.service.SearchAlertService;
import com.tormero.android.searchalerts.service.SearchAlertService_Module_ProvideSearchAlertServiceFactory;
import com.tormero.android.service.ServiceController;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.FeedItemConverter;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.WebBrowserUtils;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSearchFeedComponent implements SearchFeedComponent {
  /**
   * Caches the activity supplied by BaseTormeRoActivityModule. The activity controller, feedback
   * helper, service controller and location provider are all built from this one instance.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  /**
   * This is the feedback package's FeedbackHelper, a different type from the ads.util
   * FeedbackHelper held in adsFeedbackhelperProvider.
   */
  private Provider<com.tormero.android.feedback.FeedbackHelper> feedbackHelperProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<LocationProvider> locationProvider;

  /**
   * Cached, so the presenter built from it and the activity's injected model field receive the
   * same model object.
   */
  private Provider<ManageSearchAlertsContract.Model> modelProvider;

  private Provider<ManageSearchAlertsContract.Presenter> presenterProvider;

  private Provider<Retrofit> exposeServiceRestAdapterProvider;

  private Provider<SearchAlertService> provideSearchAlertServiceProvider;

  private Provider<GateHelper> gateHelperProvider;

  private Provider<AdAdapterProvider> adAdapterProvider;

  private Provider<AdTimeOutHelper> adTimeOutHelperProvider;

  private Provider<AdQueryManager> adQueryManagerProvider;

  /**
   * Holds the ads.util FeedbackHelper. It passes through to the parent component on every get()
   * and is used only as an input to the AdHelper factory.
   */
  private Provider<FeedbackHelper> adsFeedbackhelperProvider;

  private Provider<ActionPathController> actionPathControllerProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<AdLifeCycleManagerProvider> adLifeCycleManagerProvider;

  private Provider<WebBrowserUtils> webBrowserUtilsProvider;

  private Provider<AdHelper> getAdHelperProvider;

  private Provider<SearchContinuationHelper> continuationHelperProvider;

  private Provider<FeedItemConverter> provideFeedItemConverterProvider;

  /**
   * Kept so the inject methods can read application-wide objects directly, without going through a
   * Provider field.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerSearchFeedComponent(
      AdHelper.AdHelperModule adHelperModuleParam,
      SearchAlertsModule searchAlertsModuleParam,
      SearchModule searchModuleParam,
      SearchAlertService.Module moduleParam,
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Stored for the inject methods. initialize works from the parameter, so the ordering of these
    // two statements does not affect the wiring.
    this.applicationComponent = applicationComponentParam;
    initialize(
        adHelperModuleParam,
        searchAlertsModuleParam,
        searchModuleParam,
        moduleParam,
        baseTormeRoActivityModuleParam,
        applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order. A factory captures the Provider references
   * it is given at create time, so a field still null when passed here would stay null inside that
   * factory and fail on first use. For example, activityControllerProvider must be set before the
   * navigator and action-path factories receive it. DoubleCheck.provider caches the first value
   * returned and hands out that value on later get() calls. Nothing is constructed here; objects
   * appear only when an inject method first asks for them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AdHelper.AdHelperModule adHelperModuleParam,
      final SearchAlertsModule searchAlertsModuleParam,
      final SearchModule searchModuleParam,
      final SearchAlertService.Module moduleParam,
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Comes first because four later factories take this provider as input.
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // These four pass-through adapters are not cached. Each get() calls the parent component again
    // and null-checks the result. They must exist before the navigator factory below takes them.
    this.eventRouterProvider = new com_tormero_android_dagger_ApplicationComponent_eventRouter(applicationComponentParam);
    this.unseenNotificationManagerProvider = new com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(applicationComponentParam);
    this.attributionProvider = new com_tormero_android_dagger_ApplicationComponent_attributionProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider = new com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(applicationComponentParam);
    // Built from the activity controller plus the four application-level providers assigned just
    // above. All five must already be non-null at this point.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                eventRouterProvider,
                unseenNotificationManagerProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // The Picasso adapter is created here because the dialog displayer needs it next. The ad
    // adapter and AdHelper factories reuse the same field later.
    this.picassoProvider = new com_tormero_android_dagger_ApplicationComponent_picasso(applicationComponentParam);
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
    this.activityScopedObjectsFactoryProvider = new com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(applicationComponentParam);
    this.fusedLocationProviderApiProvider = new com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(applicationComponentParam);
    // One location provider per component. It combines the cached activity with two
    // parent-component objects fetched through uncached adapters.
    this.locationProvider =
        DoubleCheck.provider(
            SearchModule_LocationProviderFactory.create(
                searchModuleParam,
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
    // The model is wired before the presenter because the presenter factory receives modelProvider
    // itself. That is how both ends share one cached model.
    this.modelProvider =
        DoubleCheck.provider(SearchAlertsModule_ModelFactory.create(searchAlertsModuleParam));
    this.presenterProvider =
        DoubleCheck.provider(
            SearchAlertsModule_PresenterFactory.create(
                searchAlertsModuleParam, modelProvider, eventRouterProvider));
    // The REST adapter comes from the parent. The search alert service is made from it once and
    // then shared by the model and feed activity injections.
    this.exposeServiceRestAdapterProvider = new com_tormero_android_dagger_ApplicationComponent_exposeServiceRestAdapter(applicationComponentParam);
    this.provideSearchAlertServiceProvider =
        DoubleCheck.provider(
            SearchAlertService_Module_ProvideSearchAlertServiceFactory.create(
                moduleParam, exposeServiceRestAdapterProvider));
    // Feeds both the ad adapter factory and the AdHelper factory below.
    this.gateHelperProvider = new com_tormero_android_dagger_ApplicationComponent_gateHelper(applicationComponentParam);
    this.adAdapterProvider =
        DoubleCheck.provider(
            AdHelper_AdHelperModule_AdAdapterProviderFactory.create(
                adHelperModuleParam, gateHelperProvider, picassoProvider));
    this.adTimeOutHelperProvider =
        DoubleCheck.provider(AdHelper_AdHelperModule_AdTimeOutHelperFactory.create(adHelperModuleParam));
    this.adQueryManagerProvider =
        DoubleCheck.provider(AdHelper_AdHelperModule_AdQueryManagerFactory.create(adHelperModuleParam));
    this.adsFeedbackhelperProvider = new com_tormero_android_dagger_ApplicationComponent_adsFeedbackhelper(applicationComponentParam);
    // Depends on navigatorProvider, assigned earlier in this method. Moving this statement above
    // the navigator would hand the factory a null provider.
    this.actionPathControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActionPathControllerFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                navigatorProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));
    // A pass-through adapter. The inject methods do not use it; they call
    // applicationComponent.resourceProvider() directly, and this field only feeds the AdHelper
    // factory.
    this.resourceProvider = new com_tormero_android_dagger_ApplicationComponent_resourceProvider(applicationComponentParam);
    this.adLifeCycleManagerProvider =
        DoubleCheck.provider(
            AdHelper_AdHelperModule_AdLifeCycleManagerProviderFactory.create(adHelperModuleParam));
    this.webBrowserUtilsProvider =
        DoubleCheck.provider(AdHelper_AdHelperModule_WebBrowserUtilsFactory.create(adHelperModuleParam));
    // This is the end of the ad chain. The factory takes the module plus thirteen providers, every
    // one assigned above. The first get() on this provider builds the AdHelper together with any
    // not-yet-created cached inputs, such as the ad adapter and action-path controller.
    this.getAdHelperProvider =
        DoubleCheck.provider(
            AdHelper_AdHelperModule_GetAdHelperFactory.create(
                adHelperModuleParam,
                gateHelperProvider,
                adAdapterProvider,
                eventRouterProvider,
                adTimeOutHelperProvider,
                adQueryManagerProvider,
                adsFeedbackhelperProvider,
                actionPathControllerProvider,
                resourceProvider,
                adLifeCycleManagerProvider,
                webBrowserUtilsProvider,
                navigatorProvider,
                picassoProvider,
                exposeCurrentUserRepoProvider));
    // These two depend only on the search module, so their position among the other assignments is
    // free.
    this.continuationHelperProvider =
        DoubleCheck.provider(SearchModule_ContinuationHelperFactory.create(searchModuleParam));
    this.provideFeedItemConverterProvider =
        DoubleCheck.provider(SearchModule_ProvideFeedItemConverterFactory.create(searchModuleParam));
  }

  /**
   * Each public inject delegates to a private method that returns the same instance. The returned
   * value is discarded here.
   */
  @Override
  public void inject(ManageSearchAlertsActivity activity) {
    injectManageSearchAlertsActivity(activity);
  }

  @Override
  public void inject(SearchAlertResultsActivity activity) {
    injectSearchAlertResultsActivity(activity);
  }

  /**
   * The model receives a single field: the cached search alert service.
   */
  @Override
  public void inject(ManageSearchAlertsModel manageSearchAlertsModel) {
    injectManageSearchAlertsModel(manageSearchAlertsModel);
  }

  @Override
  public void inject(ItemFeedActivity activity) {
    injectItemFeedActivity(activity);
  }

  @Override
  public void inject(ItemFeedDisplayer target) {
    injectItemFeedDisplayer(target);
  }

  /**
   * Sets the base activity fields first, in the same sequence used by the other two activity
   * injectors, then the screen-specific fields. Activity-scoped objects come from the cached
   * providers. Application-wide objects are read straight from the parent component, and a null
   * return throws NullPointerException with the given message. Any fields set before that point
   * stay set.
   */
  private ManageSearchAlertsActivity injectManageSearchAlertsActivity(
      ManageSearchAlertsActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.applicationStatusPrefs(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, this.activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, this.serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, this.navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        instance, this.feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.geocodeUtils(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.geocoderLocationProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // Fetched without a null check. A cached provider yields whatever its module factory produced.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(
        instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userUtilProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.attributionProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.networkUtils(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
    // Because modelProvider is cached, this is the same model object the presenter injected two
    // lines below was built with.
    ManageSearchAlertsActivity_MembersInjector.injectModel(instance, modelProvider.get());
    // This is the same GenericDialogDisplayer instance set into the base field a few steps
    // earlier, reached through one cached provider.
    ManageSearchAlertsActivity_MembersInjector.injectDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    ManageSearchAlertsActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    ManageSearchAlertsActivity_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the full base field set and then the ItemFeedActivity fields, in the same order as
   * injectItemFeedActivity. The result is identically equipped to a plain feed activity.
   */
  private SearchAlertResultsActivity injectSearchAlertResultsActivity(
      SearchAlertResultsActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.applicationStatusPrefs(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, this.activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, this.serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, this.navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        instance, this.feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.geocodeUtils(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.geocoderLocationProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(
        instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userUtilProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.attributionProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.networkUtils(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
    // Shares one SearchAlertService with any ManageSearchAlertsModel injected by this component,
    // since both read the same cached provider.
    ItemFeedActivity_MembersInjector.injectSearchAlertService(
        instance, provideSearchAlertServiceProvider.get());
    ItemFeedActivity_MembersInjector.injectSearchService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeSearchService(),
            "Cannot return null from a non-@Nullable component method"));
    // On the first request this assembles the whole ad chain. Later injections in this component
    // reuse that AdHelper.
    ItemFeedActivity_MembersInjector.injectAdHelper(instance, getAdHelperProvider.get());
    ItemFeedActivity_MembersInjector.injectContinuationHelper(
        instance, continuationHelperProvider.get());
    ItemFeedActivity_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ItemFeedActivity_MembersInjector.injectImageUtil(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.imageUtil(),
            "Cannot return null from a non-@Nullable component method"));
    ItemFeedActivity_MembersInjector.injectFeedItemConverter(
        instance, provideFeedItemConverterProvider.get());
    // exposeLocationRepo() was already called for the base field. This second call goes through a
    // different injector method, and each call's result is null-checked separately.
    ItemFeedActivity_MembersInjector.injectLocationRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Touches no activity-scoped provider, so injecting the model does not by itself create the
   * activity, navigator or ad objects.
   */
  private ManageSearchAlertsModel injectManageSearchAlertsModel(ManageSearchAlertsModel instance) {
    ManageSearchAlertsModel_MembersInjector.injectSearchAlertService(
        instance, provideSearchAlertServiceProvider.get());
    return instance;
  }

  /**
   * Same field sequence as injectSearchAlertResultsActivity. A change to one of these two methods
   * normally has to be mirrored in the other to keep the screens equivalent.
   */
  private ItemFeedActivity injectItemFeedActivity(ItemFeedActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.applicationStatusPrefs(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, this.activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, this.serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, this.navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        instance, this.feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.geocodeUtils(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.geocoderLocationProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(
        instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userUtilProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.attributionProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.networkUtils(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
    ItemFeedActivity_MembersInjector.injectSearchAlertService(
        instance, provideSearchAlertServiceProvider.get());
    ItemFeedActivity_MembersInjector.injectSearchService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeSearchService(),
            "Cannot return null from a non-@Nullable component method"));
    ItemFeedActivity_MembersInjector.injectAdHelper(instance, getAdHelperProvider.get());
    ItemFeedActivity_MembersInjector.injectContinuationHelper(
        instance, continuationHelperProvider.get());
    ItemFeedActivity_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ItemFeedActivity_MembersInjector.injectImageUtil(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.imageUtil(),
            "Cannot return null from a non-@Nullable component method"));
    ItemFeedActivity_MembersInjector.injectFeedItemConverter(
        instance, provideFeedItemConverterProvider.get());
    ItemFeedActivity_MembersInjector.injectLocationRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets no base activity fields. The ad helper, activity controller, navigator and continuation
   * helper come from the same cached providers as the activity injected by this component, so the
   * displayer and activity share those instances.
   */
  private ItemFeedDisplayer injectItemFeedDisplayer(ItemFeedDisplayer instance) {
    ItemFeedDisplayer_MembersInjector.injectAdHelper(instance, getAdHelperProvider.get());
    ItemFeedDisplayer_MembersInjector.injectActivityController(
        instance, this.activityControllerProvider.get());
    ItemFeedDisplayer_MembersInjector.injectNavigator(instance, this.navigatorProvider.get());
    ItemFeedDisplayer_MembersInjector.injectContinuationHelper(
        instance, continuationHelperProvider.get());
    ItemFeedDisplayer_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ItemFeedDisplayer_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    ItemFeedDisplayer_MembersInjector.injectImageUtil(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.imageUtil(),
            "Cannot return null from a non-@Nullable component method"));
    // Three separate Picasso instances are requested from three different parent-component
    // methods. Each goes to its own displayer field.
    ItemFeedDisplayer_MembersInjector.injectPicasso(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    ItemFeedDisplayer_MembersInjector.injectAdsPicasso(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.adsPicasso(),
            "Cannot return null from a non-@Nullable component method"));
    ItemFeedDisplayer_MembersInjector.injectAmazonPicasso(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.amazonPicasso(),
            "Cannot return null from a non-@Nullable component method"));
    ItemFeedDisplayer_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The body is empty, so calling this method sets no member on the displayer.
   */
  @Override
  public void inject(ManageSearchAlertsDisplayer target) {}

  /**
   * adHelperModule, searchModule, baseTormeRoActivityModule and applicationComponent are required.
   * searchAlertsModule and module fall back to no-argument instances when left unset.
   */
  public static final class Builder {
    /**
     * Required: build() throws if this is still null.
     */
    private AdHelper.AdHelperModule adHelperModule;

    /**
     * Optional: build() creates one with the no-argument constructor if it is unset.
     */
    private SearchAlertsModule searchAlertsModule;

    private SearchModule searchModule;

    /**
     * Optional like searchAlertsModule. A default SearchAlertService.Module is created in build()
     * when it is null.
     */
    private SearchAlertService.Module module;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder adHelperModule(AdHelper.AdHelperModule adHelperModule) {
      // Null is rejected here at set time rather than at build(). Calling a setter again replaces
      // the earlier value.
      this.adHelperModule = Preconditions.checkNotNull(adHelperModule);
      return this;
    }

    public Builder searchAlertsModule(SearchAlertsModule searchAlertsModule) {
      this.searchAlertsModule = Preconditions.checkNotNull(searchAlertsModule);
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder module(SearchAlertService.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks run in this order: ad module, search module, base activity module, then application
     * component. If several are missing, the exception reports the first unset one in that order.
     * For example,
     * builder().adHelperModule(a).searchModule(s).baseTormeRoActivityModule(b).applicationComponent(c).build()
     * gets a new SearchAlertsModule and a new SearchAlertService.Module. Those defaults are stored
     * back into this builder, so a second build() reuses the same default module objects while
     * still producing a separate component with its own caches.
     */
    public SearchFeedComponent build() {
      Preconditions.checkBuilderRequirement(adHelperModule, AdHelper.AdHelperModule.class);
      if (searchAlertsModule == null) {
        this.searchAlertsModule = new SearchAlertsModule();
      }
      Preconditions.checkBuilderRequirement(searchModule, SearchModule.class);
      if (module == null) {
        this.module = new SearchAlertService.Module();
      }
      Preconditions.checkBuilderRequirement(
          baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSearchFeedComponent(
          adHelperModule,
          searchAlertsModule,
          searchModule,
          module,
          baseTormeRoActivityModule,
          applicationComponent);
    }
  }

  /**
   * This pass-through shape repeats in every nested class below. Each get() asks the parent
   * component again, with no caching of its own, and throws NullPointerException with the message
   * if the parent returns null. Caching happens only when a DoubleCheck-wrapped factory holds onto
   * the result.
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
   * Used only as an input to the navigator factory.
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
   * Passed to both the navigator and action-path controller factories. Each of those receives the
   * parent's current value when it is first built.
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
   * Feeds the navigator, action-path controller and AdHelper factories. The inject methods instead
   * call exposeCurrentUserRepo() directly.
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
   * Feeds the dialog displayer, ad adapter and AdHelper factories. The inject methods call
   * picasso() directly for their own fields.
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
   * Consumed only by the location provider factory, together with the fused location adapter
   * below.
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

  /**
   * Its only consumer is the search alert service factory. Because that service is cached, this
   * get() runs at most once per component.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_exposeServiceRestAdapter implements Provider<Retrofit> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_exposeServiceRestAdapter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(applicationComponent.exposeServiceRestAdapter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared input for the ad adapter and AdHelper factories. The gate helper fields set by the
   * inject methods call gateHelper() directly instead.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_gateHelper implements Provider<GateHelper> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_gateHelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GateHelper get() {
      return Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ads.util FeedbackHelper to the AdHelper factory. It does not reach the activity's
   * feedback field, which is built from the base activity module.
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
   * Read only by the AdHelper factory. The inject methods fetch resourceProvider() from the parent
   * themselves.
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
}
