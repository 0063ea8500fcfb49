/*
 * Builds the object graph that fills a ManageSubscriptionActivity's inherited fields. The Builder
 * collects a module and an application component, the private constructor wires every provider
 * once, and inject pushes values into the activity through the base activity's member injector.
 * Activity-level objects are wrapped in DoubleCheck, so one component instance hands out one
 * shared instance of each. Application-level objects are fetched from ApplicationComponent either
 * through small forwarding providers or by direct calls, and a null result is rejected. Providers
 * exist before inject can run because the constructor calls initialize.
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
import com.tormero.android.itempromo.ManageSubscriptionActivity;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that injects ManageSubscriptionActivity. It combines activity-level bindings from
 * BaseTormeRoActivityModule with bindings exposed by ApplicationComponent.
 */
public final class DaggerManageSubscriptionComponent implements ManageSubscriptionComponent {
  /**
   * Kept after construction because injection reads several application-level objects straight
   * from it rather than through a stored provider.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Wrapped in DoubleCheck, so every dependent provider in this component sees the same activity
   * instance.
   */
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

  /**
   * Private so that instances come only from Builder.build, which has already checked that both
   * arguments are set.
   */
  private DaggerManageSubscriptionComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(baseTormeRoActivityModuleParam, applicationComponentParam);
  }

  /**
   * Entry point for callers; both setters must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each provider is built only after the providers it takes.
   * BaseTormeRoActivityProvider comes first because the controllers, feedback helper and location
   * provider all depend on it.
   */
  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck.provider makes the factory run at most once per component; later get() calls
    // return the cached activity.
    this.BaseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
    // The activity and service controllers are built from the module and the memoized activity,
    // and are memoized themselves.
    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // Application-level bindings use forwarding providers rather than DoubleCheck, so each get()
    // asks ApplicationComponent again and any reuse is decided there.
    this.eventRouterProvider = new com_tormero_android_dagger_ApplicationComponent_eventRouter(applicationComponentParam);
    this.unseenNotificationManagerProvider = new com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(applicationComponentParam);
    this.attributionProvider = new com_tormero_android_dagger_ApplicationComponent_attributionProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider = new com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(applicationComponentParam);
    // Navigator combines the activity controller with four application-level objects; all five
    // fields must be assigned above this line, or the factory would be handed null.
    this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider, attributionProvider, exposeCurrentUserRepoProvider));
    this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.activityScopedObjectsFactoryProvider = new com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(applicationComponentParam);
    this.fusedLocationProviderApiProvider = new com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(applicationComponentParam);
    // LocationProvider needs the activity plus two application-level objects and is memoized, so
    // one location provider serves this component.
    this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(BaseTormeRoActivityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
    this.picassoProvider = new com_tormero_android_dagger_ApplicationComponent_picasso(applicationComponentParam);
    // The dialog displayer depends only on Picasso from the application component, so
    // picassoProvider is assigned just before it.
    this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
  }

  /**
   * Fills a ManageSubscriptionActivity created outside this component; call it before the activity
   * uses any of the fields set here.
   */
  @Override
  public void inject(ManageSubscriptionActivity activity) {
    injectManageSubscriptionActivity(activity);
  }

  /**
   * Every value goes in through the BaseTormeRoActivity member injector, so only inherited
   * base-activity fields are set. Direct component reads throw NullPointerException with the given
   * message if the component returns null.
   */
  private ManageSubscriptionActivity injectManageSubscriptionActivity(
      ManageSubscriptionActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    // Memoized providers: repeated inject calls on one component give each activity the same
    // controller, navigator, feedback helper, location provider and dialog displayer instances.
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    // Event router, attribution provider, current user repository and Picasso are read from the
    // component directly here even though forwarding providers for them exist; both paths call the
    // same component methods.
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    // Returns the argument itself; inject ignores the result.
    return instance;
  }

  /**
   * Adapts ApplicationComponent.picasso() to a Provider; get() throws NullPointerException if that
   * method returns null. The six classes below follow the same pattern for their own component
   * methods.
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
   * Feeds only LocationProvider_Factory in initialize.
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
   * Feeds only LocationProvider_Factory in initialize.
   */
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
   * Feeds only the navigator factory; injection itself calls exposeCurrentUserRepo() directly.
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

  /**
   * Feeds only the navigator factory; injection calls attributionProvider() directly.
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
   * Feeds only the navigator factory.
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
   * Feeds only the navigator factory; injection calls eventRouter() directly.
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
   * Collects the two required inputs; setters reject null at once with NullPointerException, and
   * build rejects any input that was never set.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Supplies the activity-level bindings; this module object is passed to every module factory
     * in initialize.
     */
    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    /**
     * Source of application-level objects, kept by the component for use during injection.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if a setter
     * was skipped; both inputs are required because initialize wires providers from each.
     */
    public ManageSubscriptionComponent build() {
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerManageSubscriptionComponent(baseTormeRoActivityModule, applicationComponent);
    }
  }
}
