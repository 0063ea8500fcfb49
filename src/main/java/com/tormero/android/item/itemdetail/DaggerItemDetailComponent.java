/*
 * Wires the object graph for the item detail screen and injects it into ItemDetailActivity and
 * ItemDetailPresenter. A caller fills the nested Builder with modules and an ApplicationComponent.
 * build() validates them and calls the private constructor, which runs initialize() to connect
 * every Provider field to its factory and to the providers that factory needs. No dependency is
 * created until an inject method calls get(). Module-built values are wrapped in DoubleCheck, so
 * one component gives the activity and the presenter the same instances. Application-wide values
 * come from ApplicationComponent, either through small delegating Provider classes or by direct
 * calls, and each is checked for null.
 */
package com.tormero.android.item.itemdetail;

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
import com.tormero.android.ads.service.AdService;
import com.tormero.android.ads.util.AdLifeCycleManagerProvider;
import com.tormero.android.ads.util.AdQueryManager;
import com.tormero.android.ads.util.FeedbackHelper;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.autos.AutoServiceModel;
import com.tormero.android.autos.AutoServiceModule;
import com.tormero.android.autos.AutoServiceModule_ProvideAutoServiceModelFactory;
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
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.ScreenshotHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.item.data.ClickToCallModel_Module_ProvideClickToCallModelFactory;
import com.tormero.android.item.data.ItemDetailModel;
import com.tormero.android.item.service.ClickToCallService;
import com.tormero.android.item.service.ClickToCallService_Module_ProvideClickToCallServiceFactory;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.AutoService;
import com.tormero.android.network.MessagingService;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.network.UserService;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.search.SearchContinuationHelper;
import com.tormero.android.service.ServiceController;
import com.tormero.android.tracker.GoogleAppIndexTracker;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.FeedItemConverter;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.WebBrowserUtils;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Instances come only from Builder.build(), because the constructor is private. The DoubleCheck
 * caches live in the instance, so two components built from one Builder hold separate
 * ActivityController, Navigator, AdHelper, ItemDetailModel and other cached objects.
 */
public final class DaggerItemDetailComponent implements ItemDetailComponent {
  /**
   * Kept after initialize() because injectItemDetailActivity and injectItemDetailPresenter call
   * its accessors directly on every run, instead of going through the delegating provider fields
   * below.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Each Provider field is assigned exactly once, in initialize(). Fields wrapped in DoubleCheck
   * build their value on the first get() and return that same object afterwards. The others are
   * Component* delegates that ask applicationComponent again on every get().
   */
  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Root of the activity-bound objects: ActivityController, ServiceController, the feedback
   * helper, LocationProvider, GoogleAppIndexTracker and ScreenshotHelper all take this provider.
   * Because it is cached, every one of them receives the same BaseTormeRoActivity.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  /**
   * Written fully qualified because the simple name FeedbackHelper is imported from the ads.util
   * package. This field and adsFeedbackhelperProvider hold two different types that share a simple
   * name.
   */
  private Provider<com.tormero.android.feedback.FeedbackHelper> feedbackHelperProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<BundleWrapper> bundleWrapperProvider;

  private Provider<ItemService> itemServiceProvider;

  private Provider<AdService> exposeAdServiceProvider;

  private Provider<UserRelationService> userRelationServiceProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<GateHelper> gateHelperProvider;

  private Provider<ItemCache> itemCacheProvider;

  private Provider<AdAdapterProvider> adAdapterProvider;

  private Provider<AdTimeOutHelper> adTimeOutHelperProvider;

  private Provider<AdQueryManager> adQueryManagerProvider;

  /**
   * The ads.util FeedbackHelper, taken from applicationComponent. Its only consumer is the
   * AdHelper factory.
   */
  private Provider<FeedbackHelper> adsFeedbackhelperProvider;

  private Provider<ActionPathController> actionPathControllerProvider;

  private Provider<AdLifeCycleManagerProvider> adLifeCycleManagerProvider;

  private Provider<WebBrowserUtils> webBrowserUtilsProvider;

  private Provider<AdHelper> getAdHelperProvider;

  private Provider<FeedItemConverter> provideFeedItemConverterProvider;

  private Provider<LocationRepository> exposeLocationRepoProvider;

  /**
   * One cached ItemDetailModel per component. The same object goes to the activity and to the
   * presenter, so state either one puts into the model is visible to the other.
   */
  private Provider<ItemDetailModel> itemModelProvider;

  private Provider<AutoService> autoServiceProvider;

  private Provider<AutoServiceModel> provideAutoServiceModelProvider;

  private Provider<SearchContinuationHelper> continuationHelperProvider;

  private Provider<TormeRoApplication> appProvider;

  private Provider<GeocodeUtils> geocodeUtilsProvider;

  private Provider<GoogleAppIndexTracker> googleAppIndexTrackerProvider;

  /**
   * Its only consumer is the ClickToCallService factory. The Retrofit instance is requested from
   * applicationComponent only when the click-to-call service is first built.
   */
  private Provider<Retrofit> exposeServiceRestAdapterProvider;

  private Provider<ClickToCallService> provideClickToCallServiceProvider;

  private Provider<NetworkUtils> networkUtilsProvider;

  private Provider<MessagingService> messagingServiceProvider;

  private Provider<ClickToCallModel> provideClickToCallModelProvider;

  private Provider<ScreenshotHelper> screenshotHelperProvider;

  private Provider<Picasso> picassoProvider;

  /**
   * Reached only from Builder.build(), after required modules are checked and defaults are filled
   * in. The field is set here because initialize() uses its own parameter copy, while the inject
   * methods read the field later.
   */
  private DaggerItemDetailComponent(
      ItemDetailModule itemDetailModuleParam,
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      AdHelper.AdHelperModule adHelperModuleParam,
      ClickToCallModel.Module clickToCallModelModule,
      ClickToCallService.Module clickToCallServiceModule,
      AutoServiceModule autoServiceModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(
        itemDetailModuleParam,
        baseTormeRoActivityModuleParam,
        adHelperModuleParam,
        clickToCallModelModule,
        clickToCallServiceModule,
        autoServiceModuleParam,
        applicationComponentParam);
  }

  /**
   * Each call returns a fresh Builder with no modules set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments run in dependency order. Java passes a field's current value, so each provider
   * must be assigned before any factory that takes it. Moving an assignment below its first use
   * would hand that factory null. For example, picassoProvider is set before the dialog displayer
   * and ad adapter factories that use it. No get() runs here, so building the component creates
   * none of the dependencies.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ItemDetailModule itemDetailModuleParam,
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final AdHelper.AdHelperModule adHelperModuleParam,
      final ClickToCallModel.Module clickToCallModelModule,
      final ClickToCallService.Module clickToCallServiceModule,
      final AutoServiceModule autoServiceModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Assigned first because four later factories take it. DoubleCheck makes the module's activity
    // factory run once per component.
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));
    // ActivityController is derived from the cached activity. Because it is cached too, the base
    // activity slot, the ItemDetailActivity slot, the presenter and the Navigator,
    // ActionPathController and AutoServiceModel factories all share one controller.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // The four application-level providers below are not cached here. Caching happens in the
    // DoubleCheck-wrapped consumers, so each of them calls applicationComponent once, when the
    // consumer is first built.
    this.eventRouterProvider = new ComponentEventRouterProvider(applicationComponentParam);
    this.unseenNotificationManagerProvider =
        new ComponentUnseenNotificationCountManagerProvider(applicationComponentParam);
    this.attributionProvider = new ComponentAttributionProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider =
        new ComponentCurrentUserRepositoryProvider(applicationComponentParam);
    // Navigator needs activityControllerProvider and the four application-level providers above,
    // which is why they are assigned first. Navigator in turn feeds ActionPathController and
    // AdHelper.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                eventRouterProvider,
                unseenNotificationManagerProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));
    // Produces the feedback.FeedbackHelper type from the activity. It is used only for
    // BaseTormeRoActivity injection.
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.activityScopedObjectsFactoryProvider =
        new ComponentActivityScopedObjectsFactoryProvider(applicationComponentParam);
    this.fusedLocationProviderApiProvider =
        new ComponentFusedLocationProviderApiProvider(applicationComponentParam);
    // Built through LocationProvider_Factory instead of a module method, from the activity, the
    // scoped-objects factory and the fused location API, which are all assigned just above.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
    // Must come before the three factories that take it: the dialog displayer, the ad adapter and
    // AdHelper.
    this.picassoProvider = new ComponentPicassoProvider(applicationComponentParam);
    // The GenericDialogDisplayer is cached, so the base activity slot, the ItemDetailActivity slot
    // and the presenter all receive one instance.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
    // The BundleWrapper is shared by the ItemDetailModel and AutoServiceModel factories. Both
    // models therefore read from the same wrapper object.
    this.bundleWrapperProvider =
        DoubleCheck.provider(ItemDetailModule_BundleWrapperProviderFactory.create(itemDetailModuleParam));
    // The application services below feed only ItemDetailModel, except that gate helper and
    // resource provider also feed the ad classes.
    this.itemServiceProvider = new ComponentItemServiceProvider(applicationComponentParam);
    this.exposeAdServiceProvider = new ComponentAdServiceProvider(applicationComponentParam);
    this.userRelationServiceProvider =
        new ComponentUserRelationServiceProvider(applicationComponentParam);
    this.userServiceProvider = new ComponentUserServiceProvider(applicationComponentParam);
    this.resourceProvider = new ComponentResourceProvider(applicationComponentParam);
    this.gateHelperProvider = new ComponentGateHelperProvider(applicationComponentParam);
    this.itemCacheProvider = new ComponentItemCacheProvider(applicationComponentParam);
    // The ad adapter depends on the gate helper and Picasso, so those two providers must already
    // be assigned.
    this.adAdapterProvider =
        DoubleCheck.provider(
            AdHelper_AdHelperModule_AdAdapterProviderFactory.create(
                adHelperModuleParam, gateHelperProvider, picassoProvider));
    // The timeout helper and query manager are built from adHelperModuleParam alone. Each is
    // cached for use by AdHelper.
    this.adTimeOutHelperProvider =
        DoubleCheck.provider(AdHelper_AdHelperModule_AdTimeOutHelperFactory.create(adHelperModuleParam));
    this.adQueryManagerProvider =
        DoubleCheck.provider(AdHelper_AdHelperModule_AdQueryManagerFactory.create(adHelperModuleParam));
    this.adsFeedbackhelperProvider = new ComponentAdsFeedbackHelperProvider(applicationComponentParam);
    // Needs navigatorProvider, so this assignment has to stay after the Navigator assignment.
    this.actionPathControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActionPathControllerFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                navigatorProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));
    this.adLifeCycleManagerProvider =
        DoubleCheck.provider(
            AdHelper_AdHelperModule_AdLifeCycleManagerProviderFactory.create(adHelperModuleParam));
    // WebBrowserUtils is cached. The instance inside AdHelper is the same one injected into the
    // presenter.
    this.webBrowserUtilsProvider =
        DoubleCheck.provider(AdHelper_AdHelperModule_WebBrowserUtilsFactory.create(adHelperModuleParam));
    // AdHelper combines thirteen providers, and it sits at the end of the longest chain in this
    // component: AdHelper, then ActionPathController, then Navigator, then ActivityController,
    // then the activity. It must be assigned after all of them. The cached AdHelper reaches the
    // activity, the presenter and ItemDetailModel.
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
    // The FeedItemConverter is built from the item detail module. Its only use is the
    // ItemDetailModel factory.
    this.provideFeedItemConverterProvider =
        DoubleCheck.provider(ItemDetailModule_ProvideFeedItemConverterFactory.create(itemDetailModuleParam));
    this.exposeLocationRepoProvider = new ComponentLocationRepositoryProvider(applicationComponentParam);
    // ItemDetailModel takes eleven providers and the module. It must follow getAdHelperProvider,
    // provideFeedItemConverterProvider and exposeLocationRepoProvider. Its first get() can cause
    // the whole ad chain to be built.
    this.itemModelProvider =
        DoubleCheck.provider(
            ItemDetailModule_ItemModelProviderFactory.create(
                itemDetailModuleParam,
                bundleWrapperProvider,
                itemServiceProvider,
                exposeAdServiceProvider,
                userRelationServiceProvider,
                userServiceProvider,
                resourceProvider,
                gateHelperProvider,
                itemCacheProvider,
                getAdHelperProvider,
                provideFeedItemConverterProvider,
                exposeLocationRepoProvider));
    this.autoServiceProvider = new ComponentAutoServiceProvider(applicationComponentParam);
    // Uses autoServiceModuleParam, which may be the default module made in build(). It shares the
    // cached BundleWrapper and ActivityController with the rest of the graph.
    this.provideAutoServiceModelProvider =
        DoubleCheck.provider(
            AutoServiceModule_ProvideAutoServiceModelFactory.create(
                autoServiceModuleParam,
                bundleWrapperProvider,
                autoServiceProvider,
                activityControllerProvider,
                exposeCurrentUserRepoProvider));
    // The continuation helper is built from the module alone and is injected only into the
    // activity.
    this.continuationHelperProvider =
        DoubleCheck.provider(ItemDetailModule_ContinuationHelperFactory.create(itemDetailModuleParam));
    this.appProvider = new ComponentAppProvider(applicationComponentParam);
    this.geocodeUtilsProvider = new ComponentGeocodeUtilsProvider(applicationComponentParam);
    // Takes the cached activity plus the app and geocode utilities from applicationComponent. Its
    // only consumer is the presenter.
    this.googleAppIndexTrackerProvider =
        DoubleCheck.provider(
            ItemDetailModule_GoogleAppIndexTrackerProviderFactory.create(
                itemDetailModuleParam,
            	BaseTormeRoActivityProvider,
            	appProvider,
            	geocodeUtilsProvider));
    this.exposeServiceRestAdapterProvider =
        new ComponentRetrofitProvider(applicationComponentParam);
    // Because this is cached, the Retrofit delegate is called once per component, when the
    // click-to-call service is first needed.
    this.provideClickToCallServiceProvider =
        DoubleCheck.provider(
            ClickToCallService_Module_ProvideClickToCallServiceFactory.create(
                clickToCallServiceModule,
                exposeServiceRestAdapterProvider));
    this.networkUtilsProvider = new ComponentNetworkUtilsProvider(applicationComponentParam);
    this.messagingServiceProvider = new ComponentMessagingServiceProvider(applicationComponentParam);
    // Its only consumer is the presenter. The first get() builds the service (and reads Retrofit),
    // then asks applicationComponent for network utils and the messaging service.
    this.provideClickToCallModelProvider =
        DoubleCheck.provider(
            ClickToCallModel_Module_ProvideClickToCallModelFactory.create(
                clickToCallModelModule,
                provideClickToCallServiceProvider,
                networkUtilsProvider,
                messagingServiceProvider));
    // The ScreenshotHelper depends only on the cached activity. It is injected into the presenter
    // alone.
    this.screenshotHelperProvider =
        DoubleCheck.provider(
            ItemDetailModule_ScreenshotHelperFactory.create(
                itemDetailModuleParam,
            	BaseTormeRoActivityProvider));
  }

  /**
   * Entry point declared by ItemDetailComponent. The private method's return value is ignored
   * here.
   */
  @Override
  public void inject(ItemDetailActivity itemDetailActivity) {
    injectItemDetailActivity(itemDetailActivity);
  }

  /**
   * Entry point for the presenter. The presenter and the activity can be injected in either order
   * and still receive the same cached objects.
   */
  @Override
  public void inject(ItemDetailPresenter itemDetailPresenter) {
    injectItemDetailPresenter(itemDetailPresenter);
  }

  /**
   * Fills the BaseTormeRoActivity members first, then the ItemDetailActivity ones, through their
   * MembersInjector helpers. Values read from applicationComponent are fetched fresh on each call.
   * If one of them is null, checkNotNull throws a NullPointerException carrying the message shown.
   * At that point the members already injected stay set and the later ones are never assigned.
   */
  private ItemDetailActivity injectItemDetailActivity(ItemDetailActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    // The first Navigator get() calls the event router, unseen count, attribution and current user
    // delegates once each to build it.
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    // LocationProvider has no other consumer, so it is created here on first injection.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    ItemDetailActivity_MembersInjector.injectItemDetailModel(instance, itemModelProvider.get());
    ItemDetailActivity_MembersInjector.injectAutoServiceModel(instance, provideAutoServiceModelProvider.get());
    ItemDetailActivity_MembersInjector.injectDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    ItemDetailActivity_MembersInjector.injectImageUtil(instance, Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
    ItemDetailActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    ItemDetailActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    ItemDetailActivity_MembersInjector.injectAdHelper(instance, getAdHelperProvider.get());
    ItemDetailActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    ItemDetailActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    ItemDetailActivity_MembersInjector.injectContinuationHelper(instance, continuationHelperProvider.get());
    ItemDetailActivity_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    ItemDetailActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    ItemDetailActivity_MembersInjector.injectAdsPicasso(instance, Preconditions.checkNotNull(applicationComponent.adsPicasso(), "Cannot return null from a non-@Nullable component method"));
    ItemDetailActivity_MembersInjector.injectAmazonPicasso(instance, Preconditions.checkNotNull(applicationComponent.amazonPicasso(), "Cannot return null from a non-@Nullable component method"));
    ItemDetailActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Whichever of the two inject methods runs first creates the shared cached objects:
   * ActivityController, Navigator, ItemDetailModel, GenericDialogDisplayer, AdHelper and
   * AutoServiceModel. The later call reuses them.
   */
  private ItemDetailPresenter injectItemDetailPresenter(ItemDetailPresenter instance) {
    ItemDetailPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    ItemDetailPresenter_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    ItemDetailPresenter_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    ItemDetailPresenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    // The app index tracker is created on this first get(). If the activity was not injected
    // earlier, this call also builds the BaseTormeRoActivity.
    ItemDetailPresenter_MembersInjector.injectGoogleAppIndexTracker(instance, googleAppIndexTrackerProvider.get());
    ItemDetailPresenter_MembersInjector.injectItemDetailModel(instance, itemModelProvider.get());
    ItemDetailPresenter_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    ItemDetailPresenter_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    ItemDetailPresenter_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    ItemDetailPresenter_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    // The click-to-call chain is first built here: service, then Retrofit, then the model with
    // network utils and messaging service.
    ItemDetailPresenter_MembersInjector.injectClickToCallModel(instance, provideClickToCallModelProvider.get());
    ItemDetailPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    ItemDetailPresenter_MembersInjector.injectScreenshotHelper(instance, screenshotHelperProvider.get());
    ItemDetailPresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    // The same WebBrowserUtils instance that was passed into AdHelper.
    ItemDetailPresenter_MembersInjector.injectWebBrowserUtils(instance, webBrowserUtilsProvider.get());
    ItemDetailPresenter_MembersInjector.injectItemViewMyOffersService(instance, Preconditions.checkNotNull(applicationComponent.itemViewMyOffersService(), "Cannot return null from a non-@Nullable component method"));
    ItemDetailPresenter_MembersInjector.injectAutoServiceModel(instance, provideAutoServiceModelProvider.get());
    ItemDetailPresenter_MembersInjector.injectPaymentSharedUserPrefs(instance, Preconditions.checkNotNull(applicationComponent.paymentSharedUserPrefsProvider(), "Cannot return null from a non-@Nullable component method"));
    ItemDetailPresenter_MembersInjector.injectFbEventHelper(instance, Preconditions.checkNotNull(applicationComponent.fbEventHelper(), "Cannot return null from a non-@Nullable component method"));
    ItemDetailPresenter_MembersInjector.injectAdHelper(instance, getAdHelperProvider.get());
    return instance;
  }

  /**
   * Collects module instances before construction. Setters reject null right away, and build()
   * fails on missing required modules. The three optional modules are filled with defaults.
   */
  public static final class Builder {
    private ItemDetailModule itemDetailModule;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private AdHelper.AdHelperModule adHelperModule;

    private ClickToCallModel.Module clickToCallModelModule;

    private ClickToCallService.Module clickToCallServiceModule;

    private AutoServiceModule autoServiceModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException when given null. Calling a setter again replaces
     * the earlier value. Each setter returns this so calls can be chained.
     */
    public Builder itemDetailModule(ItemDetailModule itemDetailModule) {
      this.itemDetailModule = Preconditions.checkNotNull(itemDetailModule);
      return this;
    }

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder adHelperModule(AdHelper.AdHelperModule adHelperModule) {
      this.adHelperModule = Preconditions.checkNotNull(adHelperModule);
      return this;
    }

    /**
     * Two overloads share the name module, and Java picks between them by the argument's static
     * type. A bare module(null) does not compile because the call is ambiguous between the two
     * module types.
     */
    public Builder module(ClickToCallModel.Module clickToCallModelModule) {
      this.clickToCallModelModule = Preconditions.checkNotNull(clickToCallModelModule);
      return this;
    }

    public Builder module(ClickToCallService.Module clickToCallServiceModule) {
      this.clickToCallServiceModule = Preconditions.checkNotNull(clickToCallServiceModule);
      return this;
    }

    public Builder autoServiceModule(AutoServiceModule autoServiceModule) {
      this.autoServiceModule = Preconditions.checkNotNull(autoServiceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Required modules are checked in order, and only the first missing one is reported. For
     * example, a Builder with nothing set throws IllegalStateException with
     * "com.tormero.android.item.itemdetail.ItemDetailModule must be set". Defaults are written
     * back into the builder fields, so a second build() reuses those module objects but creates
     * fresh cached providers.
     */
    public ItemDetailComponent build() {
      if (itemDetailModule == null) {
        throw new IllegalStateException(ItemDetailModule.class.getCanonicalName() + " must be set");
      }
      if (baseTormeRoActivityModule == null) {
        throw new IllegalStateException(BaseTormeRoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (adHelperModule == null) {
        throw new IllegalStateException(AdHelper.AdHelperModule.class.getCanonicalName() + " must be set");
      }
      // The click-to-call model module, click-to-call service module and auto service module are
      // optional. A default instance is created for each one left unset.
      if (clickToCallModelModule == null) {
        clickToCallModelModule = new ClickToCallModel.Module();
      }
      if (clickToCallServiceModule == null) {
        clickToCallServiceModule = new ClickToCallService.Module();
      }
      if (autoServiceModule == null) {
        autoServiceModule = new AutoServiceModule();
      }
      // This check runs after the defaults are assigned. When applicationComponent is missing, the
      // builder has already received default modules before the exception is thrown.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Argument order must match the constructor's parameter order. The two click-to-call modules
      // are told apart only by their types.
      return new DaggerItemDetailComponent(itemDetailModule, baseTormeRoActivityModule, adHelperModule,
          clickToCallModelModule, clickToCallServiceModule, autoServiceModule, applicationComponent);
    }
  }

  /**
   * Delegate with no cache: each get() asks applicationComponent and throws a NullPointerException
   * if the result is null. Its only consumer is the ClickToCallModel factory.
   */
  private static class ComponentMessagingServiceProvider implements Provider<MessagingService> {
    private final ApplicationComponent applicationComponent;

    ComponentMessagingServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MessagingService get() {
      return Preconditions.checkNotNull(applicationComponent.messagingService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the ClickToCallModel factory. Activity injection reads networkUtils() straight from
   * applicationComponent instead of using this delegate.
   */
  private static class ComponentNetworkUtilsProvider implements Provider<NetworkUtils> {
    private final ApplicationComponent applicationComponent;

    ComponentNetworkUtilsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkUtils get() {
      return Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the cached ClickToCallService factory, so in practice it runs at most once per
   * component.
   */
  private static class ComponentRetrofitProvider implements Provider<Retrofit> {
    private final ApplicationComponent applicationComponent;

    ComponentRetrofitProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(applicationComponent.exposeServiceRestAdapter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the GoogleAppIndexTracker factory. The activity's geocode utils member is filled
   * by a direct applicationComponent call.
   */
  private static class ComponentGeocodeUtilsProvider implements Provider<GeocodeUtils> {
    private final ApplicationComponent applicationComponent;

    ComponentGeocodeUtilsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GeocodeUtils get() {
      return Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the application object to the app index tracker factory.
   */
  private static class ComponentAppProvider implements Provider<TormeRoApplication> {
    private final ApplicationComponent applicationComponent;

    ComponentAppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TormeRoApplication get() {
      return Preconditions.checkNotNull(applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives AutoService to the AutoServiceModel factory.
   */
  private static class ComponentAutoServiceProvider implements Provider<AutoService> {
    private final ApplicationComponent applicationComponent;

    ComponentAutoServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AutoService get() {
      return Preconditions.checkNotNull(applicationComponent.autoService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the location repository to ItemDetailModel. The base activity member is filled
   * directly.
   */
  private static class ComponentLocationRepositoryProvider implements Provider<LocationRepository> {
    private final ApplicationComponent applicationComponent;

    ComponentLocationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LocationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the ads.util FeedbackHelper, not the feedback.FeedbackHelper made by the activity
   * module. It is used only for AdHelper.
   */
  private static class ComponentAdsFeedbackHelperProvider implements Provider<FeedbackHelper> {
    private final ApplicationComponent applicationComponent;

    ComponentAdsFeedbackHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FeedbackHelper get() {
      return Preconditions.checkNotNull(applicationComponent.adsFeedbackhelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives the item cache to the ItemDetailModel factory.
   */
  private static class ComponentItemCacheProvider implements Provider<ItemCache> {
    private final ApplicationComponent applicationComponent;

    ComponentItemCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ItemCache get() {
      return Preconditions.checkNotNull(applicationComponent.itemCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the ad adapter, AdHelper and ItemDetailModel factories. Each one may call it once when
   * it is first built.
   */
  private static class ComponentGateHelperProvider implements Provider<GateHelper> {
    private final ApplicationComponent applicationComponent;

    ComponentGateHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GateHelper get() {
      return Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the AdHelper and ItemDetailModel factories.
   */
  private static class ComponentResourceProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ComponentResourceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The user service delegate below and the three that follow it, ending at the item service
   * delegate, feed only the ItemDetailModel factory.
   */
  private static class ComponentUserServiceProvider implements Provider<UserService> {
    private final ApplicationComponent applicationComponent;

    ComponentUserServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNull(applicationComponent.userService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ComponentUserRelationServiceProvider implements Provider<UserRelationService> {
    private final ApplicationComponent applicationComponent;

    ComponentUserRelationServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRelationService get() {
      return Preconditions.checkNotNull(applicationComponent.userRelationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ComponentAdServiceProvider implements Provider<AdService> {
    private final ApplicationComponent applicationComponent;

    ComponentAdServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AdService get() {
      return Preconditions.checkNotNull(applicationComponent.exposeAdService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ComponentItemServiceProvider implements Provider<ItemService> {
    private final ApplicationComponent applicationComponent;

    ComponentItemServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ItemService get() {
      return Preconditions.checkNotNull(applicationComponent.itemService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by up to three cached factories: the dialog displayer, the ad adapter and AdHelper.
   * applicationComponent.picasso() can therefore be called several times, in addition to the
   * direct calls during activity injection.
   */
  private static class ComponentPicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    ComponentPicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the fused location API to LocationProvider only.
   */
  private static class ComponentFusedLocationProviderApiProvider implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    ComponentFusedLocationProviderApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(applicationComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the scoped-objects factory to LocationProvider only.
   */
  private static class ComponentActivityScopedObjectsFactoryProvider implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    ComponentActivityScopedObjectsFactoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(applicationComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the Navigator, ActionPathController, AdHelper and AutoServiceModel factories.
   */
  private static class ComponentCurrentUserRepositoryProvider implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    ComponentCurrentUserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the Navigator and ActionPathController factories.
   */
  private static class ComponentAttributionProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    ComponentAttributionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the Navigator factory.
   */
  private static class ComponentUnseenNotificationCountManagerProvider implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    ComponentUnseenNotificationCountManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the Navigator and AdHelper factories. The inject methods call eventRouter() directly
   * instead of using this delegate.
   */
  private static class ComponentEventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    ComponentEventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
