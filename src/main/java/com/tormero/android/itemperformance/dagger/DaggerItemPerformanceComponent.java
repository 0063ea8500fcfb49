/*
 * Builds the dependency graph that fills an ItemPerformanceActivity's injected fields. Builder
 * collects the activity module, an optional promo-helper module and the ApplicationComponent;
 * build() fills in a default helper module and calls the private constructor, which runs
 * initialize to chain providers together. Module bindings are wrapped in DoubleCheck, while
 * application-level values go through small nested adapters that call ApplicationComponent on
 * every get() and reject null. inject then pulls from those providers, or calls
 * applicationComponent directly, and passes each value to the generated members injectors.
 */
package com.tormero.android.itemperformance.dagger;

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
import com.tormero.android.itemperformance.activity.ItemPerformanceActivity;
import com.tormero.android.itemperformance.activity.ItemPerformanceActivity_MembersInjector;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper_Module_ItemPromoLogicDisplayHelperFactory;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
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
 * Injector for ItemPerformanceActivity. Bindings from the two modules are built once per component
 * and reused. Everything else is fetched from applicationComponent on each request. The
 * BaseTormeRoActivity binding comes from the module and is cached, so one component stays tied to
 * the activity its module was built with.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class DaggerItemPerformanceComponent implements ItemPerformanceComponent {
  // Root of the activity-bound chain: the controller, service controller, feedback helper and
  // location providers all take it as input, so initialize must assign it first.
  private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  // Passed to both the navigator and the promo display helper factories; because it is cached,
  // both receive the same controller.
  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  // This and the next three fields are plain adapters over applicationComponent with no caching;
  // they are used only as inputs to the navigator factory.
  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  // This and the next field feed only the locationProvider factory.
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  // Holds a Provider of LocationProvider, not a LocationProvider; get() builds one on the first
  // call and then returns that same one.
  private Provider<LocationProvider> locationProvider;

  // Used only as input to the dialog displayer factory; inject reads Picasso from
  // applicationComponent directly instead.
  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  // This and the next four adapter fields feed only the promo display helper factory.
  private Provider<ItemPromoGlobalHelper> itemPromoGlobalHelperProvider;

  private Provider<ServerTimeHelper> serverTimeHelperProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<DateUtils> dateUtilsProvider;

  private Provider<DeveloperUtilWrapper> developerUtilHelperProvider;

  private Provider<ItemPromoLogicDisplayHelper> itemPromoLogicDisplayHelperProvider;

  // Kept because inject calls many component methods directly rather than going through the
  // adapter fields.
  private final ApplicationComponent applicationComponent;

  // Only build() calls this, after it has checked the required inputs and defaulted the helper
  // module.
  private DaggerItemPerformanceComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ItemPromoLogicDisplayHelper.Module moduleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(baseTormeRoActivityModuleParam, moduleParam, applicationComponentParam);
  }

  // Each call returns a new, empty Builder; nothing is shared between builders.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider is assigned before any factory that takes it as an argument. A
  // field read before its assignment is still null, so moving a line up would hand a null provider
  // to a factory, and the failure would show only on a later get(). Objects themselves are created
  // lazily on the first get().
  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ItemPromoLogicDisplayHelper.Module moduleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck makes the factory run at most once per component and return that first result on
    // every later get(), so all activity-bound bindings see one activity.
    this.baseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    // Adapters are not wrapped in DoubleCheck, so whether repeated get() calls return one object
    // depends on applicationComponent.
    this.eventRouterProvider =
        new FromApplicationEventRouterProvider(applicationComponentParam);
    this.unseenNotificationManagerProvider =
        new FromApplicationUnseenNotificationManagerProvider(applicationComponentParam);
    this.attributionProvider = new FromApplicationAttributionProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider =
        new FromApplicationCurrentUserRepositoryProvider(applicationComponentParam);
    // Cached like the other module bindings; its inputs mix the cached activity controller with
    // four uncached application adapters.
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
                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    this.activityScopedObjectsFactoryProvider =
        new FromApplicationActivityScopedObjectsFactoryProvider(applicationComponentParam);
    this.fusedLocationProviderApiProvider =
        new FromApplicationFusedLocationProviderApiProvider(applicationComponentParam);
    // Cached for the component, so each inject call on this component gets the same
    // LocationProvider, tied to the module's activity.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                baseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
    this.picassoProvider = new FromApplicationPicassoProvider(applicationComponentParam);
    // Cached, so the base class and ItemPerformanceActivity receive one shared dialog displayer in
    // inject.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
    this.itemPromoGlobalHelperProvider =
        new FromApplicationItemPromoGlobalHelperProvider(applicationComponentParam);
    this.serverTimeHelperProvider =
        new FromApplicationServerTimeHelperProvider(applicationComponentParam);
    this.resourceProvider = new FromApplicationResourceProvider(applicationComponentParam);
    this.dateUtilsProvider = new FromApplicationDateUtilsProvider(applicationComponentParam);
    this.developerUtilHelperProvider =
        new FromApplicationDeveloperUtilHelperProvider(applicationComponentParam);
    // moduleParam is either the caller's module or the default created in build(); it is never
    // null here.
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
  }

  // Calling this twice on one component reuses every cached binding, so both activities would
  // share one controller, navigator and so on, while application values are fetched again.
  @Override
  public void inject(ItemPerformanceActivity itemPerformanceActivity) {
    injectItemPerformanceActivity(itemPerformanceActivity);
  }

  // Fills the BaseTormeRoActivity members first, then ItemPerformanceActivity's own. Each
  // application-level value is null-checked. A null from applicationComponent throws
  // NullPointerException here instead of surfacing later inside the activity. Returns the instance
  // it was given.
  private ItemPerformanceActivity injectItemPerformanceActivity(
      ItemPerformanceActivity instance) {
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
    // The controller is built here on first use; because its provider is cached, the navigator
    // built next receives this same instance if its factory asks for one.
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
    // Reads the router straight from applicationComponent, not through eventRouterProvider; both
    // paths call the same method and apply the same null check.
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
    // This cached displayer is injected again in the subclass step below, so both fields hold one
    // object.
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
    // Picasso is fetched by two separate component calls, here and in the subclass step; the two
    // fields hold the same object only if applicationComponent returns one.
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
    // The first get() builds the promo display helper from the module, the controller cached above
    // and five application values.
    ItemPerformanceActivity_MembersInjector.injectItemPromoLogicDisplayHelper(
        instance, itemPromoLogicDisplayHelperProvider.get());
    ItemPerformanceActivity_MembersInjector.injectItemPerformanceService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.itemPerformanceService(),
            "Cannot return null from a non-@Nullable component method"));
    ItemPerformanceActivity_MembersInjector.injectItemViewMyOffersService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.itemViewMyOffersService(),
            "Cannot return null from a non-@Nullable component method"));
    ItemPerformanceActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    ItemPerformanceActivity_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // Second call to userUtilProvider(); the base class field received the result of a separate,
    // earlier call.
    ItemPerformanceActivity_MembersInjector.injectUserUtilProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userUtilProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ItemPerformanceActivity_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    // Returning the instance allows chaining, though inject ignores the result.
    return instance;
  }

  // Each nested From...Provider adapter has this shape: it keeps the ApplicationComponent and
  // forwards get() to one of its methods, throwing NullPointerException with the fixed message if
  // that method returns null. None of them caches, so each get() makes a fresh component call.
  private static class FromApplicationDeveloperUtilHelperProvider
      implements Provider<DeveloperUtilWrapper> {
    private final ApplicationComponent applicationComponent;

    FromApplicationDeveloperUtilHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeveloperUtilWrapper get() {
      return Preconditions.checkNotNull(
          applicationComponent.developerUtilHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FromApplicationDateUtilsProvider implements Provider<DateUtils> {
    private final ApplicationComponent applicationComponent;

    FromApplicationDateUtilsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DateUtils get() {
      return Preconditions.checkNotNull(
          applicationComponent.dateUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Calls the same resourceProvider() method that inject uses directly for the activity's own
  // ResourceProvider field.
  private static class FromApplicationResourceProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    FromApplicationResourceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.resourceProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FromApplicationServerTimeHelperProvider
      implements Provider<ServerTimeHelper> {
    private final ApplicationComponent applicationComponent;

    FromApplicationServerTimeHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ServerTimeHelper get() {
      return Preconditions.checkNotNull(
          applicationComponent.serverTimeHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FromApplicationItemPromoGlobalHelperProvider
      implements Provider<ItemPromoGlobalHelper> {
    private final ApplicationComponent applicationComponent;

    FromApplicationItemPromoGlobalHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ItemPromoGlobalHelper get() {
      return Preconditions.checkNotNull(
          applicationComponent.itemPromoGlobalHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards to picasso(), the same method inject calls twice directly.
  private static class FromApplicationPicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    FromApplicationPicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          applicationComponent.picasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards to fusedLocationProviderApi(); its value reaches the activity only through
  // LocationProvider, since inject never calls this method.
  private static class FromApplicationFusedLocationProviderApiProvider
      implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    FromApplicationFusedLocationProviderApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.fusedLocationProviderApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // activityScopedObjectsFactory() is likewise never called by inject and is reached only through
  // the location provider chain.
  private static class FromApplicationActivityScopedObjectsFactoryProvider
      implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    FromApplicationActivityScopedObjectsFactoryProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(
          applicationComponent.activityScopedObjectsFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards to exposeCurrentUserRepo(), which inject also calls directly for the base class's
  // repository field.
  private static class FromApplicationCurrentUserRepositoryProvider
      implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    FromApplicationCurrentUserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeCurrentUserRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FromApplicationAttributionProvider
      implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    FromApplicationAttributionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.attributionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // unseenNotificationManager() is reached only through the navigator factory; inject does not
  // call it.
  private static class FromApplicationUnseenNotificationManagerProvider
      implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    FromApplicationUnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.unseenNotificationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FromApplicationEventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    FromApplicationEventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(
          applicationComponent.eventRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // baseTormeRoActivityModule and applicationComponent must be set before build(); module is
  // optional. Each setter throws NullPointerException on null right away. Calling a setter twice
  // keeps the last value.
  public static final class Builder {
    /**
     * Required; build() fails if it is still null.
     */
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    /**
     * Optional; build() replaces null with a default Module and stores it back in this field.
     */
    private ItemPromoLogicDisplayHelper.Module module;

    /**
     * Required; checked after the module default is applied.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder module(ItemPromoLogicDisplayHelper.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks run in field order, so with nothing set the error names BaseTormeRoActivityModule
     * first; checkBuilderRequirement reports a missing value with IllegalStateException.
     */
    public ItemPerformanceComponent build() {
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      if (module == null) {
        // Because the default is stored in the field, a second build() on this builder reuses the
        // same Module object instead of creating another.
        this.module = new ItemPromoLogicDisplayHelper.Module();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() creates a new component with its own caches, even when the inputs are the
      // same.
      return new DaggerItemPerformanceComponent(
          baseTormeRoActivityModule, module, applicationComponent);
    }
  }
}
