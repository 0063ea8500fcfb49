/*
 * Builds the per-screen object graph for enabling shipping on an item, and fills the fields of
 * that screen's activity and presenter. The Builder collects two modules and the application
 * component. The constructor then runs initialize, which links Provider objects so that later
 * providers hold references to earlier ones. Providers wrapped in DoubleCheck give out one shared
 * instance for the life of the component, so an activity and a presenter injected from the same
 * component see the same model, navigator, controllers and dialog displayer. Values from
 * ApplicationComponent either come through the small adapter classes at the end of the file or are
 * read directly inside the inject methods.
 */
package com.tormero.android.shipping.dagger;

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
import com.tormero.android.item.service.ItemService;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.shipping.activities.EnableShippingItemActivity;
import com.tormero.android.shipping.activities.EnableShippingItemActivity_MembersInjector;
import com.tormero.android.shipping.models.EnableShippingItemModel;
import com.tormero.android.shipping.presenters.EnableShippingItemPresenter;
import com.tormero.android.shipping.presenters.EnableShippingItemPresenter_MembersInjector;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from builder().build(), because the constructor is private. Every provider
 * field is assigned once in initialize and never reassigned, so all of them are non-null before
 * any inject method can run.
 */
public final class DaggerEnableShippingItemComponent implements EnableShippingItemComponent {
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<ItemService> itemServiceProvider;

  private Provider<BundleWrapper> bundleWrapperProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<LocationRepository> exposeLocationRepoProvider;

  private Provider<EnableShippingItemModel> enableShippingItemModelProvider;

  /**
   * Kept so the inject methods can call its accessors directly. Those reads go to the application
   * component on every injection and are not cached by this component.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerEnableShippingItemComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      EnableShippingItemModule enableShippingItemModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // initialize is the last step of construction, and the inject methods depend on every provider
    // field having been set by it.
    initialize(baseTormeRoActivityModuleParam, enableShippingItemModuleParam, applicationComponentParam);

  }

  /**
   * Callers set all three inputs on the returned Builder and then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the provider fields in dependency order. Each factory receives provider objects, not
   * their values, so any provider passed in must already be assigned; otherwise the factory would
   * hold null and fail on its first get(). Nothing is constructed here, because each object is
   * created lazily on the first get() of its provider.
   */
  private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final EnableShippingItemModule enableShippingItemModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck keeps the first result. Every binding here that needs BaseTormeRoActivity shares
    // one instance for the life of this component.
    this.BaseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));

    // ActivityController and ServiceController are both built from the same cached activity
    // provider, so they refer to one BaseTormeRoActivity instance.
    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));

    this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));

    // The application-level adapters are not wrapped in DoubleCheck. Each get() asks the
    // application component again, so any reuse of these objects depends on that component.
    this.eventRouterProvider = new com_tormero_android_dagger_ApplicationComponent_eventRouter(applicationComponentParam);

    this.unseenNotificationManagerProvider = new com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(applicationComponentParam);

    this.attributionProvider = new com_tormero_android_dagger_ApplicationComponent_attributionProvider(applicationComponentParam);

    this.exposeCurrentUserRepoProvider = new com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(applicationComponentParam);

    // Navigator takes five other providers, all assigned above. Moving this assignment above the
    // adapters it uses would pass null providers into the factory.
    this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider, attributionProvider, exposeCurrentUserRepoProvider));

    this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));

    this.activityScopedObjectsFactoryProvider = new com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(applicationComponentParam);

    this.fusedLocationProviderApiProvider = new com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(applicationComponentParam);

    // LocationProvider is built by its own factory instead of a module method, from the activity
    // plus two application-level services. It is cached, so each injection through this component
    // gets the same instance.
    this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(BaseTormeRoActivityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));

    this.picassoProvider = new com_tormero_android_dagger_ApplicationComponent_picasso(applicationComponentParam);

    // The dialog displayer needs only Picasso here. Because it is cached, the activity and the
    // presenter share one displayer.
    this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));

    this.itemServiceProvider = new com_tormero_android_dagger_ApplicationComponent_itemService(applicationComponentParam);

    // The BundleWrapper wraps the Bundle given to the screen module. It is cached, so the model
    // factory and any later caller get the same wrapper.
    this.bundleWrapperProvider = DoubleCheck.provider(EnableShippingItemModule_BundleWrapperProviderFactory.create(enableShippingItemModuleParam));

    this.resourceProvider = new com_tormero_android_dagger_ApplicationComponent_resourceProvider(applicationComponentParam);

    this.exposeLocationRepoProvider = new com_tormero_android_dagger_ApplicationComponent_exposeLocationRepo(applicationComponentParam);

    // Assigned last because it needs five earlier providers. The first get() runs the module
    // method, which may restore a model from the bundle, and every later get() returns that same
    // object. For example, inject(activity) followed by inject(presenter) hands both the identical
    // model.
    this.enableShippingItemModelProvider = DoubleCheck.provider(EnableShippingItemModule_EnableShippingItemModelFactory.create(enableShippingItemModuleParam, itemServiceProvider, bundleWrapperProvider, BaseTormeRoActivityProvider, resourceProvider, exposeLocationRepoProvider));

  }

  /**
   * Delegates to the private helper; the instance the helper returns is not used here.
   */
  @Override
  public void inject(EnableShippingItemActivity activity) {
    injectEnableShippingItemActivity(activity);
  }

  @Override
  public void inject(EnableShippingItemPresenter presenter) {
    injectEnableShippingItemPresenter(presenter);
  }

  /**
   * Sets the base-activity fields first, then the screen's own fields. Values from provider fields
   * come from this component's cache. Values read from applicationComponent are fetched fresh on
   * each call and checked for null, so one null stops injection partway with NullPointerException
   * and leaves the remaining fields unset.
   */
  private EnableShippingItemActivity injectEnableShippingItemActivity(
      EnableShippingItemActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    // These four come from cached providers, so injecting twice through one component gives the
    // same ActivityController, ServiceController, Navigator and FeedbackHelper.
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    // EventRouter is read directly here, while the Navigator got its EventRouter through the
    // adapter provider. Both call the same application component method.
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    EnableShippingItemActivity_MembersInjector.injectItemService(instance, Preconditions.checkNotNull(applicationComponent.itemService(), "Cannot return null from a non-@Nullable component method"));
    EnableShippingItemActivity_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    EnableShippingItemActivity_MembersInjector.injectImageUtil(instance, Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
    // If the presenter has not been injected yet, this call creates the model, reading the bundle
    // and the cached location.
    EnableShippingItemActivity_MembersInjector.injectModel(instance, enableShippingItemModelProvider.get());
    EnableShippingItemActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter gets the same cached ActivityController, model, Navigator and dialog displayer
   * as the activity when both are injected from one component. Its other fields are read from the
   * application component each time.
   */
  private EnableShippingItemPresenter injectEnableShippingItemPresenter(
      EnableShippingItemPresenter instance) {
    EnableShippingItemPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    EnableShippingItemPresenter_MembersInjector.injectModel(instance, enableShippingItemModelProvider.get());
    EnableShippingItemPresenter_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.exposeGson(), "Cannot return null from a non-@Nullable component method"));
    EnableShippingItemPresenter_MembersInjector.injectImageUtil(instance, Preconditions.checkNotNull(applicationComponent.imageUtil(), "Cannot return null from a non-@Nullable component method"));
    EnableShippingItemPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    EnableShippingItemPresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    EnableShippingItemPresenter_MembersInjector.injectNetworkConnectivityHelper(instance, Preconditions.checkNotNull(applicationComponent.networkConnectivityHelper(), "Cannot return null from a non-@Nullable component method"));
    EnableShippingItemPresenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    EnableShippingItemPresenter_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    // The shipping info model comes from the application component, unlike the screen model
    // injected above, which is created once per component.
    EnableShippingItemPresenter_MembersInjector.injectShippingInfoModel(instance, Preconditions.checkNotNull(applicationComponent.exposePostingShippingInfoModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the inputs for build(). Each setter keeps the last non-null value it was given.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private EnableShippingItemModule enableShippingItemModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * All three inputs are required. Leaving any one unset makes checkBuilderRequirement throw
     * IllegalStateException, so no component is created with a missing input.
     */
    public EnableShippingItemComponent build() {
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(enableShippingItemModule, EnableShippingItemModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerEnableShippingItemComponent(baseTormeRoActivityModule, enableShippingItemModule, applicationComponent);
    }

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      // A null argument throws NullPointerException right away rather than at build().
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder enableShippingItemModule(EnableShippingItemModule enableShippingItemModule) {
      this.enableShippingItemModule = Preconditions.checkNotNull(enableShippingItemModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Turns an ApplicationComponent accessor into a Provider so it can be passed to factories. It
   * holds no value and calls the accessor on every get(); the adapters below follow the same
   * pattern.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      // A null from the application component throws NullPointerException with this message
      // instead of reaching a factory. This adapter feeds only the LocationProvider binding.
      return Preconditions.checkNotNull(applicationComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the Navigator factory.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_attributionProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_attributionProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the Navigator factory. The activity reads EventRouter directly instead.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_eventRouter implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_eventRouter(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the Navigator factory. The activity reads the repository directly.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the model factory to look up the cached location.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_exposeLocationRepo implements Provider<LocationRepository> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_exposeLocationRepo(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LocationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the LocationProvider binding.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(applicationComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the model factory. The activity gets ItemService through a direct accessor call.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_itemService implements Provider<ItemService> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_itemService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ItemService get() {
      return Preconditions.checkNotNull(applicationComponent.itemService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the dialog displayer. The activity reads Picasso directly.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_picasso implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_picasso(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the model factory. The activity and the presenter read ResourceProvider directly.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_resourceProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_resourceProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the Navigator factory.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
