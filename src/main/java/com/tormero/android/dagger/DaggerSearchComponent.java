/*
 * Wires the search screen's objects together. A Builder collects the modules and the
 * application-wide ApplicationComponent, build() checks them, and initialize turns them into a
 * graph of javax.inject Provider fields. Each public inject method passes its target to a private
 * helper. The helper writes values into the target through the matching MembersInjector static
 * methods, reading some values from the Provider fields and others straight from
 * ApplicationComponent. Providers wrapped in DoubleCheck create their object on the first get()
 * and return that object afterwards, so it is shared by every target injected through one
 * component instance.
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
import com.tormero.android.ads.util.FeedbackHelper;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itemfeed.ItemFeedActivity_MembersInjector;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.search.FilterDisplayerProvider;
import com.tormero.android.search.ResultsCountHelper;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.search.SearchActivity_MembersInjector;
import com.tormero.android.search.SearchContinuationHelper;
import com.tormero.android.search.SearchContract;
import com.tormero.android.search.SearchDisplayer;
import com.tormero.android.search.SearchDisplayer_MembersInjector;
import com.tormero.android.search.SearchModel;
import com.tormero.android.search.SearchModel_MembersInjector;
import com.tormero.android.search.SearchModule;
import com.tormero.android.search.SearchModule_AppIndexTrackerProviderFactory;
import com.tormero.android.search.SearchModule_ContinuationHelperFactory;
import com.tormero.android.search.SearchModule_FilterDisplayerFactoryFactory;
import com.tormero.android.search.SearchModule_LocationPrefsProviderFactory;
import com.tormero.android.search.SearchModule_LocationProviderFactory;
import com.tormero.android.search.SearchModule_PermissionDialogHelperProviderFactory;
import com.tormero.android.search.SearchModule_PermissionHelperProviderFactory;
import com.tormero.android.search.SearchModule_PlayServicesHelperProviderFactory;
import com.tormero.android.search.SearchModule_ProvideFeedItemConverterFactory;
import com.tormero.android.search.SearchModule_ResultsCountHelperProviderFactory;
import com.tormero.android.search.SearchModule_SearchAlertsModelProviderFactory;
import com.tormero.android.search.SearchModule_SearchDisplayProviderFactory;
import com.tormero.android.search.SearchModule_SearchModelProviderFactory;
import com.tormero.android.search.SearchModule_SearchPresenterProviderFactory;
import com.tormero.android.search.SearchModule_VariantHelperWrapperProviderFactory;
import com.tormero.android.search.SearchPresenter;
import com.tormero.android.search.SearchPresenter_MembersInjector;
import com.tormero.android.search.VariantHelperWrapper;
import com.tormero.android.search.adapter.viewholders.HeaderViewHolder;
import com.tormero.android.search.adapter.viewholders.RecommendedItemListViewHolder;
import com.tormero.android.search.preview.ItemPreviewPresenter;
import com.tormero.android.search.preview.ItemPreviewPresenter_MembersInjector;
import com.tormero.android.searchalerts.SearchAlertResultsActivity;
import com.tormero.android.searchalerts.SearchAlertsContract;
import com.tormero.android.searchalerts.SearchAlertsModel;
import com.tormero.android.searchalerts.SearchAlertsModel_MembersInjector;
import com.tormero.android.searchalerts.service.SearchAlertService;
import com.tormero.android.searchalerts.service.SearchAlertService_Module_ProvideSearchAlertServiceFactory;
import com.tormero.android.service.ServiceController;
import com.tormero.android.tracker.GoogleAppIndexTracker;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.FeedItemConverter;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.WebBrowserUtils;
import com.tormero.android.views.SearchContextFilterBar;
import com.tormero.android.views.SearchContextFilterBar_MembersInjector;
import com.tormero.android.views.SearchGlobalFilterBar;
import com.tormero.android.views.SearchGlobalFilterBar_MembersInjector;
import com.dalrevo.android.utils.LocationPrefs;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements SearchComponent. Each instance holds its own set of DoubleCheck providers, so a
 * memoized object lives as long as the component. Two DaggerSearchComponent instances give two
 * separate activity wrappers, navigators, presenters and so on.
 */
public final class DaggerSearchComponent implements SearchComponent {
  /**
   * Goes back to ApplicationComponent.resourceProvider() on every get(). Its only reader is the
   * AdHelper factory; the inject helpers call applicationComponent.resourceProvider() directly
   * instead.
   */
  private Provider<ResourceProvider> resourceProvider;
  /**
   * Memoized source of the activity object supplied by BaseTormeRoActivityModule. Many factories
   * take it as an input, so it is the first field assigned in initialize.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;
  private Provider<ActivityController> activityControllerProvider;
  private Provider<ServiceController> serviceControllerProvider;
  private Provider<EventRouter> eventRouterProvider;
  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;
  private Provider<AttributionProvider> attributionProvider;
  /**
   * Not memoized here. It feeds the navigator, ActionPathController and AdHelper factories, while
   * the inject helpers call exposeCurrentUserRepo() on applicationComponent themselves.
   */
  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;
  private Provider<Navigator> navigatorProvider;
  /**
   * Memoized per component. Both activity injection helpers hand the same feedback helper to their
   * activities through BaseTormeRoActivity_MembersInjector.
   */
  private Provider<com.tormero.android.feedback.FeedbackHelper> feedbackHelperProvider;
  private Provider<LocationProvider> locationProvider;
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;
  private Provider<Picasso> picassoProvider;
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
  private Provider<Retrofit> exposeServiceRestAdapterProvider;
  private Provider<SearchAlertService> provideSearchAlertServiceProvider;
  private Provider<GateHelper> gateHelperProvider;
  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;
  private Provider<AdAdapterProvider> adAdapterProvider;
  private Provider<AdTimeOutHelper> adTimeOutHelperProvider;
  private Provider<AdQueryManager> adQueryManagerProvider;
  /**
   * Asks ApplicationComponent.adsFeedbackhelper() on each get(). Its only consumer is the AdHelper
   * factory.
   */
  private Provider<FeedbackHelper> adsFeedbackhelperProvider;
  private Provider<ActionPathController> actionPathControllerProvider;
  private Provider<AdLifeCycleManagerProvider> adLifeCycleManagerProvider;
  private Provider<WebBrowserUtils> webBrowserUtilsProvider;
  private Provider<AdHelper> getAdHelperProvider;
  private Provider<SearchContinuationHelper> continuationHelperProvider;
  private Provider<FeedItemConverter> provideFeedItemConverterProvider;
  private Provider<FilterDisplayerProvider> filterDisplayerFactoryProvider;
  private Provider<PermissionHelper> permissionHelperProvider;
  private Provider<LocationPrefs> locationPrefsProvider;
  /**
   * Typed by the SearchContract.Presenter interface, so SearchModule picks the concrete object. It
   * is memoized, so SearchActivity and SearchDisplayer receive the same presenter from one
   * component.
   */
  private Provider<SearchContract.Presenter> searchPresenterProvider;
  private Provider<PlayServicesHelper> playServicesHelperProvider;
  private Provider<PermissionDialogHelper> permissionDialogHelperProvider;
  /**
   * Memoized display. It is read both by the SearchPresenter injection and by the
   * ResultsCountHelper factory, so both work with one display object.
   */
  private Provider<SearchContract.Display> searchDisplayProvider;
  private Provider<ResultsCountHelper> resultsCountHelperProvider;
  private Provider<VariantHelperWrapper> variantHelperWrapperProvider;
  private Provider<SearchContract.Model> searchModelProvider;
  private Provider<SearchAlertsContract.Model> searchAlertsModelProvider;
  private Provider<GeocodeUtils> geocodeUtilsProvider;
  private Provider<GoogleAppIndexTracker> appIndexTrackerProvider;
  /**
   * Parent graph. It is final and set in the constructor, and every inject helper calls it
   * directly for application-wide values such as the gate helper, query model and Picasso.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Reached only from build(), after the required modules have been checked for null, so
   * initialize can read the builder's fields without further checks.
   */
  private DaggerSearchComponent(Builder builder) {
    // The builder's reference is kept for the inject helpers, while initialize reads the same
    // object through builder.applicationComponent to build its delegating providers.
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  /**
   * Only way to obtain a Builder, since its constructor is private. Set every required module,
   * then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the Provider fields in dependency order. A factory receives the current value of other
   * Provider fields, so a field used as an input must be assigned in an earlier statement;
   * otherwise the factory would capture null and fail on its first get(). Module provide methods
   * run later, only when get() is called.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first activity object it obtains. Every consumer below, including the
    // filter bars and SearchDisplayer, therefore receives that one object for the life of the
    // component.
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                builder.baseTormeRoActivityModule));

    // Takes BaseTormeRoActivityProvider as input, which is why that field is assigned first.
    // Swapping these two statements would hand the factory a null provider.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                builder.baseTormeRoActivityModule, BaseTormeRoActivityProvider));

    // Built from the same memoized activity provider as the activity controller, and memoized
    // itself, so each activity injected here gets one shared service controller.
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                builder.baseTormeRoActivityModule, BaseTormeRoActivityProvider));

    // Plain delegating provider with no memo, so whether the router is a single object depends on
    // ApplicationComponent.eventRouter() itself.
    this.eventRouterProvider = new com_tormero_android_dagger_ApplicationComponent_eventRouter(
        builder.applicationComponent);

    this.unseenNotificationManagerProvider =
        new com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(
            builder.applicationComponent);

    this.attributionProvider = new com_tormero_android_dagger_ApplicationComponent_attributionProvider(
        builder.applicationComponent);

    this.exposeCurrentUserRepoProvider =
        new com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(
            builder.applicationComponent);

    // Combines the activity controller with four providers backed by ApplicationComponent, all
    // assigned above. Memoized, so activities, presenters and ActionPathController all use one
    // navigator per component.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                builder.baseTormeRoActivityModule,
                activityControllerProvider,
                eventRouterProvider,
                unseenNotificationManagerProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));

    // Holds com.tormero.android.feedback.FeedbackHelper. The imported FeedbackHelper is the
    // ads.util type behind adsFeedbackhelperProvider, so the two fields are not interchangeable.
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                builder.baseTormeRoActivityModule, BaseTormeRoActivityProvider));

    // Its only reader is the LocationProvider factory below; it is assigned here so that it exists
    // before that statement.
    this.activityScopedObjectsFactoryProvider =
        new com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(
            builder.applicationComponent);

    // Delegates to ApplicationComponent.fusedLocationProviderApi() and, like the previous
    // provider, exists only as input to the LocationProvider factory.
    this.fusedLocationProviderApiProvider =
        new com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(
            builder.applicationComponent);

    // Needs the activity, the scoped-objects factory and the fused location API, all assigned
    // earlier. Memoized, so BaseTormeRoActivity injection and SearchPresenter injection see the
    // same LocationProvider within a component.
    this.locationProvider =
        DoubleCheck.provider(
            SearchModule_LocationProviderFactory.create(
                builder.searchModule,
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));

    // Picasso from the parent. It is reused as input by the dialog displayer and by two ad
    // factories, without a memo of its own.
    this.picassoProvider = new com_tormero_android_dagger_ApplicationComponent_picasso(
        builder.applicationComponent);

    // Memoized dialog displayer. The same object goes to activities as their generic dialog
    // displayer and to SearchPresenter as its dialog displayer.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                builder.baseTormeRoActivityModule, picassoProvider));

    // Delegating provider for the parent's Retrofit. Its only reader is the search alert service
    // factory.
    this.exposeServiceRestAdapterProvider =
        new com_tormero_android_dagger_ApplicationComponent_exposeServiceRestAdapter(
            builder.applicationComponent);

    // builder.module is never null here, because build() creates a SearchAlertService.Module when
    // none was set. The service is memoized, so SearchAlertsModel and SearchAlertResultsActivity
    // share it.
    this.provideSearchAlertServiceProvider =
        DoubleCheck.provider(
            SearchAlertService_Module_ProvideSearchAlertServiceFactory.create(
                builder.module, exposeServiceRestAdapterProvider));

    // Gate helper from the parent. It feeds the ad adapter and AdHelper factories, while injected
    // targets receive applicationComponent.gateHelper() directly.
    this.gateHelperProvider = new com_tormero_android_dagger_ApplicationComponent_gateHelper(
        builder.applicationComponent);

    // First of the AdHelperModule providers. It depends on the gate helper and Picasso providers
    // assigned just above.
    this.adAdapterProvider =
        DoubleCheck.provider(
            AdHelper_AdHelperModule_AdAdapterProviderFactory.create(
                builder.adHelperModule, gateHelperProvider, picassoProvider));

    // Needs only the ad module, so its place in the sequence only has to precede the AdHelper
    // factory.
    this.adTimeOutHelperProvider =
        DoubleCheck.provider(
            AdHelper_AdHelperModule_AdTimeOutHelperFactory.create(builder.adHelperModule));

    // Module-only provider as well, memoized and consumed by the AdHelper factory.
    this.adQueryManagerProvider =
        DoubleCheck.provider(
            AdHelper_AdHelperModule_AdQueryManagerFactory.create(builder.adHelperModule));

    // Supplies the ads.util FeedbackHelper, not the feedback package one held in
    // feedbackHelperProvider.
    this.adsFeedbackhelperProvider =
        new com_tormero_android_dagger_ApplicationComponent_adsFeedbackhelper(
            builder.applicationComponent);

    // Depends on navigatorProvider, so the navigator must already be assigned. Memoized, so the
    // AdHelper factory and SearchPresenter share one controller.
    this.actionPathControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActionPathControllerFactory.create(
                builder.baseTormeRoActivityModule,
                activityControllerProvider,
                navigatorProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));

    // Assigned late, immediately before the AdHelper factory, which is its only reader.
    this.resourceProvider =
        new com_tormero_android_dagger_ApplicationComponent_resourceProvider(
            builder.applicationComponent);

    // Module-only provider, memoized, used as one of the AdHelper inputs.
    this.adLifeCycleManagerProvider =
        DoubleCheck.provider(
            AdHelper_AdHelperModule_AdLifeCycleManagerProviderFactory.create(
                builder.adHelperModule));

    // Module-only provider, memoized, also used only as an AdHelper input.
    this.webBrowserUtilsProvider =
        DoubleCheck.provider(
            AdHelper_AdHelperModule_WebBrowserUtilsFactory.create(builder.adHelperModule));

    // Takes fourteen arguments, the module plus thirteen providers, each assigned above this
    // statement. Memoized, so SearchDisplayer, SearchModel, SearchPresenter and
    // SearchAlertResultsActivity share one AdHelper per component.
    this.getAdHelperProvider =
        DoubleCheck.provider(
            AdHelper_AdHelperModule_GetAdHelperFactory.create(
                builder.adHelperModule,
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

    // Memoized continuation helper, shared between SearchDisplayer and SearchAlertResultsActivity.
    this.continuationHelperProvider =
        DoubleCheck.provider(SearchModule_ContinuationHelperFactory.create(builder.searchModule));

    // One FeedItemConverter per component, given to both SearchModel and
    // SearchAlertResultsActivity.
    this.provideFeedItemConverterProvider =
        DoubleCheck.provider(
            SearchModule_ProvideFeedItemConverterFactory.create(builder.searchModule));

    // Depends only on the search module, so its position among the statements is free.
    this.filterDisplayerFactoryProvider =
        DoubleCheck.provider(
            SearchModule_FilterDisplayerFactoryFactory.create(builder.searchModule));

    // Built from the activity and memoized, so SearchActivity and SearchPresenter get the same
    // PermissionHelper.
    this.permissionHelperProvider =
        DoubleCheck.provider(
            SearchModule_PermissionHelperProviderFactory.create(
                builder.searchModule, BaseTormeRoActivityProvider));

    // Memoized LocationPrefs built from the activity, shared by SearchActivity and
    // SearchPresenter.
    this.locationPrefsProvider =
        DoubleCheck.provider(
            SearchModule_LocationPrefsProviderFactory.create(
                builder.searchModule, BaseTormeRoActivityProvider));

    // Module-only presenter provider. The instance it yields is what SearchActivity and
    // SearchDisplayer store as their presenter.
    this.searchPresenterProvider =
        DoubleCheck.provider(
            SearchModule_SearchPresenterProviderFactory.create(builder.searchModule));

    // Memoized and built from the activity. SearchDisplayer and SearchPresenter get the same
    // helper.
    this.playServicesHelperProvider =
        DoubleCheck.provider(
            SearchModule_PlayServicesHelperProviderFactory.create(
                builder.searchModule, BaseTormeRoActivityProvider));

    // Memoized dialog helper from the activity. Its only reader is SearchDisplayer injection.
    this.permissionDialogHelperProvider =
        DoubleCheck.provider(
            SearchModule_PermissionDialogHelperProviderFactory.create(
                builder.searchModule, BaseTormeRoActivityProvider));

    // Must be assigned before resultsCountHelperProvider, which takes it as input.
    this.searchDisplayProvider =
        DoubleCheck.provider(SearchModule_SearchDisplayProviderFactory.create(builder.searchModule));

    // Built over the memoized display, so the count helper that SearchModel receives works with
    // the same display that SearchPresenter receives.
    this.resultsCountHelperProvider =
        DoubleCheck.provider(
            SearchModule_ResultsCountHelperProviderFactory.create(
                builder.searchModule, searchDisplayProvider));

    // Module-only and memoized. Its only reader is SearchModel injection.
    this.variantHelperWrapperProvider =
        DoubleCheck.provider(
            SearchModule_VariantHelperWrapperProviderFactory.create(builder.searchModule));

    // Module-only model provider read by SearchPresenter injection.
    this.searchModelProvider =
        DoubleCheck.provider(SearchModule_SearchModelProviderFactory.create(builder.searchModule));

    // Module-only alerts model provider, also read only by SearchPresenter injection.
    this.searchAlertsModelProvider =
        DoubleCheck.provider(
            SearchModule_SearchAlertsModelProviderFactory.create(builder.searchModule));

    // Exists only as input to the app index tracker; activity injection calls
    // applicationComponent.geocodeUtils() directly instead.
    this.geocodeUtilsProvider = new com_tormero_android_dagger_ApplicationComponent_geocodeUtils(
        builder.applicationComponent);

    // Last assignment, because it needs both the activity provider and geocodeUtilsProvider.
    this.appIndexTrackerProvider =
        DoubleCheck.provider(
            SearchModule_AppIndexTrackerProviderFactory.create(
                builder.searchModule, BaseTormeRoActivityProvider, geocodeUtilsProvider));
  }

  /**
   * Each public inject method forwards to a private helper and ignores the instance that helper
   * returns.
   */
  @Override
  public void inject(SearchAlertResultsActivity searchAlertResultsActivity) {
    // Fills the activity with the base activity members and then the item feed members.
    injectSearchAlertResultsActivity(searchAlertResultsActivity);
  }

  @Override
  public void inject(SearchAlertsModel searchAlertsModel) {
    // Fills the alerts model's four members.
    injectSearchAlertsModel(searchAlertsModel);
  }

  @Override
  public void inject(HeaderViewHolder headerViewHolder) {}

  @Override
  public void inject(RecommendedItemListViewHolder recommendedItemListViewHolder) {}

  /**
   * Hands back the parent's Retrofit each call, with no caching here. A null from
   * ApplicationComponent becomes a NullPointerException carrying the given message.
   */
  @Override
  public Retrofit exposeServiceRestAdapter() {
    return Preconditions.checkNotNull(
        applicationComponent.exposeServiceRestAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SearchGlobalFilterBar searchBar) {
    // Sets the filter displayer provider and the activity on the global bar.
    injectSearchGlobalFilterBar(searchBar);
  }

  @Override
  public void inject(SearchContextFilterBar searchBar) {
    // Same two members, set on the context filter bar.
    injectSearchContextFilterBar(searchBar);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    // Sets the base activity members, then the SearchActivity-specific ones.
    injectSearchActivity(searchActivity);
  }

  @Override
  public void inject(SearchDisplayer searchDisplayer) {
    // Sets the displayer's sixteen members.
    injectSearchDisplayer(searchDisplayer);
  }

  @Override
  public void inject(SearchModel searchModel) {
    // Sets the model's eleven members.
    injectSearchModel(searchModel);
  }

  @Override
  public void inject(SearchPresenter searchPresenter) {
    // Sets the presenter's twenty-six members.
    injectSearchPresenter(searchPresenter);
  }

  @Override
  public void inject(ItemPreviewPresenter itemPreviewPresenter) {
    // Sets the preview presenter's six members.
    injectItemPreviewPresenter(itemPreviewPresenter);
  }

  /**
   * Writes the members through BaseTormeRoActivity_MembersInjector first and then through
   * ItemFeedActivity_MembersInjector. If any ApplicationComponent call returns null, the
   * NullPointerException stops the sequence and the activity keeps only the fields set before that
   * point.
   */
  private SearchAlertResultsActivity injectSearchAlertResultsActivity(
      SearchAlertResultsActivity instance) {
    // Values read from applicationComponent are fetched anew on each injection and checked against
    // null before being stored.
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
    // These three come from memoized providers, so they are the same objects SearchPresenter and
    // ItemPreviewPresenter receive from this component.
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        instance, feedbackHelperProvider.get());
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
    // Same LocationProvider object that SearchPresenter receives.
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
    // Memoized displayer, built once from Picasso and reused on later injections.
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
    // Switches to the item feed injector. The alert service comes from the memoized provider built
    // over the parent's Retrofit.
    ItemFeedActivity_MembersInjector.injectSearchAlertService(
        instance, provideSearchAlertServiceProvider.get());
    ItemFeedActivity_MembersInjector.injectSearchService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeSearchService(),
            "Cannot return null from a non-@Nullable component method"));
    // Shared AdHelper, so ads state is common with the search screen objects of the same
    // component.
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
    // The location repository is written again through the item feed injector, with its own
    // separate call to exposeLocationRepo().
    ItemFeedActivity_MembersInjector.injectLocationRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
    // Returned for chaining, though the public inject method discards it.
    return instance;
  }

  /**
   * Three members come straight from the parent; the search alert service is the memoized one also
   * given to SearchAlertResultsActivity.
   */
  private SearchAlertsModel injectSearchAlertsModel(SearchAlertsModel instance) {
    SearchAlertsModel_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    SearchAlertsModel_MembersInjector.injectQueryModel(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.queryModel(),
            "Cannot return null from a non-@Nullable component method"));
    SearchAlertsModel_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    SearchAlertsModel_MembersInjector.injectSearchAlertService(
        instance, provideSearchAlertServiceProvider.get());
    return instance;
  }

  /**
   * The activity injected here is the one supplied by BaseTormeRoActivityModule, shared with every
   * other consumer in this component. filterDisplayerFactoryProvider is memoized, so both filter
   * bars and the displayer use one FilterDisplayerProvider.
   */
  private SearchGlobalFilterBar injectSearchGlobalFilterBar(SearchGlobalFilterBar instance) {
    SearchGlobalFilterBar_MembersInjector.injectFilterDisplayerProvider(
        instance, filterDisplayerFactoryProvider.get());
    SearchGlobalFilterBar_MembersInjector.injectActivity(instance, BaseTormeRoActivityProvider.get());
    return instance;
  }

  /**
   * Mirrors the global filter bar: same FilterDisplayerProvider and same activity object.
   */
  private SearchContextFilterBar injectSearchContextFilterBar(SearchContextFilterBar instance) {
    SearchContextFilterBar_MembersInjector.injectFilterDisplayerProvider(
        instance, filterDisplayerFactoryProvider.get());
    SearchContextFilterBar_MembersInjector.injectActivity(instance, BaseTormeRoActivityProvider.get());
    return instance;
  }

  /**
   * Repeats the base activity block used for SearchAlertResultsActivity, in the same order, then
   * adds five SearchActivity members.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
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
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        instance, feedbackHelperProvider.get());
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
    // Memoized permission helper, the same one SearchPresenter gets.
    SearchActivity_MembersInjector.injectPermissionHelper(instance, permissionHelperProvider.get());
    SearchActivity_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    SearchActivity_MembersInjector.injectLocationPrefs(instance, locationPrefsProvider.get());
    // Memoized presenter, so the activity and SearchDisplayer hold the same object.
    SearchActivity_MembersInjector.injectPresenter(instance, searchPresenterProvider.get());
    // Gson is taken from the parent on every injection and null-checked like the other parent
    // values.
    SearchActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeGson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mixes memoized values (AdHelper, play services helper, presenter, activity, navigator) with
   * values fetched from the parent on each call.
   */
  private SearchDisplayer injectSearchDisplayer(SearchDisplayer instance) {
    SearchDisplayer_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    SearchDisplayer_MembersInjector.injectAdHelper(instance, getAdHelperProvider.get());
    SearchDisplayer_MembersInjector.injectImageUtil(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.imageUtil(),
            "Cannot return null from a non-@Nullable component method"));
    SearchDisplayer_MembersInjector.injectPlayServicesHelper(
        instance, playServicesHelperProvider.get());
    SearchDisplayer_MembersInjector.injectPresenter(instance, searchPresenterProvider.get());
    // Same activity object the filter bars and other activity-based providers use.
    SearchDisplayer_MembersInjector.injectActivity(instance, BaseTormeRoActivityProvider.get());
    SearchDisplayer_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    SearchDisplayer_MembersInjector.injectPermissionDialogHelper(
        instance, permissionDialogHelperProvider.get());
    SearchDisplayer_MembersInjector.injectContinuationHelper(
        instance, continuationHelperProvider.get());
    SearchDisplayer_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    // Three Picasso values come from three different ApplicationComponent methods; nothing here
    // requires them to be distinct objects.
    SearchDisplayer_MembersInjector.injectAdsPicasso(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.adsPicasso(),
            "Cannot return null from a non-@Nullable component method"));
    SearchDisplayer_MembersInjector.injectAmazonPicasso(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.amazonPicasso(),
            "Cannot return null from a non-@Nullable component method"));
    SearchDisplayer_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The filter displayer provider is memoized, so it is the one the filter bars hold.
    SearchDisplayer_MembersInjector.injectFilterDisplayerProvider(
        instance, filterDisplayerFactoryProvider.get());
    SearchDisplayer_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each value is set in turn, and a null from the parent leaves the remaining fields unset.
   */
  private SearchModel injectSearchModel(SearchModel instance) {
    SearchModel_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    SearchModel_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    SearchModel_MembersInjector.injectQueryModel(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.queryModel(),
            "Cannot return null from a non-@Nullable component method"));
    SearchModel_MembersInjector.injectAdHelper(instance, getAdHelperProvider.get());
    SearchModel_MembersInjector.injectSearchKeyHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.searchKeyHelper(),
            "Cannot return null from a non-@Nullable component method"));
    SearchModel_MembersInjector.injectSearchService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeSearchService(),
            "Cannot return null from a non-@Nullable component method"));
    // Count helper built over the memoized display, so it reports through the display
    // SearchPresenter also holds.
    SearchModel_MembersInjector.injectResultsCountHelper(
        instance, resultsCountHelperProvider.get());
    SearchModel_MembersInjector.injectVariantHelperWrapper(
        instance, variantHelperWrapperProvider.get());
    // Same FeedItemConverter given to SearchAlertResultsActivity.
    SearchModel_MembersInjector.injectFeedItemConverter(instance, provideFeedItemConverterProvider.get());
    SearchModel_MembersInjector.injectSystemMessageRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.systemMessageRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets twenty-six members. The display, models and helpers come from memoized providers, and the
   * rest are fetched from ApplicationComponent on this call.
   */
  private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
    // Display from the memoized provider that ResultsCountHelper was built with, so presenter and
    // count helper drive one display.
    SearchPresenter_MembersInjector.injectDisplay(instance, searchDisplayProvider.get());
    SearchPresenter_MembersInjector.injectSearchModel(instance, searchModelProvider.get());
    SearchPresenter_MembersInjector.injectSearchAlertsModel(
        instance, searchAlertsModelProvider.get());
    SearchPresenter_MembersInjector.injectPlayServicesHelper(
        instance, playServicesHelperProvider.get());
    SearchPresenter_MembersInjector.injectAdHelper(instance, getAdHelperProvider.get());
    SearchPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    SearchPresenter_MembersInjector.injectActionPathController(
        instance, actionPathControllerProvider.get());
    SearchPresenter_MembersInjector.injectQueryModel(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.queryModel(),
            "Cannot return null from a non-@Nullable component method"));
    SearchPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    SearchPresenter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    SearchPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    SearchPresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    SearchPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    SearchPresenter_MembersInjector.injectPermissionHelper(
        instance, permissionHelperProvider.get());
    SearchPresenter_MembersInjector.injectPaymentHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.paymentHelperProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // Tracker built from the activity and geocodeUtilsProvider, memoized per component.
    SearchPresenter_MembersInjector.injectAppIndexTracker(
        instance, appIndexTrackerProvider.get());
    SearchPresenter_MembersInjector.injectLocationProvider(
        instance, locationProvider.get());
    SearchPresenter_MembersInjector.injectTormeRoUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.tormeRoUtils(),
            "Cannot return null from a non-@Nullable component method"));
    SearchPresenter_MembersInjector.injectUserUtilProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userUtilProvider(),
            "Cannot return null from a non-@Nullable component method"));
    SearchPresenter_MembersInjector.injectAttributionProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.attributionProvider(),
            "Cannot return null from a non-@Nullable component method"));
    SearchPresenter_MembersInjector.injectLocationPrefs(instance, locationPrefsProvider.get());
    SearchPresenter_MembersInjector.injectSystemMessageRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.systemMessageRepository(),
            "Cannot return null from a non-@Nullable component method"));
    // Same GenericDialogDisplayer that the activities receive as their dialog displayer.
    SearchPresenter_MembersInjector.injectDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    SearchPresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    SearchPresenter_MembersInjector.injectLocationRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
    SearchPresenter_MembersInjector.injectApplicationStatusPrefs(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.applicationStatusPrefs(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Six members. Activity controller and navigator are the memoized per-component objects; the
   * other four come straight from the parent.
   */
  private ItemPreviewPresenter injectItemPreviewPresenter(ItemPreviewPresenter instance) {
    ItemPreviewPresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ItemPreviewPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ItemPreviewPresenter_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    ItemPreviewPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    ItemPreviewPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    ItemPreviewPresenter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Setters can be called in any order, and a later call replaces an earlier value. Four of the
   * five inputs must be set before build().
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;
    private AdHelper.AdHelperModule adHelperModule;
    private SearchModule searchModule;
    /**
     * Optional: build() fills it with a new SearchAlertService.Module when the caller leaves it
     * unset.
     */
    private SearchAlertService.Module module;
    private ApplicationComponent applicationComponent;

    /**
     * Private, so instances come only from DaggerSearchComponent.builder().
     */
    private Builder() {}

    /**
     * Checks the required inputs in a fixed order and throws IllegalStateException for the first
     * missing one. If both the ad module and the search module are missing, the message is
     * "com.tormero.android.ads.AdHelper.AdHelperModule must be set", since getCanonicalName() uses
     * a dot for the nested class.
     */
    public SearchComponent build() {
      if (adHelperModule == null) {
        throw new IllegalStateException(
            AdHelper.AdHelperModule.class.getCanonicalName() + " must be set");
      }
      if (baseTormeRoActivityModule == null) {
        throw new IllegalStateException(
            BaseTormeRoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      // The only defaulted input; the other four have no fallback.
      if (module == null) {
        this.module = new SearchAlertService.Module();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() call creates a new component with its own memoized providers, even when the
      // same modules are passed again.
      return new DaggerSearchComponent(this);
    }

    public Builder adHelperModule(AdHelper.AdHelperModule adHelperModule) {
      // A null argument fails here with NullPointerException, not later in build().
      this.adHelperModule = Preconditions.checkNotNull(adHelperModule);
      return this;
    }

    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModule) {
      // Same null rejection as the other setters.
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      // Rejects null at once and returns the builder for chaining.
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder module(SearchAlertService.Module module) {
      // Overrides the default module that build() would otherwise create.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Required parent graph; a null argument is refused immediately.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one ApplicationComponent method to Provider. It keeps no cached value, so each get()
   * calls resourceProvider() again and any sharing comes from the parent.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_resourceProvider
      implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_resourceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      // A null result turns into NullPointerException with the shared component-method message.
      return Preconditions.checkNotNull(
          applicationComponent.resourceProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for geocodeUtils(), read only by the app index tracker factory.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_geocodeUtils
      implements Provider<GeocodeUtils> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_geocodeUtils(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GeocodeUtils get() {
      return Preconditions.checkNotNull(
          applicationComponent.geocodeUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the ads.util FeedbackHelper, distinct from the feedback package type memoized in
   * feedbackHelperProvider.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_adsFeedbackhelper
      implements Provider<FeedbackHelper> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_adsFeedbackhelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FeedbackHelper get() {
      return Preconditions.checkNotNull(
          applicationComponent.adsFeedbackhelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls gateHelper() on each get(), giving the ad factories whatever the parent returns.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_gateHelper
      implements Provider<GateHelper> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_gateHelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GateHelper get() {
      return Preconditions.checkNotNull(
          applicationComponent.gateHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's Retrofit on each get(); the memoized search alert service calls it only
   * once.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_exposeServiceRestAdapter
      implements Provider<Retrofit> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_exposeServiceRestAdapter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeServiceRestAdapter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches Picasso from the parent on every get(), with no local cache.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_picasso
      implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_picasso(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          applicationComponent.picasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to fusedLocationProviderApi() and null-checks the result.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi
      implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.fusedLocationProviderApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter whose only consumer is the LocationProvider factory.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory
      implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(
          applicationComponent.activityScopedObjectsFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Re-queries exposeCurrentUserRepo() on each get() for the navigator, action path and ad
   * factories.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo
      implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeCurrentUserRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to attributionProvider(); it feeds the navigator and ActionPathController factories.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_attributionProvider
      implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_attributionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.attributionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for unseenNotificationManager(), used only by the navigator factory.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager
      implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.unseenNotificationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to eventRouter() and feeds the navigator and AdHelper factories; a null result
   * raises NullPointerException.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_eventRouter
      implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_eventRouter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(
          applicationComponent.eventRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
