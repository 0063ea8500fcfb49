/*
 * Builds and holds the object graph for the connections management screen, and fills the fields of
 * its activity and view model. The Builder collects two modules and an ApplicationComponent,
 * build() checks that all three are present, and the constructor runs initialize once to chain the
 * providers together. Each inject call then pulls objects through those providers, or straight
 * from the ApplicationComponent, and hands them to the matching members injector. The
 * module-backed providers cache, so the activity and view model injected by one component instance
 * get the same ActivityController, Navigator and GenericDialogDisplayer objects.
 */
package com.tormero.android.connections;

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
import com.tormero.android.network.UserRelationService;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.facebook.FacebookUtilsProvider;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the connections management screen. Objects from ConnectionsManagementModule and
 * BaseTormeRoActivityModule are held once per component instance, and the rest are looked up on
 * the ApplicationComponent. Each build() gives an independent component with its own set of cached
 * objects.
 */
public final class DaggerConnectionsManagementComponent implements ConnectionsManagementComponent {
  /**
   * Cached activity reference from BaseTormeRoActivityModule. It is the shared input for the
   * activity controller, Facebook utils, service controller, feedback helper and location provider
   * factories, so all of them see one activity object per component.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  /**
   * Cached, and read only by the connections management model factory, alongside
   * userRelationServiceProvider.
   */
  private Provider<BundleWrapper> bundleWrapperProvider;

  /**
   * Not cached here: every get() asks the ApplicationComponent again, so any reuse of the service
   * depends on that component.
   */
  private Provider<UserRelationService> userRelationServiceProvider;

  /**
   * Cached, so the view model injected by this component gets one model instance no matter how
   * many times inject runs.
   */
  private Provider<ConnectionsManagementModel> connectionsManagementModelProvider;

  /**
   * Cached and used in both inject paths and by the navigator factory, which is why the activity
   * and view model share one controller.
   */
  private Provider<ActivityController> activityControllerProvider;

  /**
   * Used only as an input to the navigator factory. The inject methods read the event router from
   * applicationComponent directly instead of through this provider.
   */
  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  /**
   * Like the other application-level wrappers, this one is passed only to a factory. The two
   * inject methods call exposeCurrentUserRepo() on the component themselves.
   */
  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Feeds only the dialog displayer factory. The activity's own Picasso field is filled by a
   * direct applicationComponent.picasso() call.
   */
  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<FacebookUtilsProvider> facebookUtilsProvider;

  private Provider<ServiceController> serviceControllerProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  /**
   * Cached location provider built from the activity, the activity scoped objects factory and the
   * fused location API. It is assigned last in initialize because it depends on three earlier
   * providers.
   */
  private Provider<LocationProvider> locationProvider;

  /**
   * Kept beyond initialize because the inject methods fetch many objects from it directly at
   * injection time, rather than through the provider fields.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private so that instances come only from Builder.build(), which has already rejected a missing
   * module or component.
   */
  private DaggerConnectionsManagementComponent(
      Builder builder, ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
    // Runs once per instance. Every provider field is null until this returns.
    initialize(builder, applicationComponent);
  }

  /**
   * Returns a fresh Builder with all three inputs unset; build() throws until each has been
   * supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory captures the provider references passed to it when it
   * is created, so a provider must be assigned before any later factory that takes it. Moving the
   * BaseTormeRoActivityProvider assignment below activityControllerProvider, for example, would
   * hand that factory null, and the failure would surface only on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder, final ApplicationComponent applicationComponent) {
    // Assigned before connectionsManagementModelProvider, which captures this reference when its
    // factory is created.
    this.bundleWrapperProvider =
        DoubleCheck.provider(
            ConnectionsManagementModule_BundleWrapperProviderFactory.create(
                builder.connectionsManagementModule));
    this.userRelationServiceProvider =
        new UserRelationServiceProvider(applicationComponent);
    // DoubleCheck wraps the factory, so the first get() creates the model and later calls return
    // that same object.
    this.connectionsManagementModelProvider =
        DoubleCheck.provider(
            ConnectionsManagementModule_ConnectionsManagementModelProviderFactory.create(
                builder.connectionsManagementModule,
                bundleWrapperProvider,
                userRelationServiceProvider));
        this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                builder.baseTormeRoActivityModule));
    // Takes BaseTormeRoActivityProvider, so it must follow the assignment above. The activity is
    // resolved on the first get(), not here.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                builder.baseTormeRoActivityModule, BaseTormeRoActivityProvider));
    this.eventRouterProvider =
        new EventRouterProvider(applicationComponent);
    this.unseenNotificationManagerProvider =
        new UnseenNotificationManagerProvider(applicationComponent);
    this.attributionProvider =
        new AttributionProviderProvider(applicationComponent);
    this.exposeCurrentUserRepoProvider =
        new CurrentUserRepoProvider(applicationComponent);
    // The navigator factory takes the controller plus four application-level providers, so all
    // five are assigned before this line.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                builder.baseTormeRoActivityModule,
                activityControllerProvider,
                eventRouterProvider,
                unseenNotificationManagerProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));
    this.picassoProvider =
        new PicassoProvider(applicationComponent);
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                builder.baseTormeRoActivityModule, picassoProvider));
    // Facebook utils are built from the activity held by this component, not from the
    // ApplicationComponent.
    this.facebookUtilsProvider =
        DoubleCheck.provider(
            ConnectionsManagementModule_FacebookUtilsProviderFactory.create(
                builder.connectionsManagementModule, BaseTormeRoActivityProvider));
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                builder.baseTormeRoActivityModule, BaseTormeRoActivityProvider));
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                builder.baseTormeRoActivityModule, BaseTormeRoActivityProvider));
    this.activityScopedObjectsFactoryProvider =
        new ActivityScopedObjectsFactoryProvider(applicationComponent);
    this.fusedLocationProviderApiProvider =
        new FusedLocationProviderApiProvider(applicationComponent);
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
  }

  /**
   * Entry point for the view model. The helper's return value is dropped because the caller
   * already holds the instance.
   */
  @Override
  public void inject(ConnectionsManagementViewModel connectionsManagementViewModel) {
    injectConnectionsManagementViewModel(connectionsManagementViewModel);
  }

  /**
   * Entry point for the activity. Its fields are filled in the order the helper below lists them.
   */
  @Override
  public void inject(ConnectionsManagementActivity connectionsManagementActivity) {
    injectConnectionsManagementActivity(connectionsManagementActivity);
  }

  private ConnectionsManagementViewModel injectConnectionsManagementViewModel(
      ConnectionsManagementViewModel instance) {
    // The first get() on each cached provider creates the object. Later calls, including those
    // from the activity path, reuse it.
    ConnectionsManagementViewModel_MembersInjector.injectModel(
        instance, connectionsManagementModelProvider.get());
    ConnectionsManagementViewModel_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    // Fetching the navigator can in turn trigger creation of the activity controller and the
    // activity, if neither has been requested yet.
    ConnectionsManagementViewModel_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // Each checkNotNull turns a null from the ApplicationComponent into a NullPointerException
    // carrying the message shown. Injection then stops at the first missing object, and the fields
    // after it stay unset.
    ConnectionsManagementViewModel_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    ConnectionsManagementViewModel_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    ConnectionsManagementViewModel_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    // Comes from the same component method that the activity path uses for its own callback
    // manager field. Whether the two get one object depends on the ApplicationComponent.
    ConnectionsManagementViewModel_MembersInjector.injectFbCallbackManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.callbackManager(),
            "Cannot return null from a non-@Nullable component method"));
    ConnectionsManagementViewModel_MembersInjector.injectFacebookUtilsProvider(
        instance, facebookUtilsProvider.get());
    ConnectionsManagementViewModel_MembersInjector.injectUserService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ConnectionsManagementActivity injectConnectionsManagementActivity(
      ConnectionsManagementActivity instance) {
    // Fields declared by BaseTormeRoActivity are filled first, then the one declared on
    // ConnectionsManagementActivity at the end.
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
    // This is the same cached controller the view model receives, so calling both inject methods
    // on one component links them to one controller.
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
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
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
    // The first get() here builds the location provider from the cached activity, the scoped
    // objects factory and the fused location API.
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
    // Read straight from the component, separately from picassoProvider, which only the dialog
    // displayer factory uses.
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
    // The only field set through ConnectionsManagementActivity's own injector; the rest belong to
    // the base activity type.
    ConnectionsManagementActivity_MembersInjector.injectFbCallbackManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.callbackManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts one ApplicationComponent method to a Provider so that factories can take it. Each get()
   * calls the method anew and adds the null check, with no caching.
   */
  private static class UserRelationServiceProvider implements Provider<UserRelationService> {
    private final ApplicationComponent applicationComponent;

    UserRelationServiceProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRelationService get() {
      return Preconditions
              .checkNotNull(applicationComponent.userRelationService(),
                      "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape as above, for the event router handed to the navigator factory.
   */
  private static class EventRouterProvider
      implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    EventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions
          .checkNotNull(
              applicationComponent.eventRouter(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the unseen notification count manager, used only by the navigator factory; it is
   * fetched again on each get().
   */
  private static class UnseenNotificationManagerProvider
      implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    UnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions
          .checkNotNull(
              applicationComponent.unseenNotificationManager(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the attribution provider given to the navigator factory. The activity's
   * attribution field is read from the component directly instead.
   */
  private static class AttributionProviderProvider
      implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    AttributionProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions
          .checkNotNull(
              applicationComponent.attributionProvider(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the current user repository, the last of the four application-level inputs to the
   * navigator factory.
   */
  private static class CurrentUserRepoProvider
          implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    CurrentUserRepoProvider(
            ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions
              .checkNotNull(
                      applicationComponent.exposeCurrentUserRepo(),
                      "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the dialog displayer factory, so a null Picasso surfaces when that factory first
   * asks for it, not at build time.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    PicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions
          .checkNotNull(
              applicationComponent.picasso(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One of two application-level inputs to the cached location provider; its null check runs only
   * when that provider is first built.
   */
  private static class ActivityScopedObjectsFactoryProvider implements Provider<ActivityScopedObjectsFactory> {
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
   * Supplies the fused location API to the location provider factory, with the same null check and
   * no caching.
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
   * Collects the three required inputs. The setters reject null at once with a
   * NullPointerException, while build() reports any input never set with an IllegalStateException.
   */
  public static final class Builder {
    private ConnectionsManagementModule connectionsManagementModule;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private so that a builder is obtained only through builder().
     */
    private Builder() {}

    public Builder connectionsManagementModule(ConnectionsManagementModule connectionsManagementModule) {
      this.connectionsManagementModule = Preconditions.checkNotNull(connectionsManagementModule);
      return this;
    }

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The checks run in a fixed order, so only the first missing input is named. For example, with
     * nothing set, the message names ConnectionsManagementModule, even though the other two inputs
     * are also absent.
     */
    public ConnectionsManagementComponent build() {
      if (connectionsManagementModule == null) {
        throw new IllegalStateException(ConnectionsManagementModule.class.getCanonicalName() + " must be set");
      }
      if (baseTormeRoActivityModule == null) {
        throw new IllegalStateException(BaseTormeRoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed so that initialize can read both modules. Calling build()
      // again makes a second component that reuses the same module objects but has its own caches.
      return new DaggerConnectionsManagementComponent(this, applicationComponent);
    }
  }
}
