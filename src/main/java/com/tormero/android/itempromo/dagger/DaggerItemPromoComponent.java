/*
 * Wires dependency injection for a group of item promotion, subscription and sell-faster screens.
 * It fills their fields from three sources that a caller supplies through the builder. Values that
 * belong to the whole application are asked from ApplicationComponent each time they are needed.
 * Activity-level values, such as the activity controller, navigator and item promotion model, are
 * created lazily from the two modules and then kept for the life of this component. A caller
 * builds one instance with builder(), setting both modules and the application component before
 * build(), then hands each screen, presenter, adapter or view model to the matching inject
 * overload, so every object injected through that one instance shares the kept values.
 */
package com.tormero.android.itempromo.dagger;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_FeedbackHelperProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_NavigatorFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ServiceControllerFactory;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.itempromo.ItemPromoActivity;
import com.tormero.android.itempromo.ItemPromoActivity_MembersInjector;
import com.tormero.android.itempromo.PromotedItemSoldCongratulationsActivity;
import com.tormero.android.itempromo.PromotedItemSoldCongratulationsActivity_MembersInjector;
import com.tormero.android.itempromo.SubscriptionPurchaseActivity;
import com.tormero.android.itempromo.SubscriptionPurchaseActivity_MembersInjector;
import com.tormero.android.itempromo.SubscriptionSwapActivity;
import com.tormero.android.itempromo.SubscriptionSwapActivity_MembersInjector;
import com.tormero.android.itempromo.UnsoldItemsAdapter;
import com.tormero.android.itempromo.UnsoldItemsAdapter_MembersInjector;
import com.tormero.android.itempromo.helper.ItemPromoDTOExtractor;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.itempromo.model.ItemPromoModel;
import com.tormero.android.itempromo.network.ItemPromoService;
import com.tormero.android.itempromo.presenter.ItemPromoSimplifiedPresenter;
import com.tormero.android.itempromo.presenter.ItemPromoSimplifiedPresenter_MembersInjector;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.ItemViewService;
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.sellfaster.SellFasterActivity;
import com.tormero.android.sellfaster.SellFasterViewModel;
import com.tormero.android.sellfaster.SellFasterViewModel_MembersInjector;
import com.tormero.android.sellfaster.dao.SellFasterModel;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ItemPromoComponent by turning each inject overload into a fixed sequence of
 * members-injector calls on the target. State lives in two kinds of fields. One is the Provider
 * fields, filled once in initialize and then only read. The other is the application component
 * reference, which the inject methods query directly for values each target needs once.
 */
public final class DaggerItemPromoComponent implements ItemPromoComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() obtains the activity from BaseTormeRoActivityModule
   * and every later get() on this component returns that same object. The activity controller,
   * service controller, feedback helper, location provider, presenter and view model all end up
   * holding it.
   */
  private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  /**
   * Memoized like the activity; injected into the base field of every activity type here, into the
   * presenter and into the view model, so all of them share one controller per component.
   */
  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  /**
   * This bridge and the next three feed only the navigator factory. Inject methods that need an
   * event router, attribution provider or current user repository call applicationComponent
   * directly instead of going through these fields.
   */
  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  /**
   * Memoized; the same Navigator lands in the base field of each activity and also in the separate
   * navigator field of SubscriptionSwapActivity.
   */
  private Provider<Navigator> navigatorProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  /**
   * Memoized LocationProvider, built from the activity, the activity scoped objects factory and
   * the fused location API on its first get(); each activity injected later by this component
   * receives that same object.
   */
  private Provider<LocationProvider> locationProvider;

  private Provider<Picasso> picassoProvider;

  /**
   * Memoized; shared by the base field of each activity, the presenter and the own dialog fields
   * of the purchase and swap activities.
   */
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<BundleWrapper> bundleWrapperProvider;

  private Provider<ImageUtil> imageUtilProvider;

  private Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;

  private Provider<ItemCache> itemCacheProvider;

  /**
   * Memoized per component, so an ItemPromoActivity and an ItemPromoSimplifiedPresenter injected
   * by the same component receive one shared ItemPromoModel; state one sets on the model is
   * visible to the other.
   */
  private Provider<ItemPromoModel> provideItemPromoModelProvider;

  private Provider<ItemPromoDTOExtractor> itemPromoDTOExtractorProvider;

  private Provider<ItemViewService> itemViewServiceProvider;

  private Provider<ItemPromoService> itemPromoServiceProvider;

  private Provider<GlobalSubscriptionHelper> globalSubscriptionHelperProvider;

  private Provider<GateHelper> gateHelperProvider;

  /**
   * Memoized SellFasterModel whose first creation pulls five application-level services through
   * bridges; only the SellFasterViewModel injection reads it.
   */
  private Provider<SellFasterModel> provideSellFasterModelProvider;

  /**
   * String produced by ItemPromoModule, computed on first use and then reused; it is passed as the
   * last argument of the view model initializer.
   */
  private Provider<String> providesSourceForAnalyticsProvider;

  /**
   * Queried directly by the inject methods for application-level values; each such read is
   * null-checked at the point of use and nothing is cached from it.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module or application component; none of the three parameters can be null here.
   */
  private DaggerItemPromoComponent(ItemPromoModule itemPromoModuleParam,
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam, ApplicationComponent applicationComponentParam) {
    // Stored before initialize runs; initialize reads its own parameters, and this field serves
    // the inject methods afterwards.
    this.applicationComponent = applicationComponentParam;
    initialize(itemPromoModuleParam, baseTormeRoActivityModuleParam, applicationComponentParam);
  }

  /**
   * Returns a fresh builder on each call, so builder state is never shared between components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns each of the 26 provider fields exactly once; after the constructor returns, these
   * fields are never reassigned, so every memoized value lives exactly as long as this component.
   */
  private void initialize(final ItemPromoModule itemPromoModuleParam,
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Fields are assigned in dependency order. Each provider must be set before any factory that
    // takes it as an argument; passing a field that is still null would hand null to that factory.
    // For example, baseTormeRoActivityProvider must come first because the activity controller,
    // service controller, feedback helper and location provider all read it. Nothing is
    // constructed here; DoubleCheck defers creation until the first get().
    this.baseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
    // The activity controller and the service controller, created on the next line, both receive
    // the same single BaseTormeRoActivity held by this component.
    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    // The bridge providers created here and below wrap the application component parameter and
    // call it on every get(); they add no caching of their own.
    this.eventRouterProvider = new EventRouterProvider(applicationComponentParam);
    this.unseenNotificationManagerProvider = new UnseenNotificationCountManagerProvider(applicationComponentParam);
    this.attributionProvider = new AttributionProviderProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider = new CurrentUserRepositoryProvider(applicationComponentParam);
    // The navigator factory captures the activity controller memo, so the first navigator get()
    // also creates the controller and, through it, the activity. The four bridges passed with it
    // are all assigned on the lines just above.
    this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider, attributionProvider, exposeCurrentUserRepoProvider));
    // Uses the same activity memo as the controllers, so the feedback helper is tied to the one
    // activity this component was built with.
    this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    this.activityScopedObjectsFactoryProvider = new ActivityScopedObjectsFactoryProvider(applicationComponentParam);
    this.fusedLocationProviderApiProvider = new FusedLocationProviderApiProvider(applicationComponentParam);
    // Both application-level arguments come from bridges assigned just above. The factory itself
    // runs only on the first injected activity, and all later injections reuse its result.
    this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(baseTormeRoActivityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
    this.picassoProvider = new PicassoProvider(applicationComponentParam);
    // Picasso is fetched from the application component only when the displayer is first built,
    // not when this line runs.
    this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
    // BundleWrapper comes only from ItemPromoModule, and its only reader is the item promotion
    // model factory below.
    this.bundleWrapperProvider = DoubleCheck.provider(ItemPromoModule_BundleWrapperProviderFactory.create(itemPromoModuleParam));
    this.imageUtilProvider = new ImageUtilProvider(applicationComponentParam);
    this.itemPromoGlobalHelperProvider = new ItemPromoGlobalHelperProvider(applicationComponentParam);
    this.itemCacheProvider = new ItemCacheProvider(applicationComponentParam);
    // Every argument here, bundleWrapperProvider, imageUtilProvider, itemPromoGlobalHelperProvider
    // and itemCacheProvider, is assigned on an earlier line, so the factory never captures a null
    // provider.
    this.provideItemPromoModelProvider = DoubleCheck.provider(ItemPromoModule_ProvideItemPromoModelFactory.create(itemPromoModuleParam, bundleWrapperProvider, imageUtilProvider, itemPromoGlobalHelperProvider, itemCacheProvider));
    // The extractor needs only the module; one instance is shared by the presenter and
    // SubscriptionPurchaseActivity.
    this.itemPromoDTOExtractorProvider = DoubleCheck.provider(ItemPromoModule_ItemPromoDTOExtractorFactory.create(itemPromoModuleParam));
    this.itemViewServiceProvider = new ItemViewServiceProvider(applicationComponentParam);
    this.itemPromoServiceProvider = new ItemPromoServiceProvider(applicationComponentParam);
    this.globalSubscriptionHelperProvider = new GlobalSubscriptionHelperProvider(applicationComponentParam);
    this.gateHelperProvider = new GateHelperProvider(applicationComponentParam);
    // Five bridges feed this factory. The item cache bridge is also captured by the promotion
    // model factory, but since bridges do not cache, each factory calls the application component
    // separately when it is first built.
    this.provideSellFasterModelProvider = DoubleCheck.provider(ItemPromoModule_ProvideSellFasterModelFactory.create(itemPromoModuleParam, itemViewServiceProvider, itemCacheProvider, itemPromoServiceProvider, globalSubscriptionHelperProvider, gateHelperProvider));
    // Last assignment; nothing reads this provider until a SellFasterViewModel is injected.
    this.providesSourceForAnalyticsProvider = DoubleCheck.provider(ItemPromoModule_ProvidesSourceForAnalyticsFactory.create(itemPromoModuleParam));
  }

  /**
   * Each overload delegates to a private helper and discards its return value. Java picks the
   * overload from the static type of the argument, so an object passed under one of these declared
   * types receives that type's injection only.
   */
  @Override
  public void inject(ItemPromoActivity target) {
    injectItemPromoActivity(target);
  }

  /**
   * The presenter gets no base-class fields; see its helper for what it receives.
   */
  @Override
  public void inject(ItemPromoSimplifiedPresenter target) {
    injectItemPromoSimplifiedPresenter(target);
  }

  /**
   * Adapter injection touches no memoized provider, so injecting an adapter never creates the
   * activity, its controllers or the promotion model.
   */
  @Override
  public void inject(UnsoldItemsAdapter target) {
    injectUnsoldItemsAdapter(target);
  }

  @Override
  public void inject(PromotedItemSoldCongratulationsActivity target) {
    injectPromotedItemSoldCongratulationsActivity(target);
  }

  @Override
  public void inject(SubscriptionPurchaseActivity target) {
    injectSubscriptionPurchaseActivity(target);
  }

  @Override
  public void inject(SubscriptionSwapActivity target) {
    injectSubscriptionSwapActivity(target);
  }

  /**
   * SellFasterActivity receives only the base activity fields and nothing of its own.
   */
  @Override
  public void inject(SellFasterActivity target) {
    injectSellFasterActivity(target);
  }

  /**
   * The view model is filled through a single initializer call, not field by field.
   */
  @Override
  public void inject(SellFasterViewModel target) {
    injectSellFasterViewModel(target);
  }

  /**
   * Sets the eighteen base-class fields first, then the four fields declared on ItemPromoActivity.
   * The other activity helpers repeat the same eighteen base steps in the same order.
   */
  private ItemPromoActivity injectItemPromoActivity(ItemPromoActivity instance) {
    // A null from the application component throws NullPointerException with the message shown.
    // The fields assigned by earlier lines stay assigned, and later ones are left unset.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    // The first get() on this memo creates the activity controller and the activity it needs;
    // later injections reuse both.
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    // Creating the navigator on first use also reads the activity controller memo, which is
    // already filled by the step above.
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    // The location provider memo is filled on the first activity injection and shared with every
    // later one.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    // Same displayer object that the presenter and the purchase and swap activities receive from
    // this component.
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    // The first get() builds the ItemPromoModel from the bundle wrapper, image util, global helper
    // and item cache; the presenter later receives this same object.
    ItemPromoActivity_MembersInjector.injectModel(instance, provideItemPromoModelProvider.get());
    // GateHelper is requested a second time, for the subclass field. The base field came from a
    // separate gateHelper() call, so whether both fields hold one object depends on the
    // application component.
    ItemPromoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    ItemPromoActivity_MembersInjector.injectItemCache(instance, Preconditions.checkNotNull(applicationComponent.itemCache(), "Cannot return null from a non-@Nullable component method"));
    // Read straight from the application component; the globalSubscriptionHelperProvider bridge is
    // not used here.
    ItemPromoActivity_MembersInjector.injectGlobalSubscriptionHelper(instance, Preconditions.checkNotNull(applicationComponent.globalSubscriptionHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter gets no base-class fields. Its activity comes from baseTormeRoActivityProvider,
   * which is the activity supplied to BaseTormeRoActivityModule, not necessarily any activity
   * later passed to inject.
   */
  private ItemPromoSimplifiedPresenter injectItemPromoSimplifiedPresenter(
      ItemPromoSimplifiedPresenter instance) {
    // Same memoized model the activity received, so presenter and activity work on one
    // ItemPromoModel.
    ItemPromoSimplifiedPresenter_MembersInjector.injectModel(instance, provideItemPromoModelProvider.get());
    ItemPromoSimplifiedPresenter_MembersInjector.injectBaseTormeRoActivity(instance, baseTormeRoActivityProvider.get());
    ItemPromoSimplifiedPresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    // Same controller that the base field of each activity holds.
    ItemPromoSimplifiedPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    // Event router comes directly from the application component, not from the bridge that feeds
    // the navigator.
    ItemPromoSimplifiedPresenter_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    ItemPromoSimplifiedPresenter_MembersInjector.injectEngineeringEventTracker(instance, Preconditions.checkNotNull(applicationComponent.engineeringEventTracker(), "Cannot return null from a non-@Nullable component method"));
    ItemPromoSimplifiedPresenter_MembersInjector.injectIabHelper(instance, Preconditions.checkNotNull(applicationComponent.iabHelper(), "Cannot return null from a non-@Nullable component method"));
    ItemPromoSimplifiedPresenter_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    ItemPromoSimplifiedPresenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    ItemPromoSimplifiedPresenter_MembersInjector.injectDeveloperUtilWrapper(instance, Preconditions.checkNotNull(applicationComponent.developerUtilHelper(), "Cannot return null from a non-@Nullable component method"));
    ItemPromoSimplifiedPresenter_MembersInjector.injectGlobalSubscriptionHelper(instance, Preconditions.checkNotNull(applicationComponent.globalSubscriptionHelper(), "Cannot return null from a non-@Nullable component method"));
    // Memoized extractor shared with SubscriptionPurchaseActivity.
    ItemPromoSimplifiedPresenter_MembersInjector.injectItemPromoDTOExtractor(instance, itemPromoDTOExtractorProvider.get());
    return instance;
  }

  /**
   * All four values are application-level reads, so an adapter can be injected before any activity
   * without side effects on the memoized providers.
   */
  private UnsoldItemsAdapter injectUnsoldItemsAdapter(UnsoldItemsAdapter instance) {
    UnsoldItemsAdapter_MembersInjector.injectImageUtil(instance, Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
    UnsoldItemsAdapter_MembersInjector.injectItemPromoGlobalHelper(instance, Preconditions.checkNotNull(applicationComponent.itemPromoGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    UnsoldItemsAdapter_MembersInjector.injectDeveloperUtilWrapper(instance, Preconditions.checkNotNull(applicationComponent.developerUtilHelper(), "Cannot return null from a non-@Nullable component method"));
    UnsoldItemsAdapter_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Runs the same eighteen base-class steps as the other activities, then six subclass fields that
   * all come straight from the application component.
   */
  private PromotedItemSoldCongratulationsActivity injectPromotedItemSoldCongratulationsActivity(
      PromotedItemSoldCongratulationsActivity instance) {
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
    // The subclass field is filled from itemViewMyOffersService(), a different application method
    // from the itemViewService() that the sell-faster model bridge reads.
    PromotedItemSoldCongratulationsActivity_MembersInjector.injectItemViewService(instance, Preconditions.checkNotNull(applicationComponent.itemViewMyOffersService(), "Cannot return null from a non-@Nullable component method"));
    PromotedItemSoldCongratulationsActivity_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    PromotedItemSoldCongratulationsActivity_MembersInjector.injectDeveloperUtilWrapper(instance, Preconditions.checkNotNull(applicationComponent.developerUtilHelper(), "Cannot return null from a non-@Nullable component method"));
    PromotedItemSoldCongratulationsActivity_MembersInjector.injectIabHelper(instance, Preconditions.checkNotNull(applicationComponent.iabHelper(), "Cannot return null from a non-@Nullable component method"));
    // Picasso is read again for the subclass field, separate from the read that filled the base
    // field above.
    PromotedItemSoldCongratulationsActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    PromotedItemSoldCongratulationsActivity_MembersInjector.injectItemPromoGlobalHelper(instance, Preconditions.checkNotNull(applicationComponent.itemPromoGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base-class steps first, then nine subclass fields mixing memoized providers and
   * application-level reads.
   */
  private SubscriptionPurchaseActivity injectSubscriptionPurchaseActivity(
      SubscriptionPurchaseActivity instance) {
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
    // Because genericDialogDisplayerProvider is memoized, this subclass field holds the same
    // object as the base-class dialog field set above.
    SubscriptionPurchaseActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    SubscriptionPurchaseActivity_MembersInjector.injectGlobalSubscriptionHelper(instance, Preconditions.checkNotNull(applicationComponent.globalSubscriptionHelper(), "Cannot return null from a non-@Nullable component method"));
    // Same memoized extractor the presenter receives.
    SubscriptionPurchaseActivity_MembersInjector.injectItemPromoDTOExtractor(instance, itemPromoDTOExtractorProvider.get());
    SubscriptionPurchaseActivity_MembersInjector.injectIabHelper(instance, Preconditions.checkNotNull(applicationComponent.iabHelper(), "Cannot return null from a non-@Nullable component method"));
    SubscriptionPurchaseActivity_MembersInjector.injectImageUtil(instance, Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
    SubscriptionPurchaseActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    SubscriptionPurchaseActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    // Item cache is read directly here; the bridge provider for it feeds only the two model
    // factories.
    SubscriptionPurchaseActivity_MembersInjector.injectItemCache(instance, Preconditions.checkNotNull(applicationComponent.itemCache(), "Cannot return null from a non-@Nullable component method"));
    SubscriptionPurchaseActivity_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base-class steps first, then six subclass fields.
   */
  private SubscriptionSwapActivity injectSubscriptionSwapActivity(
      SubscriptionSwapActivity instance) {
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
    SubscriptionSwapActivity_MembersInjector.injectIabHelper(instance, Preconditions.checkNotNull(applicationComponent.iabHelper(), "Cannot return null from a non-@Nullable component method"));
    // Comes from the memo, so this field and the base navigator field point to one Navigator.
    SubscriptionSwapActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    SubscriptionSwapActivity_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    SubscriptionSwapActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    // A fresh application read, independent of the Picasso read for the base field above.
    SubscriptionSwapActivity_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    SubscriptionSwapActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only base-class steps; nothing specific to SellFasterActivity is set.
   */
  private SellFasterActivity injectSellFasterActivity(SellFasterActivity instance) {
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
    return instance;
  }

  /**
   * The twelve arguments below are positional and must stay in the order the injector method
   * declares. That order is: gate helper, sell-faster model, engineering tracker, event router,
   * activity controller, iabHelper, subscription helper, developer util, activity, image util,
   * resource provider, analytics source.
   */
  private SellFasterViewModel injectSellFasterViewModel(SellFasterViewModel instance) {
    // Arguments are evaluated left to right before the call. A null application value therefore
    // throws before the initializer runs and leaves the view model untouched, although memoized
    // providers read earlier in the list stay created.
    SellFasterViewModel_MembersInjector.injectInitializeDependencies(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"), provideSellFasterModelProvider.get(), Preconditions.checkNotNull(applicationComponent.engineeringEventTracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"), activityControllerProvider.get(), Preconditions.checkNotNull(applicationComponent.iabHelper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.globalSubscriptionHelper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.developerUtilHelper(), "Cannot return null from a non-@Nullable component method"), baseTormeRoActivityProvider.get(), Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"), providesSourceForAnalyticsProvider.get());
    return instance;
  }

  /**
   * Collects the two modules and the application component. Each setter rejects null at once with
   * NullPointerException and returns the builder, so calls can be chained in any order. Calling a
   * setter twice keeps the last value.
   */
  public static final class Builder {
    private ItemPromoModule itemPromoModule;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    /**
     * Reached only through DaggerItemPromoComponent.builder().
     */
    private Builder() {
    }

    /**
     * Replaces any module set earlier on this builder.
     */
    public Builder itemPromoModule(ItemPromoModule itemPromoModule) {
      this.itemPromoModule = Preconditions.checkNotNull(itemPromoModule);
      return this;
    }

    /**
     * The module supplies the activity, controllers, navigator, feedback helper and dialog
     * displayer factories.
     */
    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder module(ItemPromoLogicDisplayHelper.Module module) {
      // The argument is checked and then dropped; passing null still throws NullPointerException.
      Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The application component reference is shared as is; every bridge provider and inject method
     * reads through it.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks the three required values in order; the first missing one throws
     * IllegalStateException and nothing is constructed.
     */
    public ItemPromoComponent build() {
      Preconditions.checkBuilderRequirement(itemPromoModule, ItemPromoModule.class);
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() returns a new component with its own memoized providers, so two builds from
      // one builder share no activity-level objects.
      return new DaggerItemPromoComponent(itemPromoModule, baseTormeRoActivityModule, applicationComponent);
    }
  }

  /**
   * Each get() calls the application component anew and throws NullPointerException if it returns
   * null; no value is kept here. Only the navigator factory reads this bridge.
   */
  private static class UnseenNotificationCountManagerProvider implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    UnseenNotificationCountManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      // Checked on every call, so a null showing up later is still caught when the navigator is
      // first built.
      return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the navigator factory reads this bridge; base activity fields get the repository straight
   * from the application component.
   */
  private static class CurrentUserRepositoryProvider implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    CurrentUserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the generic dialog displayer factory; activities and adapters read picasso()
   * directly.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    PicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the item promotion model factory; the adapter and the purchase activity call
   * imageUtil() directly.
   */
  private static class ImageUtilProvider implements Provider<ImageUtil> {
    private final ApplicationComponent applicationComponent;

    ImageUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImageUtil get() {
      return Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Captured by both the item promotion model factory and the sell-faster model factory.
   */
  private static class ItemCacheProvider implements Provider<ItemCache> {
    private final ApplicationComponent applicationComponent;

    ItemCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ItemCache get() {
      return Preconditions.checkNotNull(applicationComponent.itemCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the sell-faster model factory.
   */
  private static class ItemViewServiceProvider implements Provider<ItemViewService> {
    private final ApplicationComponent applicationComponent;

    ItemViewServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ItemViewService get() {
      return Preconditions.checkNotNull(applicationComponent.itemViewService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the item promotion model factory; the adapter and congratulations activity read
   * itemPromoGlobalHelper() directly.
   */
  private static class ItemPromoGlobalHelperProvider implements Provider<ItemPromoGlobalHelper> {
    private final ApplicationComponent applicationComponent;

    ItemPromoGlobalHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ItemPromoGlobalHelper get() {
      return Preconditions.checkNotNull(applicationComponent.itemPromoGlobalHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the sell-faster model factory.
   */
  private static class ItemPromoServiceProvider implements Provider<ItemPromoService> {
    private final ApplicationComponent applicationComponent;

    ItemPromoServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ItemPromoService get() {
      return Preconditions.checkNotNull(applicationComponent.itemPromoService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the sell-faster model factory; inject methods call globalSubscriptionHelper()
   * directly.
   */
  private static class GlobalSubscriptionHelperProvider implements Provider<GlobalSubscriptionHelper> {
    private final ApplicationComponent applicationComponent;

    GlobalSubscriptionHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GlobalSubscriptionHelper get() {
      return Preconditions.checkNotNull(applicationComponent.globalSubscriptionHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the sell-faster model factory; every gate helper field is filled from direct
   * gateHelper() calls.
   */
  private static class GateHelperProvider implements Provider<GateHelper> {
    private final ApplicationComponent applicationComponent;

    GateHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GateHelper get() {
      return Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the navigator factory.
   */
  private static class EventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    EventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the location provider factory, read when that provider is first built.
   */
  private static class FusedLocationProviderApiProvider implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    FusedLocationProviderApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(applicationComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also feeds only the location provider factory.
   */
  private static class ActivityScopedObjectsFactoryProvider implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    ActivityScopedObjectsFactoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(applicationComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the navigator factory; base activity attribution fields use a direct
   * attributionProvider() call.
   */
  private static class AttributionProviderProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    AttributionProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
