/*
 * Builds the object graph that fills a SplashActivity's injected fields. The Builder collects a
 * BaseTormeRoActivityModule and an ApplicationComponent, and build rejects either one if it is
 * missing. The constructor then wires every provider once in initialize. inject fills the
 * activity's base-class fields and then its own three fields. Activity-level objects come from the
 * provider fields, and application-level objects come straight from the application component,
 * each checked for null. The nested Application*Provider classes turn single application-component
 * methods into Provider objects so that the module factories can take them as inputs.
 */
package com.tormero.android.splash;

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
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Per-activity object graph for SplashActivity. Bindings from BaseTormeRoActivityModule are
 * wrapped in DoubleCheck, so each is built at most once per component instance. Bindings taken
 * from ApplicationComponent are looked up again on every get(), so how long they live is up to the
 * application component.
 */
public final class DaggerSplashComponent implements SplashComponent {

  /**
   * Root of the activity-level chain: the activity controller, service controller, feedback helper
   * and location provider are all built from this provider. Because it is wrapped in DoubleCheck,
   * all four receive the same BaseTormeRoActivity object.
   */
  private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  /**
   * Also passed to the navigator factory, so the Navigator is built around the same
   * ActivityController that is injected into the activity.
   */
  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  /**
   * Used only as an input to the location provider factory. The activity's own
   * ActivityScopedObjectsFactory field is filled from the application component directly, not
   * through this provider.
   */
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  /**
   * Like the field above, this only feeds LocationProvider. SplashActivity's
   * FusedLocationProviderApi field is injected separately from the application component.
   */
  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<LocationProvider> locationProvider;

  /**
   * Feeds only the GenericDialogDisplayer factory. The activity's Picasso field is fetched from
   * the application component directly.
   */
  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Kept so that injectSplashActivity can call component methods directly for the many objects
   * that have no provider field here.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so only Builder.build reaches it, and by then both arguments have been checked
   * non-null.
   */
  private DaggerSplashComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // Must run before any inject call, because injectSplashActivity calls get() on the fields
    // assigned here. Until initialize runs, those fields are null.
    initialize(baseTormeRoActivityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. A provider field is read when the next factory is created, so it
   * must already be set. If a line moved above the provider it depends on, it would pass null to
   * that factory. For example, the controllers come after baseTormeRoActivityProvider, and the
   * navigator comes after its four application wrappers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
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
    // These application wrappers are not wrapped in DoubleCheck. Each get() asks the application
    // component again, so any reuse depends on the application component.
    this.eventRouterProvider = new ApplicationEventRouterProvider(applicationComponentParam);
    this.unseenNotificationManagerProvider =
        new ApplicationUnseenNotificationManagerProvider(applicationComponentParam);
    this.attributionProvider = new ApplicationAttributionProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider =
        new ApplicationCurrentUserRepoProvider(applicationComponentParam);
    // The navigator is cached, so its five inputs are read only when it is first built. Later
    // changes to what the application component returns do not reach an existing Navigator.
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
        new ApplicationActivityScopedObjectsFactoryProvider(applicationComponentParam);
    this.fusedLocationProviderApiProvider =
        new ApplicationFusedLocationProviderApiProvider(applicationComponentParam);
    // Built from the same BaseTormeRoActivity instance as the controllers, plus two
    // application-level objects fetched through the wrappers above.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                baseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
    this.picassoProvider = new ApplicationPicassoProvider(applicationComponentParam);
    // Built from the module and a Picasso fetched through ApplicationPicassoProvider, which
    // null-checks the application component's result.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
  }

  /**
   * Each call reuses the cached activity-level objects of this component. Injecting the same
   * component twice therefore hands out the same controller, navigator and helpers.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * Fills the BaseTormeRoActivity fields first, then the three SplashActivity fields, and returns
   * the same instance. Values from the application component go through checkNotNull, so a null
   * makes injection fail at once with a NullPointerException carrying the given message, rather
   * than leaving a null field.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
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
    // The first get() here builds the BaseTormeRoActivity and then the controller. The service
    // controller, navigator and feedback helper below reuse that cached activity.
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
    // Gives the activity a LocationProvider built from the same cached BaseTormeRoActivity. When
    // faster initialization is off, SplashActivity.onCreate replaces this field with a
    // LocationProvider it constructs itself.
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
    // The subclass's own fields. currentUserRepository asks the application component again, just
    // as was done for the base-class repository field, so any sharing between the two fields
    // depends on the application component.
    SplashActivity_MembersInjector.injectActivityScopedObjectsFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.activityScopedObjectsFactory(),
            "Cannot return null from a non-@Nullable component method"));
    SplashActivity_MembersInjector.injectFusedLocationProviderApi(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.fusedLocationProviderApi(),
            "Cannot return null from a non-@Nullable component method"));
    SplashActivity_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each get() calls applicationComponent.picasso() with no caching and throws if the result is
   * null. The other Application*Provider classes below follow the same pattern, each for one
   * component method.
   */
  private static class ApplicationPicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    ApplicationPicassoProvider(ApplicationComponent applicationComponent) {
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
   * Read only by the LocationProvider factory, and therefore at most once per component, because
   * that provider is cached.
   */
  private static class ApplicationFusedLocationProviderApiProvider
      implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    ApplicationFusedLocationProviderApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.fusedLocationProviderApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationActivityScopedObjectsFactoryProvider
      implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    ApplicationActivityScopedObjectsFactoryProvider(ApplicationComponent applicationComponent) {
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
   * One of the four application-level inputs of the Navigator factory.
   */
  private static class ApplicationCurrentUserRepoProvider
      implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationCurrentUserRepoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeCurrentUserRepo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationAttributionProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationAttributionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.attributionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationUnseenNotificationManagerProvider
      implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    ApplicationUnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.unseenNotificationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationEventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    ApplicationEventRouterProvider(ApplicationComponent applicationComponent) {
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
   * Both setters reject null right away with checkNotNull. A setter may be called more than once,
   * and the last value wins.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModuleParam) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModuleParam);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    public SplashComponent build() {
      // Throws IllegalStateException naming the class when a setter was never called, so an
      // incomplete builder fails here and not later during injection.
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSplashComponent(baseTormeRoActivityModule, applicationComponent);
    }
  }
}
