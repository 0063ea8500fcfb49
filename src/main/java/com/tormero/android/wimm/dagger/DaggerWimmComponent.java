/*
 * Builds and holds the object graph for the Wimm screen, then uses it to fill fields on
 * WimmActivity and WimmPresenter. Builder collects the two modules and the ApplicationComponent,
 * and the constructor runs initialize once to link every provider. Bindings from
 * BaseTormeRoActivityModule and WimmModule are wrapped in DoubleCheck, so each is created once per
 * component instance and shared by both inject targets. Application-level objects come from small
 * adapter classes that call ApplicationComponent on every request and reject null. The activity
 * and presenter share one WimmModel and one Navigator only when both are injected through the same
 * component instance.
 */
package com.tormero.android.wimm.dagger;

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
import com.tormero.android.network.ShippingService;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.wimm.activities.WimmActivity;
import com.tormero.android.wimm.activities.WimmActivity_MembersInjector;
import com.tormero.android.wimm.models.WimmModel;
import com.tormero.android.wimm.presenters.WimmPresenter;
import com.tormero.android.wimm.presenters.WimmPresenter_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWimmComponent implements WimmComponent {
  /**
   * Every provider field is assigned once, in initialize. The DoubleCheck-wrapped ones keep their
   * first value. The adapter-backed ones ask applicationComponent again on every get().
   */
  private Provider<ActivityController> activityControllerProvider;

  /**
   * Root of the activity-module bindings: ActivityController, ServiceController, FeedbackHelper
   * and LocationProvider all receive this provider, so they share one BaseTormeRoActivity.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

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
  private Provider<ShippingService> exposeShippingServiceProvider;

  private Provider<PtpPaymentsService> ptpPaymentsServiceProvider;
  private Provider<BundleWrapper> bundleWrapperProvider;
  private Provider<WimmModel> wimmModelProvider;

  /**
   * Kept so the inject methods can call application-level getters directly, bypassing the provider
   * fields for values that only a field needs.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Only Builder.build reaches this, after it has verified that all three arguments are set, so
   * none of them is null here.
   */
  private DaggerWimmComponent(
    BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
    WimmModule wimmModuleParam,
    ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // The inject methods rely on every provider field being non-null, which holds once this call
    // returns.
    initialize(baseTormeRoActivityModuleParam, wimmModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the provider fields as they stand at that
   * moment. A provider must therefore be assigned above every line that passes it on. For example,
   * BaseTormeRoActivityProvider comes first because three later factories take it, and moving
   * activityControllerProvider below navigatorProvider would hand the navigator factory a null
   * provider.
   */
  private void initialize(
    final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
    final WimmModule wimmModuleParam,
    final ApplicationComponent applicationComponentParam) {
    // DoubleCheck calls the module method on the first get() and returns that same instance on
    // every later get(), which gives activity scope for the life of this component.
    this.BaseTormeRoActivityProvider =
      DoubleCheck.provider(
        BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
          baseTormeRoActivityModuleParam));
    this.activityControllerProvider =
      DoubleCheck.provider(
        BaseTormeRoActivityModule_ActivityControllerFactory.create(
          baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.serviceControllerProvider =
      DoubleCheck.provider(
        BaseTormeRoActivityModule_ServiceControllerFactory.create(
          baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // Adapter providers are not wrapped in DoubleCheck, so each get() reaches applicationComponent
    // again. Any sharing of these objects is up to the application component.
    this.eventRouterProvider =
      new com_tormero_android_dagger_ApplicationComponent_eventRouter(applicationComponentParam);
    this.unseenNotificationManagerProvider =
      new com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(
        applicationComponentParam);
    this.attributionProvider =
      new com_tormero_android_dagger_ApplicationComponent_attributionProvider(
        applicationComponentParam);
    this.exposeCurrentUserRepoProvider =
      new com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(
        applicationComponentParam);
    // The Navigator takes five providers: the cached ActivityController plus four adapters over
    // application-level objects.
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
    // The two adapters below feed only LocationProvider, which is cached, so they matter only when
    // that provider is first built.
    this.activityScopedObjectsFactoryProvider =
      new com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(
        applicationComponentParam);
    this.fusedLocationProviderApiProvider =
      new com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(
        applicationComponentParam);
    // LocationProvider comes from its own factory rather than a module method, taking the
    // activity, the scoped-objects factory and the fused location API.
    this.locationProvider =
      DoubleCheck.provider(
        LocationProvider_Factory.create(
          BaseTormeRoActivityProvider,
          activityScopedObjectsFactoryProvider,
          fusedLocationProviderApiProvider));
    // This provider feeds only the GenericDialogDisplayer factory. The inject methods fetch
    // Picasso from applicationComponent directly.
    this.picassoProvider =
      new com_tormero_android_dagger_ApplicationComponent_picasso(applicationComponentParam);
    this.genericDialogDisplayerProvider =
      DoubleCheck.provider(
        BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
          baseTormeRoActivityModuleParam, picassoProvider));
    this.exposeShippingServiceProvider =
      new com_tormero_android_dagger_ApplicationComponent_exposeShippingService(
        applicationComponentParam);
    this.ptpPaymentsServiceProvider =
      new com_tormero_android_dagger_ApplicationComponent_ptpPaymentsService(
        applicationComponentParam);
    // Cached, so the wrapper passed to the WimmModel factory is the single one built around
    // WimmModule's Bundle for this component.
    this.bundleWrapperProvider =
      DoubleCheck.provider(WimmModule_BundleWrapperProviderFactory.create(wimmModuleParam));
    // On its first get(), WimmModule.wimmModel decides whether to restore a saved model or create
    // a new one. Every later request, from the activity or the presenter, returns that same model.
    this.wimmModelProvider =
      DoubleCheck.provider(
        WimmModule_WimmModelFactory.create(
          wimmModuleParam,
          exposeShippingServiceProvider,
          ptpPaymentsServiceProvider,
          bundleWrapperProvider));
  }

  /**
   * Entry point for the activity. The filled instance returned by the helper is discarded because
   * the caller already holds it.
   */
  @Override
  public void inject(WimmActivity WimmActivity) {
    injectWimmActivity(WimmActivity);
  }

  /**
   * Entry point for the presenter. Like the activity, it is filled in place.
   */
  @Override
  public void inject(WimmPresenter wimmPresenter) {
    injectWimmPresenter(wimmPresenter);
  }

  /**
   * Fills the BaseTormeRoActivity fields first, then WimmActivity's own. Each application value is
   * null-checked here. A null from applicationComponent throws NullPointerException with the
   * message below, and the fields after it stay unset.
   */
  private WimmActivity injectWimmActivity(WimmActivity instance) {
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
    // The first get() here also creates the cached BaseTormeRoActivity, through the
    // ActivityController factory.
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
    // On its first call this builds LocationProvider. That reads the fused location API through
    // its adapter, which throws NullPointerException if the application component returns null.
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
    // Picasso is requested twice, once for the base-class field and once for WimmActivity's own
    // field. Whether the two are the same object depends on applicationComponent.picasso().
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
    // If the presenter was injected first, this returns the model it already received. Otherwise
    // this call creates it, possibly by restoring saved state.
    WimmActivity_MembersInjector.injectModel(instance, wimmModelProvider.get());
    WimmActivity_MembersInjector.injectPicasso(
      instance,
      Preconditions.checkNotNull(
        applicationComponent.picasso(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the presenter's own fields are set; it has no base-class injection. Activity-scoped
   * values such as the controller, model, dialog displayer and navigator are the same instances
   * the activity gets from this component. A null from applicationComponent throws
   * NullPointerException partway through, leaving later fields unset.
   */
  private WimmPresenter injectWimmPresenter(WimmPresenter instance) {
    WimmPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    WimmPresenter_MembersInjector.injectModel(instance, wimmModelProvider.get());
    WimmPresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    WimmPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    WimmPresenter_MembersInjector.injectEventFactory(
      instance,
      Preconditions.checkNotNull(
        applicationComponent.eventFactory(),
        "Cannot return null from a non-@Nullable component method"));
    WimmPresenter_MembersInjector.injectResourceProvider(
      instance,
      Preconditions.checkNotNull(
        applicationComponent.resourceProvider(),
        "Cannot return null from a non-@Nullable component method"));
    WimmPresenter_MembersInjector.injectDateUtils(
      instance,
      Preconditions.checkNotNull(
        applicationComponent.dateUtils(),
        "Cannot return null from a non-@Nullable component method"));
    WimmPresenter_MembersInjector.injectGateHelper(
      instance,
      Preconditions.checkNotNull(
        applicationComponent.gateHelper(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * All three setters are required. Each setter rejects null at once, and build rejects any input
   * that was never set.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private WimmModule wimmModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      // The checkNotNull call without a message throws NullPointerException at the setter itself,
      // so a null module is caught here rather than at build.
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder wimmModule(WimmModule wimmModule) {
      this.wimmModule = Preconditions.checkNotNull(wimmModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Each call returns a new component with fresh DoubleCheck caches, so two builds from one
     * Builder share the modules but not the activity-scoped objects. For example, they would
     * produce two separate WimmModel instances.
     */
    public WimmComponent build() {
      // A missing input makes checkBuilderRequirement throw IllegalStateException naming that
      // class. The checks run in this order, so the first unset input is the one reported.
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(wimmModule, WimmModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerWimmComponent(baseTormeRoActivityModule, wimmModule, applicationComponent);
    }
  }

  /**
   * This class and the eight adapter classes below each expose one ApplicationComponent getter as
   * a Provider. get() keeps nothing, so every call reaches the application component, and a null
   * result throws NullPointerException with the message shown.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_eventRouter implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_eventRouter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the Navigator factory.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the Navigator factory. injectWimmActivity calls the same getter directly for its
   * field.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_attributionProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_attributionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the Navigator factory. injectWimmActivity calls exposeCurrentUserRepo directly.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(applicationComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only through LocationProvider's factory, which is cached.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(applicationComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the GenericDialogDisplayer factory.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_picasso implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_picasso(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the WimmModel factory. Because that result is cached, this is reached only when
   * the model is first built.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_exposeShippingService implements Provider<ShippingService> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_exposeShippingService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ShippingService get() {
      return Preconditions.checkNotNull(applicationComponent.exposeShippingService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the shipping adapter, this reaches the application component only when the WimmModel is
   * first built.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_ptpPaymentsService implements Provider<PtpPaymentsService> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_ptpPaymentsService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PtpPaymentsService get() {
      return Preconditions.checkNotNull(applicationComponent.ptpPaymentsService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
