/*
 * Wires the dependencies of GetZipActivity and GetZipPresenter from three inputs: a GetZipModule,
 * a BaseTormeRoActivityModule and an ApplicationComponent, which the Builder collects and checks
 * before it constructs the component. The constructor then links a graph of Provider objects in
 * initialize. Activity-level objects come from module factories wrapped in DoubleCheck, so each is
 * built once per component and shared by both injection targets. Application-level objects come
 * through small adapter providers that call the ApplicationComponent on every request. The inject
 * methods copy the resolved objects into the target's fields through members injectors, the
 * activity receiving its base-class fields before its own.
 */
package com.tormero.android.locationv2;

import android.content.Context;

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
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each component instance owns its own memoized providers, so two components built from the same
 * modules hand out two separate models, navigators and dialog displayers. Anything read from
 * applicationComponent is whatever that component returns.
 */
public final class DaggerGetZipComponent implements GetZipComponent {
  /**
   * Root of most activity-level providers: the controllers, feedback helper, location provider,
   * permission helpers and context all take it as a dependency.
   */
  private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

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

  private Provider<LocationProvider> provideLocationProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<BundleWrapper> bundleWrapperProvider;

  private Provider<GeocoderLocationProvider> geocoderLocationProvider;

  private Provider<GeocodeUtils> geocodeUtilsProvider;

  private Provider<ResourceProvider> resourceProvider;

  /**
   * Memoized, so the activity and the presenter injected by one component receive the same model
   * object.
   */
  private Provider<GetZipContract.Model> getZipModelProvider;

  private Provider<PermissionHelper> providePermissionHelperProvider;

  private Provider<Context> contextProvider;

  private Provider<PlayServicesHelper> providePlayServicesHelperProvider;

  private Provider<PermissionDialogHelper> permissionPermissionDialogHelperProvider;

  /**
   * Read by the injection methods, which call the application component directly for many fields
   * instead of going through a provider field.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerGetZipComponent(GetZipModule getZipModuleParam,
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Stored before initialize runs, although initialize itself uses only the parameter.
    this.applicationComponent = applicationComponentParam;
    initialize(getZipModuleParam, baseTormeRoActivityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters because each create call receives the current value of the
   * provider fields it depends on. For example, navigatorProvider needs activityControllerProvider
   * and eventRouterProvider, which are assigned a few lines earlier. If the navigator line were
   * moved above them, the factory would be handed null and the first get() would fail.
   */
  private void initialize(final GetZipModule getZipModuleParam,
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck builds the activity on the first get() and returns that cached object on every
    // later call, which keeps one activity per component.
    this.baseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
    // The controller and service controller both depend on the memoized activity, so they share
    // the single activity instance from the line above.
    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    // No DoubleCheck here: each get() asks the application component again, so any caching of
    // these objects is up to that component.
    this.eventRouterProvider = new ApplicationEventRouter(applicationComponentParam);
    this.unseenNotificationManagerProvider = new ApplicationUnseenNotificationManager(applicationComponentParam);
    this.attributionProvider = new ApplicationAttributionProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider = new ApplicationCurrentUserRepoProvider(applicationComponentParam);
    // The navigator combines the activity controller with four application-level objects, and all
    // five providers must already be assigned at this point.
    this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider, attributionProvider, exposeCurrentUserRepoProvider));
    this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    this.activityScopedObjectsFactoryProvider = new ApplicationActivityScopedObjectsFactory(applicationComponentParam);
    this.fusedLocationProviderApiProvider = new ApplicationFusedLocationProviderApi(applicationComponentParam);
    // The location provider is built from the activity, the application's scoped-object factory
    // and the fused location API, and is memoized. The same instance reaches both the model and
    // the activity's base-class field.
    this.provideLocationProvider = DoubleCheck.provider(GetZipModule_ProvideLocationProviderFactory.create(getZipModuleParam, baseTormeRoActivityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
    this.picassoProvider = new ApplicationPicassoProvider(applicationComponentParam);
    this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
    // The bundle wrapper depends only on the module, so it needs no earlier provider.
    this.bundleWrapperProvider = DoubleCheck.provider(GetZipModule_BundleWrapperProviderFactory.create(getZipModuleParam));
    this.geocoderLocationProvider = new ApplicationGeocoderLocationProvider(applicationComponentParam);
    this.geocodeUtilsProvider = new ApplicationGeocodeUtilsProvider(applicationComponentParam);
    this.resourceProvider = new ApplicationResourceProvider(applicationComponentParam);
    // The model takes five providers, two memoized here and three read through on demand, so every
    // one of them must be assigned above this line. Its single instance is later injected into
    // both targets.
    this.getZipModelProvider = DoubleCheck.provider(GetZipModule_GetZipModelProviderFactory.create(getZipModuleParam, bundleWrapperProvider, provideLocationProvider, geocoderLocationProvider, geocodeUtilsProvider, resourceProvider));
    this.providePermissionHelperProvider = DoubleCheck.provider(GetZipModule_ProvidePermissionHelperFactory.create(getZipModuleParam, baseTormeRoActivityProvider));
    // The context is derived from the memoized activity and is consumed only by the Play Services
    // helper on the next line, which must therefore come after it.
    this.contextProvider = DoubleCheck.provider(GetZipModule_ContextProviderFactory.create(getZipModuleParam, baseTormeRoActivityProvider));
    this.providePlayServicesHelperProvider = DoubleCheck.provider(GetZipModule_ProvidePlayServicesHelperFactory.create(getZipModuleParam, contextProvider));
    this.permissionPermissionDialogHelperProvider = DoubleCheck.provider(GetZipModule_PermissionPermissionDialogHelperFactory.create(getZipModuleParam, baseTormeRoActivityProvider));
  }

  @Override
  public void inject(GetZipActivity getZipActivity) {
    injectGetZipActivity(getZipActivity);
  }

  @Override
  public void inject(GetZipPresenter getZipPresenter) {
    injectGetZipPresenter(getZipPresenter);
  }

  /**
   * BaseTormeRoActivity fields are filled first, then the GetZipActivity fields. Values from
   * memoized providers are the shared per-component objects. Values fetched directly from
   * applicationComponent are requested afresh on each call. gateHelper is requested twice, once
   * for the base-class field and once for the subclass field.
   */
  private GetZipActivity injectGetZipActivity(GetZipActivity instance) {
    // checkNotNull throws NullPointerException with this message if the application component
    // returns null, so a null dependency fails injection immediately instead of surfacing later in
    // the activity.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    // Same memoized LocationProvider that was handed to the model in initialize.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, provideLocationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    // Calling getZipModelProvider.get() here builds the model on first use if the presenter has
    // not already done so. After that, both targets share the cached model.
    GetZipActivity_MembersInjector.injectModel(instance, getZipModelProvider.get());
    GetZipActivity_MembersInjector.injectPermissionHelper(instance, providePermissionHelperProvider.get());
    GetZipActivity_MembersInjector.injectPlayServicesHelper(instance, providePlayServicesHelperProvider.get());
    GetZipActivity_MembersInjector.injectPermissionDialogHelper(instance, permissionPermissionDialogHelperProvider.get());
    GetZipActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The model, Play Services helper, dialog displayer and navigator come from the same memoized
   * providers as the activity's. After both targets are injected by one component, they hold
   * identical instances. The resource provider and event factory are fetched directly from the
   * application component.
   */
  private GetZipPresenter injectGetZipPresenter(GetZipPresenter instance) {
    GetZipPresenter_MembersInjector.injectModel(instance, getZipModelProvider.get());
    GetZipPresenter_MembersInjector.injectPlayServicesHelper(instance, providePlayServicesHelperProvider.get());
    GetZipPresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    GetZipPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    GetZipPresenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    GetZipPresenter_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the three required inputs. Setters may be called in any order, and calling one again
   * replaces the earlier value.
   */
  public static final class Builder {
    private GetZipModule getZipModule;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder getZipModule(GetZipModule getZipModule) {
      // A null argument throws NullPointerException here, at the setter, rather than later in
      // build.
      this.getZipModule = Preconditions.checkNotNull(getZipModule);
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
     * Each requirement check throws IllegalStateException naming the class that was never set. If
     * all three were supplied, the component is constructed and initialize links its providers
     * before the component is returned.
     */
    public GetZipComponent build() {
      Preconditions.checkBuilderRequirement(getZipModule, GetZipModule.class);
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerGetZipComponent(getZipModule, baseTormeRoActivityModule, applicationComponent);
    }
  }

  /**
   * Adapts one application-component method to the Provider interface so that module factories can
   * depend on it. get() does no caching and forwards each call after a null check.
   */
  private static class ApplicationResourceProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationResourceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      // A null return throws NullPointerException with the shared message rather than passing null
      // into the model.
      return Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds geocodeUtilsProvider, which is used only when the memoized model is first built.
   */
  private static class ApplicationGeocodeUtilsProvider implements Provider<GeocodeUtils> {
    private final ApplicationComponent applicationComponent;

    ApplicationGeocodeUtilsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GeocodeUtils get() {
      return Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds geocoderLocationProvider, another of the model's inputs. The activity's own geocoder
   * field is filled by a separate direct call.
   */
  private static class ApplicationGeocoderLocationProvider implements Provider<GeocoderLocationProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationGeocoderLocationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GeocoderLocationProvider get() {
      return Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the dialog displayer factory. Because that factory is memoized, this get() runs
   * at most once per component through that path.
   */
  private static class ApplicationPicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    ApplicationPicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the fused location API to the location provider factory when that provider is first
   * resolved.
   */
  private static class ApplicationFusedLocationProviderApi implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    ApplicationFusedLocationProviderApi(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(applicationComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the application's scoped-object factory, which is the location provider's second
   * application-level input.
   */
  private static class ApplicationActivityScopedObjectsFactory implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    ApplicationActivityScopedObjectsFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(applicationComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to the navigator factory. The activity's currentUserRepository field is filled by its
   * own direct call to exposeCurrentUserRepo.
   */
  private static class ApplicationCurrentUserRepoProvider implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationCurrentUserRepoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One of the navigator's four application-level inputs. The activity's attribution field is
   * filled by a separate direct call.
   */
  private static class ApplicationAttributionProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationAttributionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read once, when the memoized navigator is first built. Later navigator lookups reuse that
   * navigator and do not call this again.
   */
  private static class ApplicationUnseenNotificationManager implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    ApplicationUnseenNotificationManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the navigator factory. The activity's eventRouter field is filled by a direct call to
   * the application component instead of this provider.
   */
  private static class ApplicationEventRouter implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    ApplicationEventRouter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
