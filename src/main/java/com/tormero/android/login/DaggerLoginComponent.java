/*
 * Builds the object graph for the login activity and injects it into GetUserEmailActivity. Builder
 * collects a BaseTormeRoActivityModule and a MonolithNetworkComponent and refuses to build without
 * either. The constructor hands both to initialize, which creates every provider field once.
 * Module-backed bindings are wrapped in DoubleCheck and cached for the component's lifetime, while
 * the nested Provider classes forward each get to MonolithNetworkComponent without caching.
 * injectGetUserEmailActivity then reads from both sources and writes each value into the
 * activity's BaseTormeRoActivity fields.
 */
package com.tormero.android.login;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.dagger.ActivityScopedObjectsFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ActivityControllerFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_BaseTormeRoActivityFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_FeedbackHelperProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_NavigatorFactory;
import com.tormero.android.dagger.BaseTormeRoActivityModule_ServiceControllerFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the login screen. Activity-scoped objects come from BaseTormeRoActivityModule and are
 * cached once per component instance. Shared objects are pulled from MonolithNetworkComponent.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Provider fields are assigned only in initialize, which the constructor calls, so they are all
   * set by the time a component is returned.
   */
  private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  private Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenCountManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Kept for injectGetUserEmailActivity, which calls component methods directly rather than
   * through the provider fields.
   */
  private final MonolithNetworkComponent monolithNetworkComponent;

  private DaggerLoginComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      MonolithNetworkComponent monolithNetworkComponentParam) {
    // Stored before initialize runs; initialize reads the parameter, but injection later needs
    // this field.
    this.monolithNetworkComponent = monolithNetworkComponentParam;
    initialize(baseTormeRoActivityModuleParam, monolithNetworkComponentParam);
  }

  /**
   * The builder is the only way to obtain an instance, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each provider field must be set before any later factory that takes
   * it as an argument, or that factory receives a null provider. For example,
   * baseTormeRoActivityProvider must precede the controller and feedback factories.
   * activityControllerProvider and the four component-backed providers must precede
   * navigatorProvider.
   */
  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final MonolithNetworkComponent monolithNetworkComponentParam) {
    // DoubleCheck keeps the first value it produces, so every consumer in this component shares
    // one BaseTormeRoActivity. This gives the @ActivityScope bindings one instance per component.
    this.baseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));
    // Wrapped in DoubleCheck, so all gets on this component return one ActivityController built
    // from the memoized activity.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    // Like the activity controller, this is built from the module and the memoized activity, so
    // both controllers receive the same BaseTormeRoActivity.
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    // These four wrappers are not DoubleCheck-wrapped, so each get asks MonolithNetworkComponent
    // again, and any sharing of instances is decided by that component.
    this.sharedUserPrefsProvider = new SharedUserPrefsProvider(monolithNetworkComponentParam);
    this.eventRouterProvider = new EventRouterProvider(monolithNetworkComponentParam);
    this.unseenCountManagerProvider =
        new UnseenCountManagerProvider(monolithNetworkComponentParam);
    this.attributionProvider = new AttributionProviderProvider(monolithNetworkComponentParam);
    // After the first get, DoubleCheck returns the same Navigator without consulting the
    // controller or the four wrapper providers again.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                sharedUserPrefsProvider,
                eventRouterProvider,
                unseenCountManagerProvider,
                attributionProvider));
    // Needs only baseTormeRoActivityProvider to be assigned before it.
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    // Both component-backed providers must exist before locationProvider, which takes them along
    // with the activity provider.
    this.activityScopedObjectsFactoryProvider =
            new ActivityScopedObjectsFactoryProvider(monolithNetworkComponentParam);
    this.fusedLocationProviderApiProvider =
        new FusedLocationProviderApiProvider(monolithNetworkComponentParam);
    // LocationProvider is built through its own injectable factory rather than a module method,
    // but DoubleCheck still memoizes it for this component.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                baseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
    // picassoProvider must be set before the dialog displayer factory below receives it.
    this.picassoProvider = new PicassoProvider(monolithNetworkComponentParam);
    // This is the last assignment, and nothing else in initialize depends on the dialog displayer.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
  }

  /**
   * This is the only injection entry point, and the instance returned by the helper is discarded
   * here.
   */
  @Override
  public void inject(GetUserEmailActivity getUserEmailActivity) {
    injectGetUserEmailActivity(getUserEmailActivity);
  }

  /**
   * Fills the BaseTormeRoActivity fields of the given activity. The scoped bindings come from this
   * component's memoized providers, so repeated injections receive the same instances. The
   * remaining values are fetched from MonolithNetworkComponent on each call. A null from any of
   * them throws partway through, leaving the fields set before it already assigned.
   */
  private GetUserEmailActivity injectGetUserEmailActivity(GetUserEmailActivity instance) {
    // sharedUserPrefs is fetched straight from the component here, not through
    // sharedUserPrefsProvider, though both paths call the same component method.
    BaseTormeRoActivity_MembersInjector.injectSharedUserPrefs(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.sharedUserPrefs(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.applicationStatusPrefs(),
            "Cannot return null from a non-@Nullable component method"));
    // Scoped values come from the DoubleCheck providers, so the first injection also triggers
    // their construction, including creation of the activity by the module.
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    // The four wrapper providers feed only the Navigator, so once it is built they are not
    // consulted again by this component.
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.geocodeUtils(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.geocoderLocationProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // LocationProvider is first built on this get, so a null from activityScopedObjectsFactory or
    // fusedLocationProviderApi surfaces here.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    // Injected straight from the component rather than via eventRouterProvider, so it matches the
    // router given to the Navigator factory only if the component returns one shared object.
    BaseTormeRoActivity_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get builds the displayer using picassoProvider; the Picasso field injected below
    // comes from a separate component call.
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.userUtilProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.attributionProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.networkUtils(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each nested Provider class holds only the component and forwards get to one of its methods,
   * turning a null result into a NullPointerException with the shared message.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    PicassoProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.picasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to LocationProvider_Factory.
   */
  private static class FusedLocationProviderApiProvider
      implements Provider<FusedLocationProviderApi> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    FusedLocationProviderApiProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.fusedLocationProviderApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to LocationProvider_Factory.
   */
  private static class ActivityScopedObjectsFactoryProvider
          implements Provider<ActivityScopedObjectsFactory> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    ActivityScopedObjectsFactoryProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(
              monolithNetworkComponent.activityScopedObjectsFactory(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the Navigator factory; the activity's attribution field is injected separately through a
   * direct component call.
   */
  private static class AttributionProviderProvider implements Provider<AttributionProvider> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    AttributionProviderProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.attributionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the Navigator factory.
   */
  private static class UnseenCountManagerProvider
      implements Provider<UnseenNotificationCountManager> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    UnseenCountManagerProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.unseenCountManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EventRouterProvider implements Provider<EventRouter> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    EventRouterProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.eventRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharedUserPrefsProvider implements Provider<SharedUserPrefs> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    SharedUserPrefsProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public SharedUserPrefs get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.sharedUserPrefs(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters reject null immediately, and build rejects any setter that was never called, so a
   * constructed component always has both inputs.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private MonolithNetworkComponent monolithNetworkComponent;

    private Builder() {}

    /**
     * Calling a setter twice replaces the earlier value, so the last one wins.
     */
    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule =
          Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder monolithNetworkComponent(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = Preconditions.checkNotNull(monolithNetworkComponent);
      return this;
    }

    /**
     * Each build creates a new component with fresh DoubleCheck caches, so scoped objects are
     * shared only among injections through the same instance.
     */
    public LoginComponent build() {
      // Throws IllegalStateException naming the class when this input was never set.
      Preconditions.checkBuilderRequirement(
          baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(
          monolithNetworkComponent, MonolithNetworkComponent.class);
      return new DaggerLoginComponent(baseTormeRoActivityModule, monolithNetworkComponent);
    }
  }
}
