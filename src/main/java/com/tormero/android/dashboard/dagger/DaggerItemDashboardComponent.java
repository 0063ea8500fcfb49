/*
 * Wires and injects the objects used by the item dashboard screens with Dagger. A Builder collects
 * two activity-level modules, an item-dashboard module and the app-wide ApplicationComponent, and
 * build() passes them to a private constructor that sets up every provider once in initialize().
 * Each public inject method then fills the fields of one target (a controller, an adapter, two
 * activities or one of three view models) through its *_MembersInjector helpers. Objects from the
 * modules are wrapped in DoubleCheck, so one component creates each of them at most once and
 * shares it among all injected targets. App-wide objects are fetched from applicationComponent on
 * every request and checked for null.
 */
package com.tormero.android.dashboard.dagger;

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
import com.tormero.android.dashboard.ChatService;
import com.tormero.android.dashboard.ItemDashboardActivity;
import com.tormero.android.dashboard.ItemDashboardActivity_MembersInjector;
import com.tormero.android.dashboard.ItemDashboardAdapter;
import com.tormero.android.dashboard.ItemDashboardAdapter_MembersInjector;
import com.tormero.android.dashboard.ItemDashboardController;
import com.tormero.android.dashboard.ItemDashboardController_MembersInjector;
import com.tormero.android.dashboard.ItemDashboardMVVMActivity;
import com.tormero.android.dashboard.ItemDashboardMVVMActivity_MembersInjector;
import com.tormero.android.dashboard.discussions.DiscussionsModel;
import com.tormero.android.dashboard.discussions.DiscussionsViewModel;
import com.tormero.android.dashboard.discussions.DiscussionsViewModel_MembersInjector;
import com.tormero.android.dashboard.item.ItemDashboardLiveDataModel;
import com.tormero.android.dashboard.item.ItemInfoViewModel;
import com.tormero.android.dashboard.item.ItemInfoViewModel_MembersInjector;
import com.tormero.android.dashboard.promotions.PromosViewModel;
import com.tormero.android.dashboard.promotions.PromosViewModel_MembersInjector;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.itemactions.ItemActionsDisplayer;
import com.tormero.android.itemactions.ItemActionsModel;
import com.tormero.android.itemactions.ItemActionsViewModel_MembersInjector;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper_Module_ItemPromoLogicDisplayHelperFactory;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.ItemViewService;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The constructor is private, so instances come only from builder().build(). Every provider field
 * is assigned once during construction and never reassigned, so any number of inject calls on one
 * instance share the same memoized objects.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerItemDashboardComponent implements ItemDashboardComponent {
  // Memoized provider for the activity that baseTormeRoActivityModule holds. It feeds the activity
  // controller, service controller, feedback helper and location provider factories.
  private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  // Memoized per component. The same ActivityController reaches the navigator, the promo display
  // helper, every ItemActionsDisplayer and each injected target that asks for one.
  private Provider<ActivityController> activityControllerProvider;

  // Delegating provider: each get() asks applicationComponent again. Only the LocationProvider
  // factory reads it.
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  // Delegating provider read only by the promo display helper factory. injectDiscussionsViewModel
  // calls applicationComponent.dateUtils() directly instead.
  private Provider<DateUtils> dateUtilsProvider;

  // Delegating provider, read only by the promo display helper factory.
  private Provider<DeveloperUtilWrapper> developerUtilHelperProvider;

  // Delegating provider for the EventRouter, passed only to the navigator factory. The inject
  // methods and getItemActionsDisplayer call applicationComponent.eventRouter() themselves.
  private Provider<EventRouter> eventRouterProvider;

  // Memoized FeedbackHelper built from the module and the activity provider. Only the two activity
  // injectors read it.
  private Provider<FeedbackHelper> feedbackHelperProvider;

  // Delegating provider, consumed only by the LocationProvider factory.
  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  // Delegating provider, consumed only by the promo display helper factory. Injectors that need
  // the global promo helper call applicationComponent.itemPromoGlobalHelper() directly.
  private Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;

  // Memoized. It is the only object built from the ItemPromoLogicDisplayHelper.Module, and it
  // combines six other providers.
  private Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider;

  // Memoized LocationProvider. It comes from its own factory rather than from a module method.
  private Provider<LocationProvider> locationProvider;

  // Memoized Navigator. It depends on the activity controller plus four delegating app-wide
  // providers.
  private Provider<Navigator> navigatorProvider;

  // Memoized ServiceController built from the module and the activity.
  private Provider<ServiceController> serviceControllerProvider;

  // Delegating provider, consumed only by the promo display helper factory.
  private Provider<ServerTimeHelper> serverTimeHelperProvider;

  // Delegating provider passed only to the promo display helper factory. Every injector reads
  // resourceProvider() from applicationComponent directly.
  private Provider<ResourceProvider> resourceProvider;

  // Delegating provider, consumed only by the navigator factory.
  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  // Delegating provider, consumed only by the navigator factory. The activity injectors fetch
  // their AttributionProvider straight from applicationComponent.
  private Provider<AttributionProvider> attributionProvider;

  // Delegating provider, consumed only by the navigator factory.
  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  // Delegating provider, consumed only by the dialog displayer factory.
  private Provider<Picasso> picassoProvider;

  // Memoized displayer that is shared by the controller and both activity types injected from one
  // component.
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  // Delegating provider, consumed only by the dashboard model factory. getItemActionsModel reads
  // itemCache() from applicationComponent itself.
  private Provider<ItemCache> itemCacheProvider;

  // Delegating provider, consumed only by the dashboard model factory.
  private Provider<ItemViewService> itemViewServiceProvider;

  // Memoized ItemDashboardLiveDataModel. ItemInfoViewModel and PromosViewModel injected from the
  // same component receive this one instance.
  private Provider<ItemDashboardLiveDataModel> provideItemDashboardModelProvider;

  // Memoized DiscussionsModel, read only when a DiscussionsViewModel is injected.
  private Provider<DiscussionsModel> provideDiscussionsModelProvider;

  // The app-wide component that every delegating factory and every direct lookup reads. It is
  // final and is set before initialize runs.
  private final ApplicationComponent applicationComponent;

  // Takes the activity module and the promo module as arguments, and reads applicationComponent
  // and itemDashboardModule from the builder.
  private DaggerItemDashboardComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ItemPromoLogicDisplayHelper.Module moduleParam,
      Builder builder) {
    // Assigned first, so the anonymous factories created in initialize and all later lookups read
    // a set component.
    this.applicationComponent = builder.applicationComponent;
    // Only creates provider objects. No dependency is built until some get() call runs from an
    // inject method or helper.
    initialize(baseTormeRoActivityModuleParam, moduleParam, builder);
  }

  // Callers must set baseTormeRoActivityModule, itemDashboardModule and applicationComponent on
  // the returned builder before build(); the promo module is optional.
  public static Builder builder() {
    return new Builder();
  }

  // Builds a new ItemActionsDisplayer on every call, with no memoization. Its activity controller
  // and navigator are still the component's shared instances. It throws NullPointerException if
  // applicationComponent.eventRouter() returns null.
  private ItemActionsDisplayer getItemActionsDisplayer() {
    return new ItemActionsDisplayer(
        activityControllerProvider.get(),
        navigatorProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  // Builds a new ItemActionsModel on every call from six app-wide services. Each service is
  // null-checked in argument order, so a null from any of them throws NullPointerException before
  // the constructor runs.
  private ItemActionsModel getItemActionsModel() {
    return new ItemActionsModel(
        Preconditions.checkNotNull(
            applicationComponent.itemViewService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.exposeArchiveService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.itemService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.itemCache(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
  }

  // Order matters here: each create() call receives the provider objects passed to it at that
  // moment. A provider field must therefore be assigned before any factory that takes it. Moving
  // navigatorProvider above activityControllerProvider, for example, would pass null in place of
  // the activity controller provider. DoubleCheck.provider and the anonymous factories do not call
  // get(), so nothing is instantiated yet.
  @SuppressWarnings("unchecked")
  private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ItemPromoLogicDisplayHelper.Module moduleParam, final Builder builder) {
    // Anonymous Factory with no caching. Every get() calls applicationComponent.eventRouter()
    // again, so how long the returned object lives is decided by the application component, not
    // here.
    this.eventRouterProvider = new Factory<EventRouter>() {
      @Override
      public EventRouter get() {
        return Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Created first because the activity controller, service controller, feedback helper and
    // location providers all take it as input.
    this.baseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory
                .create(baseTormeRoActivityModuleParam));

    // DoubleCheck keeps the result of the first get() and returns that object on all later calls.
    // Here the controller comes from the module and the memoized activity.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory
                .create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));

    // The unseen-count, attribution and current-user providers below exist only to be handed to
    // the navigator factory, so they must be assigned before it.
    this.unseenNotificationManagerProvider = new Factory<UnseenNotificationCountManager>() {
      @Override
      public UnseenNotificationCountManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.unseenNotificationManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.attributionProvider = new Factory<AttributionProvider>() {
      @Override
      public AttributionProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.attributionProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.exposeCurrentUserRepoProvider = new Factory<CurrentUserRepository>() {
      @Override
      public CurrentUserRepository get() {
        return Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Takes the module, the memoized activity controller and four delegating providers; wrapping
    // it in DoubleCheck makes the navigator one per component.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory
                .create(
                    baseTormeRoActivityModuleParam,
                    activityControllerProvider,
                    eventRouterProvider,
                    unseenNotificationManagerProvider,
                    attributionProvider,
                    exposeCurrentUserRepoProvider));

    // Must precede the dialog displayer factory, which is its only consumer.
    this.picassoProvider = new Factory<Picasso>() {
      @Override
      public Picasso get() {
        return Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Memoized, so ItemDashboardController, ItemDashboardActivity and ItemDashboardMVVMActivity
    // injected from one component all get the same displayer.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory
                .create(baseTormeRoActivityModuleParam, picassoProvider));

    // Built from the module and the shared activity provider. Only the two activity injectors read
    // it.
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory
                .create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));

    // Built the same way as the service controller, from the module and the shared activity.
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory
                .create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));

    // Delegating provider that must exist before the LocationProvider factory below receives it.
    this.activityScopedObjectsFactoryProvider = new Factory<ActivityScopedObjectsFactory>() {
      @Override
      public ActivityScopedObjectsFactory get() {
        return Preconditions.checkNotNull(
            applicationComponent.activityScopedObjectsFactory(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Delegating provider for the Play Services fused location API, also needed before the
    // LocationProvider factory.
    this.fusedLocationProviderApiProvider = new Factory<FusedLocationProviderApi>() {
      @Override
      public FusedLocationProviderApi get() {
        return Preconditions.checkNotNull(
            applicationComponent.fusedLocationProviderApi(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Created through LocationProvider_Factory with three providers instead of a module method.
    // Memoized, so both activity types injected from one component share one LocationProvider.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                baseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));

    // This provider and the four after it (server time, resources, dates, developer utils) are
    // inputs to the promo display helper factory and must be assigned before it.
    this.itemPromoGlobalHelperProvider = new Factory<ItemPromoGlobalHelper>() {
      @Override
      public ItemPromoGlobalHelper get() {
        return Preconditions.checkNotNull(
            applicationComponent.itemPromoGlobalHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serverTimeHelperProvider = new Factory<ServerTimeHelper>() {
      @Override
      public ServerTimeHelper get() {
        return Preconditions.checkNotNull(
            applicationComponent.serverTimeHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.resourceProvider = new Factory<ResourceProvider>() {
      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.dateUtilsProvider = new Factory<DateUtils>() {
      @Override
      public DateUtils get() {
        return Preconditions.checkNotNull(
            applicationComponent.dateUtils(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.developerUtilHelperProvider = new Factory<DeveloperUtilWrapper>() {
      @Override
      public DeveloperUtilWrapper get() {
        return Preconditions.checkNotNull(
            applicationComponent.developerUtilHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Uses moduleParam, which build() replaces with a default Module when none was set, so this
    // factory never receives a null module from the builder path.
    this.itemPromoLogicDisplayHelperProvider =
        DoubleCheck.provider(
            ItemPromoLogicDisplayHelper_Module_ItemPromoLogicDisplayHelperFactory.create(
                moduleParam,
                itemPromoGlobalHelperProvider,
                activityControllerProvider,
                serverTimeHelperProvider,
                resourceProvider,
                dateUtilsProvider,
                developerUtilHelperProvider));

    // This provider and the item view service provider below feed only the dashboard model
    // factory.
    this.itemCacheProvider = new Factory<ItemCache>() {
      @Override
      public ItemCache get() {
        return Preconditions.checkNotNull(
            applicationComponent.itemCache(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.itemViewServiceProvider = new Factory<ItemViewService>() {
      @Override
      public ItemViewService get() {
        return Preconditions.checkNotNull(
            applicationComponent.itemViewService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // builder.itemDashboardModule is non-null here, because build() throws before construction
    // when it is missing.
    this.provideItemDashboardModelProvider =
        DoubleCheck.provider(
            ItemDashboardModule_ProvideItemDashboardModelFactory.create(
                builder.itemDashboardModule, itemCacheProvider, itemViewServiceProvider));

    // The ChatService provider is created inline rather than kept in a field, and it reads
    // applicationComponent.chatService() on each get(). The controller injector uses
    // newChatService() instead.
    this.provideDiscussionsModelProvider =
        DoubleCheck.provider(
            ItemDashboardModule_ProvideDiscussionsModelFactory.create(
                builder.itemDashboardModule,
                new Factory<ChatService>() {
                  @Override
                  public ChatService get() {
                    return Preconditions.checkNotNull(
                        applicationComponent.chatService(),
                        "Cannot return null from a non-@Nullable component method");
                  }
                }));
  }

  // Each public inject delegates to a private helper that returns the instance it filled; the
  // return value is not used here.
  @Override
  public void inject(ItemDashboardController itemDashboardController) {
    injectItemDashboardController(itemDashboardController);
  }

  // The same delegation applies to every inject overload below, one per injectable type.
  @Override
  public void inject(ItemDashboardAdapter itemDashboardAdapter) {
    injectItemDashboardAdapter(itemDashboardAdapter);
  }

  @Override
  public void inject(ItemDashboardActivity itemDashboardActivity) {
    injectItemDashboardActivity(itemDashboardActivity);
  }

  @Override
  public void inject(ItemDashboardMVVMActivity itemDashboardMVVMActivity) {
    injectItemDashboardMVVMActivity(itemDashboardMVVMActivity);
  }

  @Override
  public void inject(ItemInfoViewModel itemInfoViewModel) {
    injectItemInfoViewModel(itemInfoViewModel);
  }

  @Override
  public void inject(PromosViewModel promosViewModel) {
    injectPromosViewModel(promosViewModel);
  }

  @Override
  public void inject(DiscussionsViewModel discussionsViewModel) {
    injectDiscussionsViewModel(discussionsViewModel);
  }

  // Fills the controller's fields in a fixed order. App-wide services are looked up on this call
  // and null-checked, so a null throws NullPointerException partway, after the earlier setters
  // have already run. The activity controller, navigator and dialog displayer come from memoized
  // providers.
  private ItemDashboardController injectItemDashboardController(ItemDashboardController instance) {
    ItemDashboardController_MembersInjector.injectItemService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.itemService(),
            "Cannot return null from a non-@Nullable component method"));
    // Uses applicationComponent.newChatService(), which is a different lookup from the
    // chatService() behind DiscussionsModel.
    ItemDashboardController_MembersInjector.injectChatService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.newChatService(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectUserService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userService(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectArchiveService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeArchiveService(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectItemViewMyOffersService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.itemViewMyOffersService(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get() on this provider creates the controller, and later calls in this or other
    // inject methods return that same object.
    ItemDashboardController_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    ItemDashboardController_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    ItemDashboardController_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    // Same displayer instance that the activities receive from this component.
    ItemDashboardController_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    ItemDashboardController_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectItemPromoGlobalHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.itemPromoGlobalHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectDeveloperUtilWrapper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.developerUtilHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardController_MembersInjector.injectGlobalSubscriptionHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.globalSubscriptionHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // Returns the argument itself, now with its fields set.
    return instance;
  }

  // The adapter receives only app-wide objects, so injecting it never reads any memoized provider
  // of this component.
  private ItemDashboardAdapter injectItemDashboardAdapter(ItemDashboardAdapter instance) {
    ItemDashboardAdapter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardAdapter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardAdapter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardAdapter_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // BaseTormeRoActivity_MembersInjector setters run first, then the ItemDashboardActivity ones.
  // Picasso and the current-user repository go to both the base and the subclass injector, each
  // from a separate applicationComponent call.
  private ItemDashboardActivity injectItemDashboardActivity(ItemDashboardActivity instance) {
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
    // The activity controller, service controller, navigator, feedback helper, location provider
    // and dialog displayer are the component's memoized instances; the other base fields are
    // looked up fresh.
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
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
    // Same LocationProvider for every activity injected from this component.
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
    // Subclass fields start here and need the base fields above to be set already only if the
    // caller relies on them; all setters complete before this method returns.
    ItemDashboardActivity_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardActivity_MembersInjector.injectImageUtil(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.imageUtil(),
            "Cannot return null from a non-@Nullable component method"));
    // This activity is the only reader of the promo display helper, which is built on the first
    // get() from its six inputs.
    ItemDashboardActivity_MembersInjector.injectItemPromoLogicDisplayHelper(
        instance, itemPromoLogicDisplayHelperProvider.get());
    ItemDashboardActivity_MembersInjector.injectItemPromoGlobalHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.itemPromoGlobalHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardActivity_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    ItemDashboardActivity_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    // The activity is fully injected only when this returns, because an exception from any null
    // lookup stops the remaining setters.
    return instance;
  }

  // Runs the same base-class setters in the same order as injectItemDashboardActivity. Its only
  // subclass field is the ItemActionsDisplayer.
  private ItemDashboardMVVMActivity injectItemDashboardMVVMActivity(
      ItemDashboardMVVMActivity instance) {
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
    BaseTormeRoActivity_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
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
    // getItemActionsDisplayer makes a new displayer each time. Two inject calls therefore give two
    // different displayers that share one activity controller and one navigator.
    ItemDashboardMVVMActivity_MembersInjector.injectItemActionsDisplayer(
        instance, getItemActionsDisplayer());
    return instance;
  }

  // Setters from ItemActionsViewModel_MembersInjector run first, then ItemInfoViewModel's own
  // model setter.
  private ItemInfoViewModel injectItemInfoViewModel(ItemInfoViewModel instance) {
    ItemActionsViewModel_MembersInjector.injectGlobalPromoHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.itemPromoGlobalHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ItemActionsViewModel_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ItemActionsViewModel_MembersInjector.injectUserUtilProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userUtilProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // A new ItemActionsModel is built for every injected view model rather than shared.
    ItemActionsViewModel_MembersInjector.injectItemActionsModel(
        instance, getItemActionsModel());
    ItemActionsViewModel_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    // Shared model example: inject ItemInfoViewModel and then PromosViewModel on one component.
    // The first get() builds the model from the item cache and item view service, and the second
    // get() returns that same object, so both view models see one data source.
    ItemInfoViewModel_MembersInjector.injectModel(
        instance,
        provideItemDashboardModelProvider.get());
    return instance;
  }

  // PromosViewModel mixes app-wide lookups with three memoized objects: the activity controller,
  // the shared dashboard model and the navigator.
  private PromosViewModel injectPromosViewModel(PromosViewModel instance) {
    PromosViewModel_MembersInjector.injectGlobalSubscriptionHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.globalSubscriptionHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PromosViewModel_MembersInjector.injectGlobalPromoHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.itemPromoGlobalHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PromosViewModel_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    PromosViewModel_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // Same instance that injectItemInfoViewModel passes, whichever of the two is injected first.
    PromosViewModel_MembersInjector.injectModel(
        instance,
        provideItemDashboardModelProvider.get());
    PromosViewModel_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    PromosViewModel_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PromosViewModel_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
    return instance;
  }

  // DiscussionsViewModel gets the shared navigator and its own memoized DiscussionsModel;
  // everything else is app-wide.
  private DiscussionsViewModel injectDiscussionsViewModel(DiscussionsViewModel instance) {
    DiscussionsViewModel_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    DiscussionsViewModel_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get() builds the DiscussionsModel from itemDashboardModule and a chatService()
    // lookup; later injections on this component reuse it.
    DiscussionsViewModel_MembersInjector.injectModel(
        instance,
        provideDiscussionsModelProvider.get());
    DiscussionsViewModel_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
    // Read directly from applicationComponent, not through dateUtilsProvider.
    DiscussionsViewModel_MembersInjector.injectDateUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.dateUtils(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Each setter rejects null with NullPointerException and returns this so calls can chain.
  // Calling a setter again replaces the earlier value.
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ItemPromoLogicDisplayHelper.Module module;

    private ItemDashboardModule itemDashboardModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so a builder is obtainable only through DaggerItemDashboardComponent.builder().
     */
    private Builder() {}

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    /**
     * Optional setter. When it is skipped, build() supplies a new
     * ItemPromoLogicDisplayHelper.Module.
     */
    public Builder module(ItemPromoLogicDisplayHelper.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder itemDashboardModule(ItemDashboardModule itemDashboardModule) {
      this.itemDashboardModule = Preconditions.checkNotNull(itemDashboardModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks the inputs in field order and throws IllegalStateException for the first missing
     * required one. For example, with only applicationComponent set, the message is the canonical
     * name of BaseTormeRoActivityModule followed by " must be set". Each call returns a new
     * component with its own memoized objects.
     */
    public ItemDashboardComponent build() {
      if (baseTormeRoActivityModule == null) {
        throw new IllegalStateException(
            BaseTormeRoActivityModule.class.getCanonicalName() + " must be set");
      }
      // Stores the default back into the builder, so a later build() on the same builder reuses
      // this module instance.
      if (module == null) {
        this.module = new ItemPromoLogicDisplayHelper.Module();
      }
      if (itemDashboardModule == null) {
        throw new IllegalStateException(
            ItemDashboardModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes this builder so the constructor can read applicationComponent and
      // itemDashboardModule from it.
      return new DaggerItemDashboardComponent(baseTormeRoActivityModule, module, this);
    }
  }
}
