/*
 * Builds the object graph for the item transactions screen and fills the @Inject fields of its
 * presenter and activity. The Builder collects three modules and the application component, and
 * build() passes them to the constructor, which calls initialize() once to wire every provider
 * field. Providers wrapped in DoubleCheck.provider create their object on the first get() and
 * return that same object afterwards. As a result, the presenter and the activity injected by one
 * component share one ActivityController, Navigator and GenericDialogDisplayer. The small nested
 * Provider classes forward to the application component on every get() and throw if it returns
 * null.
 */
package com.tormero.android.item.transactions;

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
import com.tormero.android.item.service.ItemTransactionsService;
import com.tormero.android.item.service.ItemTransactionsService_Module_ProvideItemTransactionsServiceFactory;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each instance is a separate graph: two components built for two activities share nothing except
 * what the application component hands out.
 */
public final class DaggerItemTransactionsComponent implements ItemTransactionsComponent {
  /**
   * The capitalised name is used as it stands. This cached activity is the common input of the
   * activity controller, service controller, feedback helper and location provider.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  /**
   * Not cached: every get() asks the application component again. Its only consumer is the cached
   * service provider, so Retrofit is read once, when the service is first built.
   */
  private Provider<Retrofit> exposeStandardRestAdapterProvider;

  private Provider<ItemTransactionsService> provideItemTransactionsServiceProvider;

  private Provider<BundleWrapper> bundleWrapperProvider;

  /**
   * Depends on both the bundle wrapper and the service, so the first get() here also builds those
   * two.
   */
  private Provider<ItemTransactionsModel> itemTransactionsModelProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<ServiceController> serviceControllerProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<Picasso> picassoProvider;

  /**
   * Kept because the inject methods read many app-wide objects straight from it instead of through
   * provider fields.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerItemTransactionsComponent(
      ItemTransactionsModule itemTransactionsModuleParam,
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ItemTransactionsService.Module moduleParam,
      ApplicationComponent applicationComponentParam) {
    // The field is set before initialize(), but initialize() uses its own parameter, which is the
    // same instance.
    this.applicationComponent = applicationComponentParam;
    initialize(itemTransactionsModuleParam, baseTormeRoActivityModuleParam, moduleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ItemTransactionsModule itemTransactionsModuleParam,
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ItemTransactionsService.Module moduleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters. Each factory keeps the provider reference it is given, so every field must be
    // assigned before a later factory takes it as an argument. Moving a line below its consumer
    // would hand that factory a null field.
    this.bundleWrapperProvider =
        DoubleCheck.provider(
            ItemTransactionsModule_BundleWrapperProviderFactory.create(
                itemTransactionsModuleParam));
    // Must come before the service provider below, which wraps it.
    this.exposeStandardRestAdapterProvider =
        new StandardRestAdapterProvider(applicationComponentParam);
    // Cached, so the service is created once per component from moduleParam and the Retrofit
    // instance.
    this.provideItemTransactionsServiceProvider =
        DoubleCheck.provider(
            ItemTransactionsService_Module_ProvideItemTransactionsServiceFactory.create(
                moduleParam, exposeStandardRestAdapterProvider));
    // Example of a first get(): the model factory asks bundleWrapperProvider, which reads the
    // module once. It then asks the service provider, which fetches Retrofit and builds the
    // service. Later calls return the stored model without touching either.
    this.itemTransactionsModelProvider =
        DoubleCheck.provider(
            ItemTransactionsModule_ItemTransactionsModelProviderFactory.create(
                itemTransactionsModuleParam,
                bundleWrapperProvider,
                provideItemTransactionsServiceProvider));
    // Assigned ahead of the four cached providers that take it as input.
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam,
                BaseTormeRoActivityProvider));
    // These four forwarding providers are created here because the navigator factory below takes
    // all of them.
    this.eventRouterProvider =
        new EventRouterProvider(applicationComponentParam);
    this.unseenNotificationManagerProvider =
        new UnseenNotificationManagerProvider(applicationComponentParam);
    this.attributionProvider =
        new AttributionProviderProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider =
        new CurrentUserRepositoryProvider(applicationComponentParam);
    // The first get() also forces the activity controller and, through it, the activity. The four
    // forwarding providers are only called if the factory asks them.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                eventRouterProvider,
                unseenNotificationManagerProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));
    // Needed by the dialog displayer factory on the next line.
    this.picassoProvider =
        new PicassoProvider(applicationComponentParam);
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam,
                BaseTormeRoActivityProvider));
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                baseTormeRoActivityModuleParam,
                BaseTormeRoActivityProvider));
    // The location inputs come from the application component uncached. The LocationProvider built
    // from them is cached.
    this.activityScopedObjectsFactoryProvider =
        new ActivityScopedObjectsFactoryProvider(applicationComponentParam);
    this.fusedLocationProviderApiProvider =
        new FusedLocationProviderApiProvider(applicationComponentParam);
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
  }

  /**
   * Fills the presenter's fields from this component's providers.
   */
  @Override
  public void inject(ItemTransactionsPresenter itemTransactionsPresenter) {
    injectItemTransactionsPresenter(itemTransactionsPresenter);
  }

  @Override
  public void inject(ItemTransactionsActivity itemTransactionsActivity) {
    injectItemTransactionsActivity(itemTransactionsActivity);
  }

  /**
   * Model, controller, navigator and dialog displayer come from cached providers, so an activity
   * injected by this component gets the very same controller, navigator and displayer. The event
   * router and resource provider are read directly from the application component. A null from
   * either throws NullPointerException with the given message, leaving the presenter partly
   * filled.
   */
  private ItemTransactionsPresenter injectItemTransactionsPresenter(
      ItemTransactionsPresenter instance) {
    ItemTransactionsPresenter_MembersInjector.injectModel(
        instance, itemTransactionsModelProvider.get());
    ItemTransactionsPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    ItemTransactionsPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    ItemTransactionsPresenter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    ItemTransactionsPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ItemTransactionsPresenter_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    return instance;
  }

  /**
   * Fills the BaseTormeRoActivity fields first, then the subclass field. Calling get() on the
   * cached providers here builds those objects at injection time if they do not exist yet.
   */
  private ItemTransactionsActivity injectItemTransactionsActivity(
      ItemTransactionsActivity instance) {
    // Each value read straight from the application component is checked the same way. The first
    // null stops injection with a NullPointerException, and the fields set before it stay set.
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
    // Cached providers: these are the same instances the presenter receives when injected by this
    // component.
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
    // The first get() builds the LocationProvider from the cached activity and the two forwarding
    // providers.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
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
    // Both the base class and the subclass declare a Picasso field. Each is filled by its own call
    // to applicationComponent.picasso() here and again below.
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
    ItemTransactionsActivity_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the inputs for one component. Every setter rejects null at once with a
   * NullPointerException, returns the Builder for chaining, and replaces any earlier value when
   * called again.
   */
  public static final class Builder {
    private ItemTransactionsModule itemTransactionsModule;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ItemTransactionsService.Module module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Required: holds the values the bundle wrapper and model factories read.
     */
    public Builder itemTransactionsModule(ItemTransactionsModule itemTransactionsModule) {
      this.itemTransactionsModule = Preconditions.checkNotNull(itemTransactionsModule);
      return this;
    }

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    /**
     * The only optional input: build() supplies a default instance when this was never called.
     */
    public Builder module(ItemTransactionsService.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks run in argument order, so with several inputs missing, the first missing one in this
     * order is the one reported.
     */
    public ItemTransactionsComponent build() {
      // itemTransactionsModule, baseTormeRoActivityModule and applicationComponent are mandatory.
      // A missing one makes build() throw IllegalStateException.
      Preconditions.checkBuilderRequirement(itemTransactionsModule, ItemTransactionsModule.class);
      Preconditions.checkBuilderRequirement(
          baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      // ItemTransactionsActivity never calls module(), so it always gets this default instance.
      if (module == null) {
        this.module = new ItemTransactionsService.Module();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The constructor wires all providers right away, but objects are only created later, on the
      // first get().
      return new DaggerItemTransactionsComponent(
          itemTransactionsModule, baseTormeRoActivityModule, module, applicationComponent);
    }
  }

  /**
   * Forwards every get() to the application component without caching. Whether repeated calls
   * return one object depends only on the application component. A null return throws
   * NullPointerException.
   */
  private static class AttributionProviderProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    AttributionProviderProvider(ApplicationComponent applicationComponent) {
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
   * Same forwarding pattern; read only when the cached service is first created.
   */
  private static class StandardRestAdapterProvider implements Provider<Retrofit> {
    private final ApplicationComponent applicationComponent;

    StandardRestAdapterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeStandardRestAdapter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern; consumed only by the navigator factory.
   */
  private static class UnseenNotificationManagerProvider
      implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    UnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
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
   * Same forwarding pattern; consumed only by the LocationProvider factory.
   */
  private static class FusedLocationProviderApiProvider
      implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    FusedLocationProviderApiProvider(ApplicationComponent applicationComponent) {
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
   * Same forwarding pattern; also consumed only by the LocationProvider factory.
   */
  private static class ActivityScopedObjectsFactoryProvider
      implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    ActivityScopedObjectsFactoryProvider(ApplicationComponent applicationComponent) {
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
   * Same forwarding pattern; feeds the dialog displayer factory. The inject methods call
   * applicationComponent.picasso() directly instead.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    PicassoProvider(ApplicationComponent applicationComponent) {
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
   * Same forwarding pattern; the activity injector reads the repository directly rather than
   * through this provider.
   */
  private static class CurrentUserRepositoryProvider implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    CurrentUserRepositoryProvider(ApplicationComponent applicationComponent) {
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
   * Same forwarding pattern; the navigator gets its router through this provider, and the inject
   * methods read it directly.
   */
  private static class EventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    EventRouterProvider(ApplicationComponent applicationComponent) {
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
