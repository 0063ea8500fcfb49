/*
 * Builds and keeps the object graph that injects NotificationPreferencesActivity. The builder
 * collects the two modules and the application component, the constructor wires every provider
 * once in initialize, and inject writes the base-activity fields and then the screen's own fields.
 * Providers wrapped in DoubleCheck create their object on the first get() and return that same
 * object afterwards. As a result, one component shares one activity controller, navigator and
 * model across all its injections. Application-wide objects come through small adapter classes
 * that call the application component on every get() and reject null.
 */
package com.tormero.android.user.settings;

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
import com.tormero.android.user.settings.notificationpreferences.NotificationPreferencesActivity;
import com.tormero.android.user.settings.notificationpreferences.NotificationPreferencesActivity_MembersInjector;
import com.tormero.android.user.settings.notificationpreferences.NotificationPreferencesModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-scoped graph for NotificationPreferencesActivity. Activity objects come from
 * BaseTormeRoActivityModule, and app-wide objects are requested from ApplicationComponent.
 */
public final class DaggerNotificationPreferencesComponent implements NotificationPreferencesComponent {
  /**
   * This activity instance is cached by DoubleCheck. Four factories below take it as input:
   * activity controller, service controller, feedback helper and location provider.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  /**
   * This field and the next three are uncached adapters. Each get() goes back to the application
   * component, which alone decides whether the same object is returned.
   */
  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  /**
   * This adapter and the fused-location one below feed only the location provider.
   */
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<LocationProvider> locationProvider;

  /**
   * This adapter feeds only the dialog displayer factory.
   */
  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * This adapter feeds only the model factory, together with the event router adapter.
   */
  private Provider<NotificationsService> notificationsServiceProvider;

  private Provider<NotificationPreferencesModel> notificationPreferencesModelProvider;

  /**
   * Kept as a field because the injection method calls its accessors directly for values that have
   * no provider in this class.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * The constructor is private, so build is the only way in. initialize receives the same
   * application component as a parameter rather than reading this field.
   */
  private DaggerNotificationPreferencesComponent(NotificationsPreferencesModule notificationsPreferencesModuleParam, BaseTormeRoActivityModule baseTormeRoActivityModuleParam, ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
    initialize(notificationsPreferencesModuleParam, baseTormeRoActivityModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built only after the providers handed to its factory. For
   * example, BaseTormeRoActivityProvider comes before activityControllerProvider, and the router,
   * notification, attribution and user-repo providers come before navigatorProvider. Passing a
   * field that is still null would fail on the first get().
   */
  private void initialize(final NotificationsPreferencesModule notificationsPreferencesModuleParam, final BaseTormeRoActivityModule baseTormeRoActivityModuleParam, final ApplicationComponent applicationComponentParam){

    this.BaseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
    // Caching here matters because inject passes the controller to both the base-class setter and
    // the screen's own setter. Both receive the same object.
    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.eventRouterProvider = new com_tormero_android_dagger_ApplicationComponent_eventRouter(applicationComponentParam);
    this.unseenNotificationManagerProvider = new com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(applicationComponentParam);
    this.attributionProvider = new com_tormero_android_dagger_ApplicationComponent_attributionProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider = new com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(applicationComponentParam);
    // The navigator factory receives the providers themselves, so nothing is fetched from the
    // application component while this line runs. DoubleCheck then creates one navigator for this
    // component.
    this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider, attributionProvider, exposeCurrentUserRepoProvider));
    this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.activityScopedObjectsFactoryProvider = new com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(applicationComponentParam);
    this.fusedLocationProviderApiProvider = new com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(applicationComponentParam);
    // Combines the cached activity with two uncached application adapters. The result is cached,
    // so the activity always gets one LocationProvider per component.
    this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(BaseTormeRoActivityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
    this.picassoProvider = new com_tormero_android_dagger_ApplicationComponent_picasso(applicationComponentParam);
    this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
    this.notificationsServiceProvider = new com_tormero_android_dagger_ApplicationComponent_notificationsService(applicationComponentParam);
    // The model is built through the module's factory from the notifications service and the same
    // event router adapter the navigator uses. It is created lazily on the first get(), during
    // injection.
    this.notificationPreferencesModelProvider = DoubleCheck.provider(NotificationsPreferencesModule_NotificationPreferencesModelProviderFactory.create(notificationsPreferencesModuleParam, notificationsServiceProvider, eventRouterProvider));
  }

  @Override
  public void inject(NotificationPreferencesActivity target) {
    // The returned activity is ignored, because the fields are written on the target passed in.
    injectNotificationPreferencesActivity(target);
  }

  /**
   * Base-class fields are written first, then the subclass fields. Values come either from this
   * component's cached providers or straight from application component accessors.
   */
  private NotificationPreferencesActivity injectNotificationPreferencesActivity(NotificationPreferencesActivity instance) {
    // checkNotNull throws NullPointerException with this message if the accessor returns null.
    // Setters already applied before that point stay applied.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    // This is the first get() on the navigator in normal use, so the navigator is built here from
    // the providers wired in initialize.
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    // This calls the application component accessor directly rather than eventRouterProvider. Both
    // reach the same accessor, and both reject null.
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    // The first call here creates the model. That in turn asks the application component for the
    // notifications service and the event router.
    NotificationPreferencesActivity_MembersInjector.injectModel(instance, notificationPreferencesModelProvider.get());
    NotificationPreferencesActivity_MembersInjector.injectTormeRoUtils(instance, Preconditions.checkNotNull(applicationComponent.tormeRoUtils(), "Cannot return null from a non-@Nullable component method"));
    // Returns the same cached controller already handed to the base-class setter above.
    NotificationPreferencesActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    return instance;
  }

  /**
   * baseTormeRoActivityModule and applicationComponent are required.
   * notificationsPreferencesModule is optional.
   */
  public static final class Builder {
    private NotificationsPreferencesModule notificationsPreferencesModule;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * checkNotNull rejects a null argument right away with NullPointerException, rather than
     * waiting until build.
     */
    public Builder notificationsPreferencesModule(NotificationsPreferencesModule notificationsPreferencesModule) {
      this.notificationsPreferencesModule = Preconditions.checkNotNull(notificationsPreferencesModule);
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

    public NotificationPreferencesComponent build() {
      // If no preferences module was supplied, a default instance is created here, which is why
      // that module is optional.
      if (notificationsPreferencesModule == null) {
        this.notificationsPreferencesModule = new NotificationsPreferencesModule();
      }
      // checkBuilderRequirement throws IllegalStateException when the required value was never
      // set.
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build call creates a new component with its own DoubleCheck caches. Two components
      // therefore never share a navigator, controller or model.
      return new DaggerNotificationPreferencesComponent(notificationsPreferencesModule, baseTormeRoActivityModule, applicationComponent);
    }
  }

  /**
   * Exposes an application component accessor as a Provider. It caches nothing, and a null result
   * raises NullPointerException with the message.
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
   * Same adapter pattern for the fused location API. It calls the accessor anew on every get().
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
   * Same adapter pattern for the notifications service, which is read only by the model factory.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_notificationsService implements Provider<NotificationsService> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_notificationsService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NotificationsService get() {
      return Preconditions.checkNotNull(applicationComponent.notificationsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for Picasso. The injection method calls applicationComponent.picasso()
   * separately, without going through this adapter.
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
   * Same adapter pattern for the event router, shared by the navigator and model factories.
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
   * Same adapter pattern for the unseen-notification counter, which only the navigator factory
   * uses.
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
   * Same adapter pattern for attribution. The injection method reads the same accessor directly as
   * well.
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
   * Same adapter pattern for the current-user repository, used by the navigator factory. The
   * injection method also calls the same accessor directly.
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
}
