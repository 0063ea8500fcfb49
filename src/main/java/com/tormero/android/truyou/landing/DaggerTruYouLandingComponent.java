/*
 * Builds the object graph for the TruYou landing screen and uses it to fill the fields of
 * TruYouLandingActivity and TruYouLandingPresenter. A Builder collects two modules and the
 * ApplicationComponent and checks that all three are set; the constructor then calls initialize,
 * which wires every provider in dependency order. Screen-level objects come from module factories
 * wrapped in DoubleCheck, so each is created on first request and then reused by both inject
 * paths. Application-level objects are fetched from the ApplicationComponent on each request,
 * either through the small adapter classes at the bottom or through direct calls, and each is
 * null-checked. Nothing is created until an inject method asks for it.
 */
package com.tormero.android.truyou.landing;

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
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.UserService;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.providers.ActivityCompatProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.truyou.data.PhoneVerificationModel;
import com.tormero.android.truyou.data.TruYouModel;
import com.tormero.android.truyou.service.TruYouService;
import com.tormero.android.truyou.vendor.IxsaFenHelper;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for the TruYou landing screen. Every provider wrapped in DoubleCheck hands out one
 * instance per component, so the activity and presenter injected from the same component share
 * those objects. The phone verification model, TruYou model, IxsaFen helper, navigator and dialog
 * displayer are among them.
 */
public final class DaggerTruYouLandingComponent implements TruYouLandingComponent {
  private Provider<ActivityController> activityControllerProvider;

  /**
   * Root of most screen-level objects: the activity controller, IxsaFen helper, permission
   * helpers, service controller, feedback helper and location provider all receive this provider,
   * so they all see the same cached activity instance.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<BundleWrapper> bundleWrapperProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<PhoneVerificationModel> phoneVerificationModelProvider;

  private Provider<TruYouService> exposeTruYouServiceProvider;

  private Provider<TruYouModel> truYouModelProvider;

  private Provider<IxsaFenHelper> ixsaFenHelperProvider;

  private Provider<PermissionHelper> permissionHelperProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<EventRouter> eventRouterProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ActivityCompatProvider> activityCompatProvider;

  private Provider<PermissionDialogHelper> permissionDialogHelperProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<LocationProvider> locationProvider;

  /**
   * Kept so the inject methods can call the application component's accessors directly for objects
   * that no local provider is built for, such as resourceProvider, gateHelper and eventFactory.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private so that instances come only from Builder.build, which has already checked that none of
   * the three arguments is null.
   */
  private DaggerTruYouLandingComponent(
      TruYouLandingModule truYouLandingModuleParam,
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // The component reference is stored before initialize runs, although initialize only reads its
    // own parameter; the stored field is used later by the inject methods.
    initialize(truYouLandingModuleParam, baseTormeRoActivityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads earlier fields when it passes providers to a create call, and Java
   * passes their current values. Moving a line above the provider it depends on would hand a null
   * provider into the factory, which would fail only later, on the first get. No object is built
   * here; DoubleCheck defers each factory call to the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final TruYouLandingModule truYouLandingModuleParam,
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck caches the first result of the wrapped factory and returns it on every later
    // get, so every dependent below shares one activity object.
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));

    // Depends on BaseTormeRoActivityProvider, which is why that provider is assigned first.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));

    // Shared input of both models below; being cached, the phone verification model and the TruYou
    // model receive the same bundle wrapper.
    this.bundleWrapperProvider =
        DoubleCheck.provider(
            TruYouLandingModule_BundleWrapperProviderFactory.create(truYouLandingModuleParam));

    // Adapter providers are not wrapped in DoubleCheck, so each get asks the application component
    // again; caching, if any, is up to that component.
    this.userServiceProvider = new UserServiceProvider(applicationComponentParam);

    this.exposeCurrentUserRepoProvider =
        new CurrentUserRepositoryProvider(applicationComponentParam);

    // Built from the cached bundle wrapper plus two application-level services. The first get,
    // from either inject path, triggers the factory, and later gets return that same model.
    this.phoneVerificationModelProvider =
        DoubleCheck.provider(
            TruYouLandingModule_PhoneVerificationModelProviderFactory.create(
                truYouLandingModuleParam,
                bundleWrapperProvider,
                userServiceProvider,
                exposeCurrentUserRepoProvider));

    // Created just before truYouModelProvider, the only provider here that consumes it.
    this.exposeTruYouServiceProvider = new TruYouServiceProvider(applicationComponentParam);

    // Cached like the phone verification model. Both inject methods ask for it, so presenter and
    // activity hold one TruYouModel per component.
    this.truYouModelProvider =
        DoubleCheck.provider(
            TruYouLandingModule_TruYouModelProviderFactory.create(
                truYouLandingModuleParam, bundleWrapperProvider, exposeTruYouServiceProvider));

    // Receives the cached activity provider, so the helper is tied to the activity built by this
    // component.
    this.ixsaFenHelperProvider =
        DoubleCheck.provider(
            TruYouLandingModule_IxsaFenHelperFactory.create(
                truYouLandingModuleParam, BaseTormeRoActivityProvider));

    this.permissionHelperProvider =
        DoubleCheck.provider(
            TruYouLandingModule_PermissionHelperProviderFactory.create(
                truYouLandingModuleParam, BaseTormeRoActivityProvider));

    // These three adapters must exist before navigatorProvider, which takes them together with the
    // activity controller and the current-user repository provider.
    this.eventRouterProvider = new EventRouterProvider(applicationComponentParam);

    this.unseenNotificationManagerProvider =
        new UnseenNotificationManagerProvider(applicationComponentParam);

    this.attributionProvider = new AttributionProviderProvider(applicationComponentParam);

    // First get cascades: the navigator factory gets the activity controller, whose first get in
    // turn gets the activity. For example, if the presenter is injected before any other get, that
    // single call creates the activity, then the controller, then the navigator, and all three are
    // cached.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                eventRouterProvider,
                unseenNotificationManagerProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));

    // Assigned before permissionDialogHelperProvider, although that helper takes the navigator
    // provider and not this one.
    this.activityCompatProvider =
        DoubleCheck.provider(
            TruYouLandingModule_ActivityCompatProviderFactory.create(
                truYouLandingModuleParam, BaseTormeRoActivityProvider));

    this.permissionDialogHelperProvider =
        DoubleCheck.provider(
            TruYouLandingModule_PermissionDialogHelperFactory.create(
                truYouLandingModuleParam, BaseTormeRoActivityProvider, navigatorProvider));

    // Uncached adapter; the dialog displayer below is cached, so it keeps whichever Picasso
    // instance it receives on its first creation.
    this.picassoProvider = new PicassoProvider(applicationComponentParam);

    // Shared by both inject paths, so the presenter and the activity use the same dialog
    // displayer.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));

    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));

    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));

    // These two adapters feed only the location provider, so they are assigned just before it.
    this.activityScopedObjectsFactoryProvider =
        new ActivityScopedObjectsFactoryProvider(applicationComponentParam);

    this.fusedLocationProviderApiProvider =
        new FusedLocationProviderApiProvider(applicationComponentParam);

    // The location provider takes its factory from the LocationProvider class itself rather than
    // from a module. It is cached and used only when the activity is injected.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
  }

  /**
   * Presenter entry point; returns nothing, so the filled instance is the caller's own object.
   */
  @Override
  public void inject(TruYouLandingPresenter truYouLandingPresenter) {
    injectTruYouLandingPresenter(truYouLandingPresenter);
  }

  /**
   * Activity entry point, meant to be called with the activity this screen's module supplies; if
   * another activity is passed, its fields still point at the module's objects.
   */
  @Override
  public void inject(TruYouLandingActivity truYouLandingActivity) {
    injectTruYouLandingActivity(truYouLandingActivity);
  }

  /**
   * Sets the presenter fields one by one and returns the same instance. Any null from the
   * application component stops injection part way with a NullPointerException, leaving the
   * earlier fields already set.
   */
  private TruYouLandingPresenter injectTruYouLandingPresenter(TruYouLandingPresenter instance) {
    TruYouLandingPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    // Reads the repository straight from the application component rather than through
    // exposeCurrentUserRepoProvider; both paths end in the same accessor and null check.
    TruYouLandingPresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    // The presenter's view model field receives the phone verification model, the same cached
    // object the activity's view model field gets.
    TruYouLandingPresenter_MembersInjector.injectViewModel(
        instance, phoneVerificationModelProvider.get());
    TruYouLandingPresenter_MembersInjector.injectTruYouModel(instance, truYouModelProvider.get());
    // No local provider exists for the resource provider, so it is always fetched directly and
    // checked for null.
    TruYouLandingPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    TruYouLandingPresenter_MembersInjector.injectIxsaFenHelper(
        instance, ixsaFenHelperProvider.get());
    TruYouLandingPresenter_MembersInjector.injectPermissionHelper(
        instance, permissionHelperProvider.get());
    // Cached navigator; a second inject call on this component reuses it rather than building
    // another.
    TruYouLandingPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    TruYouLandingPresenter_MembersInjector.injectActivityCompatProvider(
        instance, activityCompatProvider.get());
    TruYouLandingPresenter_MembersInjector.injectPermissionDialogHelper(
        instance, permissionDialogHelperProvider.get());
    TruYouLandingPresenter_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    // Fetched directly here, while navigatorProvider reaches the event router through
    // EventRouterProvider; both call eventRouter() on the same component.
    TruYouLandingPresenter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    TruYouLandingPresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // Returned only to satisfy the private method's shape; inject(TruYouLandingPresenter) discards
    // it.
    return instance;
  }

  /**
   * Superclass members of BaseTormeRoActivity are injected before the TruYouLandingActivity
   * members. That keeps the base fields set before the subclass fields.
   */
  private TruYouLandingActivity injectTruYouLandingActivity(TruYouLandingActivity instance) {
    // Every application-level field here is null-checked at injection time, so a missing binding
    // fails while the activity is being injected rather than when the field is first used.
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
    // The same cached controller the presenter receives, provided both are injected from one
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
    // First get here creates the location provider, pulling the cached activity plus the
    // scoped-objects factory and fused location API from the application component.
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
    // Same cached displayer as in the presenter.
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
    // Fetched directly, not through picassoProvider, though both call picasso() on the application
    // component.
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
    // Subclass fields come last and share the three cached screen objects with the presenter,
    // which is how activity and presenter see the same model state.
    TruYouLandingActivity_MembersInjector.injectViewModel(
        instance, phoneVerificationModelProvider.get());
    TruYouLandingActivity_MembersInjector.injectTruYouModel(instance, truYouModelProvider.get());
    TruYouLandingActivity_MembersInjector.injectIxsaFenHelper(instance, ixsaFenHelperProvider.get());
    return instance;
  }

  /**
   * Collects the three inputs; a setter called twice keeps only the last value given.
   */
  public static final class Builder {
    private TruYouLandingModule truYouLandingModule;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Rejects null immediately with a NullPointerException, so a null never reaches build.
     */
    public Builder truYouLandingModule(TruYouLandingModule truYouLandingModule) {
      this.truYouLandingModule = Preconditions.checkNotNull(truYouLandingModule);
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
     * All three inputs are required; none has a default.
     */
    public TruYouLandingComponent build() {
      Preconditions.checkBuilderRequirement(truYouLandingModule, TruYouLandingModule.class);
      Preconditions.checkBuilderRequirement(
          baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build call makes a fresh component with its own DoubleCheck caches, so two built
      // components never share screen-level instances.
      return new DaggerTruYouLandingComponent(
          truYouLandingModule, baseTormeRoActivityModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's accessor to the Provider interface so it can be passed to
   * the navigator factory.
   */
  private static class AttributionProviderProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    AttributionProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Called on every get with no caching; a null from the component becomes a
     * NullPointerException with the message shown.
     */
    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.attributionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both the phone verification model factory and the navigator factory.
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
   * Feeds only the navigator factory; the inject methods call eventRouter() themselves.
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

  /**
   * Feeds only the location provider factory.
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
   * Feeds only the generic dialog displayer factory.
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
   * Feeds only the TruYou model factory.
   */
  private static class TruYouServiceProvider implements Provider<TruYouService> {
    private final ApplicationComponent applicationComponent;

    TruYouServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TruYouService get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeTruYouService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the location provider factory.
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
   * Feeds only the navigator factory.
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
   * Feeds only the phone verification model factory.
   */
  private static class UserServiceProvider implements Provider<UserService> {
    private final ApplicationComponent applicationComponent;

    UserServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNull(
          applicationComponent.userService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
