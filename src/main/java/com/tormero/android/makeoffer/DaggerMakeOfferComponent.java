/*
 * Builds and holds the dependency graph for the make-offer screen, then fills the fields of
 * MakeOfferActivity and MakeOfferPresenter from it. A Builder collects two modules and an
 * ApplicationComponent, and the private constructor runs initialize once to create a provider for
 * each dependency that needs one. The inject methods then pull values from those providers, or
 * call the application component directly. Providers wrapped in DoubleCheck keep their first
 * result, so everything injected through one component instance shares the same activity,
 * controllers, navigator, dialog displayer and offer model. The Delegating providers keep nothing
 * and ask the application component again on every get.
 */
package com.tormero.android.makeoffer;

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
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.OfferService;
import com.tormero.android.network.ShippingService;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for one make-offer screen; its cached providers live as long as this object, so build
 * a new component per screen to get fresh activity-bound instances.
 */
@SuppressWarnings("unused")
public final class DaggerMakeOfferComponent implements MakeOfferComponent {
  /**
   * Kept after initialize because both inject methods call it directly for every value that has no
   * provider field here; each such call goes to the application component again.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Cached, so the activity controller, service controller, feedback helper, location provider and
   * offer model that take this provider all receive the same activity object.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  private Provider<EventRouter> eventRouterProvider;

  /**
   * Delegates to the application component; it is only read by the navigator factory.
   */
  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  /**
   * Only read by the location provider factory in initialize.
   */
  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<OfferService> exposeOfferServiceProvider;

  private Provider<ShippingService> exposeShippingServiceProvider;

  private Provider<ItemService> itemServiceProvider;

  /**
   * The only input besides the model that MakeOfferModule itself supplies; cached like the model.
   */
  private Provider<BundleWrapper> bundleWrapperProvider;

  private Provider<ItemCache> itemCacheProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<LocationRepository> exposeLocationRepoProvider;

  /**
   * Cached, so the activity (injectMakeOfferActivity) and the presenter (injectMakeOfferPresenter)
   * receive the very same model object when both are injected from this component.
   */
  private Provider<MakeOfferModel> makeOffertModelProvider;

  /**
   * Reached only through Builder.build, which has already rejected missing or null arguments. The
   * field is assigned before initialize runs, although initialize itself uses only its parameters.
   */
  private DaggerMakeOfferComponent(
      MakeOfferModule makeOfferModuleParam,
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(makeOfferModuleParam, baseTormeRoActivityModuleParam, applicationComponentParam);
  }

  /**
   * Entry point; the three setters must all be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers together; no dependency is constructed here, because DoubleCheck and the
   * factories defer work until get. The order of assignments matters: each factory receives
   * provider fields at create time, so any provider passed as an argument must be assigned above
   * the line that uses it, or the factory would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final MakeOfferModule makeOfferModuleParam,
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck runs the module factory on the first get only and returns that same activity on
    // every later get from this component.
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));

    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));

    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));

    // Delegating providers are plain objects with no caching; whether repeated gets return one
    // instance depends only on the application component.
    this.eventRouterProvider = new DelegatingEventRouter(applicationComponentParam);

    this.unseenNotificationManagerProvider =
        new DelegatingUnseenNotificationCountManager(applicationComponentParam);

    this.attributionProvider = new DelegatingAttributionProvider(applicationComponentParam);

    this.exposeCurrentUserRepoProvider = new DelegatingCurrentUserRepository(applicationComponentParam);

    // Depends on the cached activity controller and on four delegating providers; all five must
    // already be assigned, which the order above ensures.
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

    // Feeds only the location provider below.
    this.activityScopedObjectsFactoryProvider =
        new DelegatingActivityScopedObjectsFactory(applicationComponentParam);

    this.fusedLocationProviderApiProvider =
        new DelegatingFusedLocationProviderApi(applicationComponentParam);

    // Built through the LocationProvider class factory rather than a module method, using the
    // cached activity plus two delegating providers.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));

    this.picassoProvider = new DelegatingPicasso(applicationComponentParam);

    // The dialog displayer needs only the module and the Picasso provider; it is cached and shared
    // by the activity and presenter.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));

    this.exposeOfferServiceProvider = new DelegatingOfferService(applicationComponentParam);

    this.exposeShippingServiceProvider = new DelegatingShippingService(applicationComponentParam);

    this.itemServiceProvider = new DelegatingItemService(applicationComponentParam);

    // Taken from MakeOfferModule and cached; the model below is the only consumer in this
    // component.
    this.bundleWrapperProvider =
        DoubleCheck.provider(
            MakeOfferModule_BundleWrapperProviderFactory.create(makeOfferModuleParam));

    this.itemCacheProvider = new DelegatingItemCache(applicationComponentParam);

    this.resourceProvider = new DelegatingResourceProvider(applicationComponentParam);

    this.exposeLocationRepoProvider = new DelegatingLocationRepository(applicationComponentParam);

    // The model needs nine providers plus the module: four services and stores from the
    // application component, the cached bundle wrapper and activity, and the resource and location
    // providers. It is created on the first get and reused afterwards.
    this.makeOffertModelProvider =
        DoubleCheck.provider(
            MakeOfferModule_MakeOffertModelProviderFactory.create(
                makeOfferModuleParam,
                exposeOfferServiceProvider,
                exposeShippingServiceProvider,
                itemServiceProvider,
                bundleWrapperProvider,
                exposeCurrentUserRepoProvider,
                itemCacheProvider,
                BaseTormeRoActivityProvider,
                resourceProvider,
                exposeLocationRepoProvider));
  }

  /**
   * Fills the activity's fields; the instance returned by the helper is dropped.
   */
  @Override
  public void inject(MakeOfferActivity makeOfferActivity) {
    injectMakeOfferActivity(makeOfferActivity);
  }

  /**
   * Fills the presenter's fields; call it on the same component as the activity so both share
   * cached objects such as the model and navigator.
   */
  @Override
  public void inject(MakeOfferPresenter makeOfferPresenter) {
    injectMakeOfferPresenter(makeOfferPresenter);
  }

  /**
   * Empty body: calling this sets no field on the displayer.
   */
  @Override
  public void inject(MakeOfferDisplayerImpl makeOfferDisplayer) {}

  /**
   * Sets the base activity fields first and the make-offer ones last. Values come from two
   * sources: the cached providers of this component (activity controller, service controller,
   * navigator, feedback helper, location provider, dialog displayer, model), or a fresh call on
   * the application component wrapped in a null check.
   */
  private MakeOfferActivity injectMakeOfferActivity(MakeOfferActivity instance) {
    // If the application component returns null, checkNotNull throws a NullPointerException with
    // the given message here, during injection, rather than leaving a null field.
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
    // The first get here creates the activity through the module and caches it; later providers
    // that depend on it reuse that one.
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
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    // Reads the event router straight from the component rather than through eventRouterProvider;
    // both call the same component method.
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
    // Picasso is requested from the component twice, here and for the make-offer field below;
    // whether both fields hold one instance depends on the application component.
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
    // The same cached model that injectMakeOfferPresenter gives the presenter.
    MakeOfferActivity_MembersInjector.injectModel(instance, makeOffertModelProvider.get());
    MakeOfferActivity_MembersInjector.injectPicasso(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The model, navigator, dialog displayer and activity controller come from cached providers, so
   * they match the ones the activity received; the other seven values are fresh null-checked calls
   * on the application component.
   */
  private MakeOfferPresenter injectMakeOfferPresenter(MakeOfferPresenter instance) {
    // If the model has not been requested yet, this get creates it, which also creates the cached
    // activity and bundle wrapper it depends on.
    MakeOfferPresenter_MembersInjector.injectModel(instance, makeOffertModelProvider.get());
    MakeOfferPresenter_MembersInjector.injectShippingInfoModel(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposePostingShippingInfoModel(),
            "Cannot return null from a non-@Nullable component method"));
    MakeOfferPresenter_MembersInjector.injectImageUtil(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.imageUtil(),
            "Cannot return null from a non-@Nullable component method"));
    MakeOfferPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    MakeOfferPresenter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    MakeOfferPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    MakeOfferPresenter_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    MakeOfferPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    MakeOfferPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    MakeOfferPresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // Calls itemCache on the component directly instead of through itemCacheProvider; both use the
    // same component method.
    MakeOfferPresenter_MembersInjector.injectItemCache(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.itemCache(),
            "Cannot return null from a non-@Nullable component method"));
    MakeOfferPresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    // Like every direct call here, a null result throws NullPointerException with the shared
    // message.
    MakeOfferPresenter_MembersInjector.injectPaymentSharedUserPrefs(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.paymentSharedUserPrefsProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the three required inputs. Each setter throws NullPointerException at once for null,
   * and calling a setter again replaces the earlier value. Every build call makes a new component
   * with its own empty caches.
   */
  public static final class Builder {
    private MakeOfferModule makeOfferModule;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Supplies the bundle wrapper and the offer model.
     */
    public Builder makeOfferModule(MakeOfferModule makeOfferModule) {
      this.makeOfferModule = Preconditions.checkNotNull(makeOfferModule);
      return this;
    }

    /**
     * Supplies the activity and the activity-bound helpers: controllers, navigator, feedback
     * helper and dialog displayer.
     */
    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule =
          Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    /**
     * Source of every shared, application-wide value used by the providers and the inject methods.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Fails before constructing anything if an input is missing.
     */
    public MakeOfferComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called, so build never passes null to the constructor.
      Preconditions.checkBuilderRequirement(makeOfferModule, MakeOfferModule.class);
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMakeOfferComponent(
          makeOfferModule, baseTormeRoActivityModule, applicationComponent);
    }
  }

  /**
   * Adapts the component's eventRouter method to a Provider for the navigator factory; each get
   * calls it again and throws NullPointerException on null. The remaining Delegating classes
   * follow this same pattern for one component method each.
   */
  private static class DelegatingEventRouter implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    DelegatingEventRouter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override public EventRouter get() {
      return Preconditions.checkNotNull(
          applicationComponent.eventRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over unseenNotificationManager, used only by the navigator factory; nothing is cached
   * here.
   */
  private static class DelegatingUnseenNotificationCountManager implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    DelegatingUnseenNotificationCountManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.unseenNotificationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over attributionProvider for the navigator factory; a null result throws
   * NullPointerException.
   */
  private static class DelegatingAttributionProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    DelegatingAttributionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override public AttributionProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.attributionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over exposeCurrentUserRepo, shared by the navigator and model factories; each get
   * asks the component again.
   */
  private static class DelegatingCurrentUserRepository implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    DelegatingCurrentUserRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override public CurrentUserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeCurrentUserRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over activityScopedObjectsFactory for the location provider factory.
   */
  private static class DelegatingActivityScopedObjectsFactory implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    DelegatingActivityScopedObjectsFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(
          applicationComponent.activityScopedObjectsFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over fusedLocationProviderApi, also for the location provider factory; it is read
   * only when that cached provider is first built.
   */
  private static class DelegatingFusedLocationProviderApi implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    DelegatingFusedLocationProviderApi(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.fusedLocationProviderApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over picasso for the dialog displayer factory; the inject methods call picasso
   * directly instead.
   */
  private static class DelegatingPicasso implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    DelegatingPicasso(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override public Picasso get() {
      return Preconditions.checkNotNull(
          applicationComponent.picasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over exposeOfferService; the offer model factory is its only consumer.
   */
  private static class DelegatingOfferService implements Provider<OfferService> {
    private final ApplicationComponent applicationComponent;

    DelegatingOfferService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override public OfferService get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeOfferService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over exposeShippingService for the offer model factory.
   */
  private static class DelegatingShippingService implements Provider<ShippingService> {
    private final ApplicationComponent applicationComponent;

    DelegatingShippingService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override public ShippingService get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeShippingService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over itemService for the offer model factory.
   */
  private static class DelegatingItemService implements Provider<ItemService> {
    private final ApplicationComponent applicationComponent;

    DelegatingItemService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override public ItemService get() {
      return Preconditions.checkNotNull(
          applicationComponent.itemService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over itemCache for the offer model factory; the presenter gets its item cache through
   * a direct component call.
   */
  private static class DelegatingItemCache implements Provider<ItemCache> {
    private final ApplicationComponent applicationComponent;

    DelegatingItemCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override public ItemCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.itemCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over resourceProvider for the offer model factory; null throws NullPointerException
   * on get.
   */
  private static class DelegatingResourceProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    DelegatingResourceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override public ResourceProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.resourceProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over exposeLocationRepo, the last input of the offer model factory; each get asks the
   * component again.
   */
  private static class DelegatingLocationRepository implements Provider<LocationRepository> {
    private final ApplicationComponent applicationComponent;

    DelegatingLocationRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override public LocationRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeLocationRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
