/*
 * Wires the My Offers screen's activity, its buying, selling and boards fragments, and their view
 * models to their dependencies. Each objects comes either from a module factory wrapped in a
 * memoizing DoubleCheck provider, so that one instance is reused for the lifetime of this
 * component, or straight from the ApplicationComponent, which is asked again on each request.
 * Builder.build checks and defaults the modules, and the constructor then runs initialize, which
 * links the providers in dependency order. After that, each inject overload hands its target to a
 * private helper that sets the target's fields one by one through its MembersInjector and rejects
 * null application-level values.
 */
package com.tormero.android.myoffers.dagger;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.boards.myboardlist.MyBoardListFragment;
import com.tormero.android.boards.myboardlist.MyBoardListFragment_MembersInjector;
import com.tormero.android.boards.myboardlist.MyBoardListModel;
import com.tormero.android.boards.myboardlist.MyBoardListModel_Factory;
import com.tormero.android.boards.myboardlist.MyBoardsViewModel;
import com.tormero.android.boards.myboardlist.MyBoardsViewModel_MembersInjector;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_FeedbackHelperProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_NavigatorFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ServiceControllerFactory;
import com.tormero.android.dashboard.ChatService;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itemactions.ItemActionsDisplayer;
import com.tormero.android.itemactions.ItemActionsModel;
import com.tormero.android.itemactions.ItemActionsViewModel_MembersInjector;
import com.tormero.android.itemactions.oldMVP.ItemActionsPresenter;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper_Module_ItemPromoLogicDisplayHelperFactory;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.myoffers.MyOffersActivity;
import com.tormero.android.myoffers.MyOffersBuyingViewModel;
import com.tormero.android.myoffers.MyOffersBuyingViewModel_MembersInjector;
import com.tormero.android.myoffers.MyOffersSellingViewModel;
import com.tormero.android.myoffers.MyOffersSellingViewModel_MembersInjector;
import com.tormero.android.myoffers.MyOffersViewModel;
import com.tormero.android.myoffers.MyOffersViewModel_MembersInjector;
import com.tormero.android.myoffers.fragments.BuyingFragment;
import com.tormero.android.myoffers.fragments.BuyingFragment_MembersInjector;
import com.tormero.android.myoffers.fragments.SellingFragment;
import com.tormero.android.myoffers.fragments.SellingFragment_MembersInjector;
import com.tormero.android.myoffers.models.MyOffersBuyingModel;
import com.tormero.android.myoffers.models.MyOffersSellingModel;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements MyOffersComponent. One instance of this class holds the activity-scoped singletons
 * (activity, controllers, navigator, dialogs, location, offer models, promo display helper, board
 * list model), so every target injected through the same instance shares them, while a second
 * instance builds its own set.
 */
public final class DaggerMyOffersComponent implements MyOffersComponent {
  /**
   * Memoized provider of the activity taken from BaseTormeRoActivityModule. The activity
   * controller, service controller, feedback helper and location provider are all built from this
   * one activity.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  /**
   * Memoized, so the activity, every fragment, the navigator, the item-actions displayers and the
   * promo display helper all receive the same ActivityController.
   */
  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  /**
   * Not memoized: each get() asks applicationComponent again. It is only read when the memoized
   * navigator is first built.
   */
  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  /**
   * Passed to the navigator factory, while injectMyOffersActivity reads the attribution provider
   * straight from applicationComponent rather than through this field.
   */
  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  /**
   * Together with fusedLocationProviderApiProvider, this is read only by the LocationProvider
   * factory, so it is consulted at most once per component.
   */
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<Picasso> picassoProvider;

  /**
   * Memoized dialog displayer built with Picasso. The activity and all three fragments share it.
   */
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<ChatService> chatServiceProvider;

  /**
   * Memoized buying model. MyOffersViewModel and MyOffersBuyingViewModel get this same instance,
   * so anything one of them stores in the model is visible to the other.
   */
  private Provider<MyOffersBuyingModel> provideBuyingModelProvider;

  private Provider<GateHelper> gateHelperProvider;

  private Provider<PaymentService> paymentServiceProvider;

  private Provider<ItemViewMyOffersService> itemViewMyOffersServiceProvider;

  private Provider<ResourceProvider> resourceProvider;

  /**
   * Memoized selling model shared by MyOffersViewModel and MyOffersSellingViewModel. It is built
   * from the gate helper, payment service, my-offers item service and resource provider.
   */
  private Provider<MyOffersSellingModel> provideSellingModelProvider;

  private Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;

  private Provider<ServerTimeHelper> serverTimeHelperProvider;

  private Provider<DateUtils> dateUtilsProvider;

  private Provider<DeveloperUtilWrapper> developerUtilHelperProvider;

  /**
   * Memoized promo display helper. Only MyOffersSellingViewModel receives it.
   */
  private Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider;

  private Provider<BoardsService> provideBoardServiceProvider;

  /**
   * Memoized board list model, built from the board service, that is handed to MyBoardsViewModel.
   */
  private Provider<MyBoardListModel> myBoardListModelProvider;

  /**
   * Read directly by the inject helpers, getItemActionsDisplayer and getItemActionsModel. Every
   * value taken from it that way is fetched again on each injection rather than cached here.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so the only way in is Builder.build. By then both required arguments have been
   * checked and the two optional modules have been filled with defaults.
   */
  private DaggerMyOffersComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      MyOffersModule myOffersModuleParam,
      ItemPromoLogicDisplayHelper.Module moduleParam,
      ApplicationComponent applicationComponentParam) {
    // Assigned before initialize runs. The wrapper providers receive the same object through the
    // parameter, so both paths reach one ApplicationComponent.
    this.applicationComponent = applicationComponentParam;
    initialize(baseTormeRoActivityModuleParam, myOffersModuleParam, moduleParam, applicationComponentParam);
  }

  /**
   * Returns a fresh Builder each time. Builders keep no shared state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new displayer on every call, so SellingFragment and BuyingFragment each get their own
   * ItemActionsDisplayer. Both still share the component's single ActivityController and
   * Navigator. The event router comes straight from applicationComponent, and a null one throws
   * NullPointerException.
   */
  private ItemActionsDisplayer getItemActionsDisplayer() {
    return new ItemActionsDisplayer(activityControllerProvider.get(), navigatorProvider.get(), Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new ItemActionsModel on each call from six application-level services. Each of the
   * three item-actions view models gets a separate instance, and the six services are checked for
   * null in argument order, so the first null one raises the NullPointerException.
   */
  private ItemActionsModel getItemActionsModel() {
    return new ItemActionsModel(Preconditions.checkNotNull(applicationComponent.itemViewService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.exposeArchiveService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.itemService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.itemCache(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each provider must be assigned before any later factory that takes it, because create receives
   * the field's current value. Moving, for example, the navigator line above
   * activityControllerProvider would hand the factory a still-null field. DoubleCheck only wraps a
   * factory, so no dependency is built here. Each object is created on its first get(), which
   * happens during an inject call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final MyOffersModule myOffersModuleParam, final ItemPromoLogicDisplayHelper.Module moduleParam,
      final ApplicationComponent applicationComponentParam) {
    // Wrapping in DoubleCheck.provider makes the first get() create the value and every later
    // get() return that same object, with thread-safe locking around creation.
    this.BaseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
    // Built from BaseTormeRoActivityProvider, which is why that field is assigned first.
    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // The following four application-level wrappers must exist before navigatorProvider, which
    // consumes them along with activityControllerProvider.
    this.eventRouterProvider = new EventRouterProvider(applicationComponentParam);
    this.unseenNotificationManagerProvider = new UnseenNotificationManagerProvider(applicationComponentParam);
    this.attributionProvider = new AttributionProviderProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider = new ExposeCurrentUserRepoProvider(applicationComponentParam);
    // Memoized, so the navigator is built once with whatever the wrappers return at that first
    // get(). Later injections reuse it even though the wrappers themselves re-query
    // applicationComponent.
    this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider, attributionProvider, exposeCurrentUserRepoProvider));
    // Like the controllers, it depends only on the module and the memoized activity.
    this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.activityScopedObjectsFactoryProvider = new ActivityScopedObjectsFactoryProvider(applicationComponentParam);
    this.fusedLocationProviderApiProvider = new FusedLocationProviderApiProvider(applicationComponentParam);
    // One LocationProvider per component, built from the activity that BaseTormeRoActivityProvider
    // supplies.
    this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(BaseTormeRoActivityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
    this.picassoProvider = new PicassoProvider(applicationComponentParam);
    // Needs picassoProvider from the line above. Picasso is read once, when the displayer is first
    // created.
    this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
    this.chatServiceProvider = new ChatServiceProvider(applicationComponentParam);
    // The chat service wrapper must exist by this point, since it is the buying model's only
    // dependency besides the module.
    this.provideBuyingModelProvider = DoubleCheck.provider(MyOffersModule_ProvideBuyingModelFactory.create(myOffersModuleParam, chatServiceProvider));
    this.gateHelperProvider = new GateHelperProvider(applicationComponentParam);
    this.paymentServiceProvider = new PaymentServiceProvider(applicationComponentParam);
    this.itemViewMyOffersServiceProvider = new ItemViewMyOffersServiceProvider(applicationComponentParam);
    this.resourceProvider = new ResourceProviderProvider(applicationComponentParam);
    // The four wrapper providers assigned just above are all consumed here, so they must stay
    // ahead of this line.
    this.provideSellingModelProvider = DoubleCheck.provider(MyOffersModule_ProvideSellingModelFactory.create(myOffersModuleParam, gateHelperProvider, paymentServiceProvider, itemViewMyOffersServiceProvider, resourceProvider));
    this.itemPromoGlobalHelperProvider = new ItemPromoGlobalHelperProvider(applicationComponentParam);
    this.serverTimeHelperProvider = new ServerTimeHelperProvider(applicationComponentParam);
    this.dateUtilsProvider = new DateUtilsProvider(applicationComponentParam);
    this.developerUtilHelperProvider = new DeveloperUtilHelperProvider(applicationComponentParam);
    // Shares activityControllerProvider and resourceProvider with earlier bindings. The four
    // wrappers assigned just before it are new. moduleParam is the
    // ItemPromoLogicDisplayHelper.Module, which the builder defaults when it is not set.
    this.itemPromoLogicDisplayHelperProvider = DoubleCheck.provider(ItemPromoLogicDisplayHelper_Module_ItemPromoLogicDisplayHelperFactory.create(moduleParam, itemPromoGlobalHelperProvider, activityControllerProvider, serverTimeHelperProvider, resourceProvider, dateUtilsProvider, developerUtilHelperProvider));
    this.provideBoardServiceProvider = new ProvideBoardServiceProvider(applicationComponentParam);
    // Last in the chain, since nothing else depends on the board list model.
    this.myBoardListModelProvider = DoubleCheck.provider(MyBoardListModel_Factory.create(provideBoardServiceProvider));
  }

  @Override
  public void inject(MyOffersActivity myOffersActivity) {
    injectMyOffersActivity(myOffersActivity);
  }

  @Override
  public void inject(SellingFragment fragment) {
    injectSellingFragment(fragment);
  }

  @Override
  public void inject(BuyingFragment fragment) {
    injectBuyingFragment(fragment);
  }

  @Override
  public void inject(MyBoardListFragment fragment) {
    injectMyBoardListFragment(fragment);
  }

  @Override
  public void inject(MyOffersViewModel viewModel) {
    injectMyOffersViewModel(viewModel);
  }

  @Override
  public void inject(MyOffersSellingViewModel viewModel) {
    injectMyOffersSellingViewModel(viewModel);
  }

  @Override
  public void inject(MyOffersBuyingViewModel viewModel) {
    injectMyOffersBuyingViewModel(viewModel);
  }

  @Override
  public void inject(MyBoardsViewModel viewModel) {
    injectMyBoardsViewModel(viewModel);
  }

  /**
   * Calling this has no effect on the presenter and triggers no provider.
   */
  @Override
  public void inject(ItemActionsPresenter itemActionsPresenter) {
    // No members to inject.
  }

  /**
   * Fills the BaseTormeRoActivity fields. Values from memoized providers are the same instances
   * the fragments and view models get. Values read from applicationComponent are fetched again
   * here, and a null one is rejected.
   */
  private MyOffersActivity injectMyOffersActivity(MyOffersActivity instance) {
    // A null from any application-level method throws NullPointerException with the message shown.
    // The fields set before it stay set, so a failure leaves the activity partly injected.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    // The first get() on activityControllerProvider creates the activity through
    // BaseTormeRoActivityProvider if nothing has yet, and later targets reuse it.
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    // The first call creates the single LocationProvider, using the memoized activity and the two
    // application-level location dependencies.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    // Returns the same object it was given. The public inject method discards this result.
    return instance;
  }

  /**
   * Fills the selling fragment's fields. Controller, navigator and dialog displayer are the shared
   * memoized instances, Picasso and the event objects are re-read from applicationComponent, and
   * the item-actions displayer is new.
   */
  private SellingFragment injectSellingFragment(SellingFragment instance) {
    SellingFragment_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    SellingFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    SellingFragment_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    SellingFragment_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    SellingFragment_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    SellingFragment_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    // getItemActionsDisplayer builds a fresh displayer here, separate from the one BuyingFragment
    // receives.
    SellingFragment_MembersInjector.injectItemActionsDisplayer(instance, getItemActionsDisplayer());
    return instance;
  }

  /**
   * Same set as SellingFragment plus a resource provider, fetched from applicationComponent and
   * null-checked.
   */
  private BuyingFragment injectBuyingFragment(BuyingFragment instance) {
    BuyingFragment_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BuyingFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BuyingFragment_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    BuyingFragment_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BuyingFragment_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BuyingFragment_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BuyingFragment_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    // Another new displayer, so state held in it is not shared with the selling fragment.
    BuyingFragment_MembersInjector.injectItemActionsDisplayer(instance, getItemActionsDisplayer());
    return instance;
  }

  /**
   * Sets six fields and no item-actions displayer. Picasso is set first here, unlike in the other
   * two fragment helpers.
   */
  private MyBoardListFragment injectMyBoardListFragment(MyBoardListFragment instance) {
    MyBoardListFragment_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    MyBoardListFragment_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    MyBoardListFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    MyBoardListFragment_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    MyBoardListFragment_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    MyBoardListFragment_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    return instance;
  }

  /**
   * Gives the top-level view model both offer models. These are the same memoized instances that
   * the buying and selling view models receive.
   */
  private MyOffersViewModel injectMyOffersViewModel(MyOffersViewModel instance) {
    // The first get() on either model provider creates that model. Which view model triggers
    // creation doesn't matter, since later calls return the same object.
    MyOffersViewModel_MembersInjector.injectBuyingModel(instance, provideBuyingModelProvider.get());
    MyOffersViewModel_MembersInjector.injectSellingModel(instance, provideSellingModelProvider.get());
    MyOffersViewModel_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    MyOffersViewModel_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    MyOffersViewModel_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    MyOffersViewModel_MembersInjector.injectServerTimeHelper(instance, Preconditions.checkNotNull(applicationComponent.serverTimeHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the five item-actions fields first, then the selling-specific ones. A
   * NullPointerException from any application-level value stops the remaining injections.
   */
  private MyOffersSellingViewModel injectMyOffersSellingViewModel(
      MyOffersSellingViewModel instance) {
    ItemActionsViewModel_MembersInjector.injectGlobalPromoHelper(instance, Preconditions.checkNotNull(applicationComponent.itemPromoGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    ItemActionsViewModel_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    ItemActionsViewModel_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    // A separate ItemActionsModel per view model. Only the six services it wraps are shared.
    ItemActionsViewModel_MembersInjector.injectItemActionsModel(instance, getItemActionsModel());
    ItemActionsViewModel_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    // Same MyOffersSellingModel instance that MyOffersViewModel holds.
    MyOffersSellingViewModel_MembersInjector.injectModel(instance, provideSellingModelProvider.get());
    MyOffersSellingViewModel_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    MyOffersSellingViewModel_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    MyOffersSellingViewModel_MembersInjector.injectPaymentHelper(instance, Preconditions.checkNotNull(applicationComponent.paymentHelperProvider(), "Cannot return null from a non-@Nullable component method"));
    MyOffersSellingViewModel_MembersInjector.injectImageUtil(instance, Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
    MyOffersSellingViewModel_MembersInjector.injectItemPromoGlobalHelper(instance, Preconditions.checkNotNull(applicationComponent.itemPromoGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    // The first get() creates the promo display helper. If the activity controller does not exist
    // yet, that get() creates it too.
    MyOffersSellingViewModel_MembersInjector.injectItemPromoLogicDisplayHelper(instance, itemPromoLogicDisplayHelperProvider.get());
    MyOffersSellingViewModel_MembersInjector.injectGlobalSubscriptionHelper(instance, Preconditions.checkNotNull(applicationComponent.globalSubscriptionHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Shares the five item-actions injections with the selling and boards view models, then sets the
   * buying model, payment helper and image util.
   */
  private MyOffersBuyingViewModel injectMyOffersBuyingViewModel(MyOffersBuyingViewModel instance) {
    ItemActionsViewModel_MembersInjector.injectGlobalPromoHelper(instance, Preconditions.checkNotNull(applicationComponent.itemPromoGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    ItemActionsViewModel_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    ItemActionsViewModel_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    ItemActionsViewModel_MembersInjector.injectItemActionsModel(instance, getItemActionsModel());
    ItemActionsViewModel_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    // Same MyOffersBuyingModel instance that MyOffersViewModel holds.
    MyOffersBuyingViewModel_MembersInjector.injectModel(instance, provideBuyingModelProvider.get());
    MyOffersBuyingViewModel_MembersInjector.injectPaymentHelper(instance, Preconditions.checkNotNull(applicationComponent.paymentHelperProvider(), "Cannot return null from a non-@Nullable component method"));
    MyOffersBuyingViewModel_MembersInjector.injectImageUtil(instance, Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The same item-actions prefix as the other two view models, followed by the memoized board list
   * model and image util.
   */
  private MyBoardsViewModel injectMyBoardsViewModel(MyBoardsViewModel instance) {
    ItemActionsViewModel_MembersInjector.injectGlobalPromoHelper(instance, Preconditions.checkNotNull(applicationComponent.itemPromoGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    ItemActionsViewModel_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    ItemActionsViewModel_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    ItemActionsViewModel_MembersInjector.injectItemActionsModel(instance, getItemActionsModel());
    ItemActionsViewModel_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    // The first get() creates the MyBoardListModel from the board service. Later injections of any
    // MyBoardsViewModel on this component reuse it.
    MyBoardsViewModel_MembersInjector.injectModel(instance, myBoardListModelProvider.get());
    MyBoardsViewModel_MembersInjector.injectImageUtil(instance, Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts an ApplicationComponent method to Provider so that factories can take it. Nothing is
   * cached: each get() calls the component again. Every wrapper class below follows this same
   * pattern for one method.
   */
  private static class EventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    EventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      // Preconditions.checkNotNull throws NullPointerException with this message when the
      // component method returns null, and otherwise returns the value unchanged.
      return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only while the navigator is being built.
   */
  private static class UnseenNotificationManagerProvider implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    UnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class ExposeCurrentUserRepoProvider implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    ExposeCurrentUserRepoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Read only by the LocationProvider factory, at that provider's first get().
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
   * Consumed only by the dialog displayer factory. The inject helpers call
   * applicationComponent.picasso() directly instead.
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
   * Feeds the buying model factory, so it is read once when that model is first created.
   */
  private static class ChatServiceProvider implements Provider<ChatService> {
    private final ApplicationComponent applicationComponent;

    ChatServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChatService get() {
      return Preconditions.checkNotNull(applicationComponent.chatService(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class PaymentServiceProvider implements Provider<PaymentService> {
    private final ApplicationComponent applicationComponent;

    PaymentServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentService get() {
      return Preconditions.checkNotNull(applicationComponent.paymentService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ItemViewMyOffersServiceProvider implements Provider<ItemViewMyOffersService> {
    private final ApplicationComponent applicationComponent;

    ItemViewMyOffersServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ItemViewMyOffersService get() {
      return Preconditions.checkNotNull(applicationComponent.itemViewMyOffersService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the selling model and the promo display helper factories. The inject helpers fetch the
   * resource provider from applicationComponent directly.
   */
  private static class ResourceProviderProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourceProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class ServerTimeHelperProvider implements Provider<ServerTimeHelper> {
    private final ApplicationComponent applicationComponent;

    ServerTimeHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ServerTimeHelper get() {
      return Preconditions.checkNotNull(applicationComponent.serverTimeHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DateUtilsProvider implements Provider<DateUtils> {
    private final ApplicationComponent applicationComponent;

    DateUtilsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DateUtils get() {
      return Preconditions.checkNotNull(applicationComponent.dateUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeveloperUtilHelperProvider implements Provider<DeveloperUtilWrapper> {
    private final ApplicationComponent applicationComponent;

    DeveloperUtilHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeveloperUtilWrapper get() {
      return Preconditions.checkNotNull(applicationComponent.developerUtilHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The only input to MyBoardListModel. It is queried once, when that memoized model is first
   * requested.
   */
  private static class ProvideBoardServiceProvider implements Provider<BoardsService> {
    private final ApplicationComponent applicationComponent;

    ProvideBoardServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BoardsService get() {
      return Preconditions.checkNotNull(applicationComponent.provideBoardService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the four constructor arguments. The activity module and ApplicationComponent are
   * required, and the other two are optional and get default instances in build.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private MyOffersModule myOffersModule;

    private ItemPromoLogicDisplayHelper.Module module;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so builders come only from DaggerMyOffersComponent.builder().
     */
    private Builder() {
    }

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      // Rejects null right away with NullPointerException, so a null argument can't slip through
      // to build. Calling the setter again replaces the earlier module.
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder myOffersModule(MyOffersModule myOffersModule) {
      // Optional. If it is never called, build substitutes new MyOffersModule().
      this.myOffersModule = Preconditions.checkNotNull(myOffersModule);
      return this;
    }

    public Builder module(ItemPromoLogicDisplayHelper.Module module) {
      // Optional. If it is never called, build substitutes a no-argument
      // ItemPromoLogicDisplayHelper.Module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks run in this order, so a missing BaseTormeRoActivityModule is reported even when
     * applicationComponent is also missing.
     */
    public MyOffersComponent build() {
      if (baseTormeRoActivityModule == null) {
        throw new IllegalStateException(BaseTormeRoActivityModule.class.getCanonicalName() + " must be set");
      }
      // Example: builder().baseTormeRoActivityModule(m).applicationComponent(c).build() passes
      // both required checks, and this branch and the next each create a default module before the
      // component is constructed.
      if (myOffersModule == null) {
        this.myOffersModule = new MyOffersModule();
      }
      // Assigned back to the field, so calling build again on the same builder reuses this default
      // module rather than making another.
      if (module == null) {
        this.module = new ItemPromoLogicDisplayHelper.Module();
      }
      // Checked after the defaults are filled in. Setting only the activity module still fails
      // here with IllegalStateException, after the two defaults have already been assigned.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each build call returns a new component with its own set of memoized instances, even when
      // it is called on the same builder.
      return new DaggerMyOffersComponent(baseTormeRoActivityModule, myOffersModule, module, applicationComponent);
    }
  }
}
