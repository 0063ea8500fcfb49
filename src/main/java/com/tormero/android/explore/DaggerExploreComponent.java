/*
 * Builds the object graph for the explore screen and injects it into an ExploreActivity. The
 * Builder collects an activity module and a network component, the private constructor wires every
 * provider once in initialize, and inject then copies provider values, plus objects fetched
 * straight from the network component, into the activity's fields. Objects made by the module's
 * factories and by LocationProvider_Factory are wrapped in DoubleCheck, so each is created at most
 * once per component and shared by every later injection. Objects taken from the network component
 * are looked up again on every request and rejected if null.
 */
package com.tormero.android.explore;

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

public final class DaggerExploreComponent implements ExploreComponent {
  /**
   * Kept so injectExploreActivity can read most of its values directly from the network component
   * instead of going through the provider fields.
   */
  private final MonolithNetworkComponent monolithNetworkComponent;

  /**
   * Cached provider of the base activity that four other providers below depend on: the activity
   * controller, the service controller, the feedback helper and the location provider.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  /**
   * This adapter and the other fields filled from the network component are not cached; every get
   * asks the component again.
   */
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
   * Private so that instances come only from Builder.build, which has already checked that both
   * arguments are present.
   */
  private DaggerExploreComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      MonolithNetworkComponent monolithNetworkComponentParam) {
    this.monolithNetworkComponent = monolithNetworkComponentParam;
    initialize(baseTormeRoActivityModuleParam, monolithNetworkComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider fields passed to it at the moment it is
   * created, so any field used as an argument must already be assigned above it. Moving, say, the
   * navigator assignment ahead of activityControllerProvider would hand its factory a null
   * provider, and that only shows up later when the navigator is first requested.
   */
  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final MonolithNetworkComponent monolithNetworkComponentParam) {
    // DoubleCheck memoizes the result: the first get runs the factory, later calls return that
    // same instance, and locking ensures concurrent first calls still create only one.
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
    // This and the next three adapters feed the navigator factory below; they are plain, uncached
    // lookups into the network component.
    this.sharedUserPrefsProvider =
        new com_tormero_android_network_dagger_MonolithNetworkComponent_sharedUserPrefs(
            monolithNetworkComponentParam);
    this.eventRouterProvider =
        new com_tormero_android_network_dagger_MonolithNetworkComponent_eventRouter(
            monolithNetworkComponentParam);
    this.unseenCountManagerProvider =
        new com_tormero_android_network_dagger_MonolithNetworkComponent_unseenCountManager(
            monolithNetworkComponentParam);
    this.attributionProvider =
        new com_tormero_android_network_dagger_MonolithNetworkComponent_attributionProvider(
            monolithNetworkComponentParam);
    // The navigator depends on the cached activity controller, so the navigator and the activity's
    // controller field end up sharing one controller instance.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                sharedUserPrefsProvider,
                eventRouterProvider,
                unseenCountManagerProvider,
                attributionProvider));
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.activityScopedObjectsFactoryProvider =
        new com_tormero_android_network_dagger_MonolithNetworkComponent_activityScopedObjectsFactory(
            monolithNetworkComponentParam);
    this.fusedLocationProviderApiProvider =
        new com_tormero_android_network_dagger_MonolithNetworkComponent_fusedLocationProviderApi(
            monolithNetworkComponentParam);
    // Combines the cached activity with two uncached network-component lookups, but is itself
    // cached, so its factory runs only the first time it is requested.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
    this.picassoProvider =
        new com_tormero_android_network_dagger_MonolithNetworkComponent_picasso(
            monolithNetworkComponentParam);
    // Needs only the module and Picasso from the network component; cached like the other
    // module-built objects.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
  }

  /**
   * Injection mutates the argument in place, which is why the instance returned by the helper is
   * simply ignored.
   */
  @Override
  public void inject(ExploreActivity exploreActivity) {
    injectExploreActivity(exploreActivity);
  }

  /**
   * Base-class fields are set first, then the fields ExploreActivity declares itself. Picasso is
   * fetched twice, once for each group, with a separate call to the network component each time.
   * Values from the cached providers are the same objects on every call to this method, while
   * direct component lookups return whatever the component hands out at that moment.
   */
  private ExploreActivity injectExploreActivity(ExploreActivity instance) {
    // Each direct lookup throws NullPointerException with the given message when the network
    // component returns null, so a missing binding fails here during injection rather than on
    // first use.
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
    // These get calls create the scoped controllers on the first injection and reuse them on every
    // later one made through this component.
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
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
    // The first injection here builds the location provider, which in turn resolves the cached
    // activity.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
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
    // From here on the fields belong to ExploreActivity rather than to its base class.
    ExploreActivity_MembersInjector.injectItemPostPropertiesPrefs(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.categoryPrefs(),
            "Cannot return null from a non-@Nullable component method"));
    ExploreActivity_MembersInjector.injectItemListsService(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.exposeSearchItemListsService(),
            "Cannot return null from a non-@Nullable component method"));
    ExploreActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.exposeGson(),
            "Cannot return null from a non-@Nullable component method"));
    ExploreActivity_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            monolithNetworkComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs; each setter rejects null immediately and may be called again
   * to replace an earlier value.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private MonolithNetworkComponent monolithNetworkComponent;

    private Builder() {}

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      // Fails at the call site with NullPointerException instead of deferring the error to build.
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder monolithNetworkComponent(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = Preconditions.checkNotNull(monolithNetworkComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was never called, so
     * a component lacking an input cannot be constructed.
     */
    public ExploreComponent build() {
      Preconditions.checkBuilderRequirement(
          baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(
          monolithNetworkComponent, MonolithNetworkComponent.class);
      return new DaggerExploreComponent(baseTormeRoActivityModule, monolithNetworkComponent);
    }
  }

  /**
   * Adapts one network-component method into a Provider: get calls that method every time and
   * throws on null, with no caching. The classes below follow the same pattern for other types.
   */
  private static class com_tormero_android_network_dagger_MonolithNetworkComponent_picasso
      implements Provider<Picasso> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    com_tormero_android_network_dagger_MonolithNetworkComponent_picasso(
        MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public Picasso get() {
      // A null here surfaces as a NullPointerException carrying this message, raised from
      // whichever provider asked for Picasso.
      return Preconditions.checkNotNull(
          monolithNetworkComponent.picasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the location API only to the location provider factory, so in practice it is
   * consulted once, when that cached provider is first built.
   */
  private static class
      com_tormero_android_network_dagger_MonolithNetworkComponent_fusedLocationProviderApi
          implements Provider<FusedLocationProviderApi> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    com_tormero_android_network_dagger_MonolithNetworkComponent_fusedLocationProviderApi(
        MonolithNetworkComponent monolithNetworkComponent) {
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
   * Its only consumer is the location provider factory in initialize.
   */
  private static class
      com_tormero_android_network_dagger_MonolithNetworkComponent_activityScopedObjectsFactory
          implements Provider<ActivityScopedObjectsFactory> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    com_tormero_android_network_dagger_MonolithNetworkComponent_activityScopedObjectsFactory(
        MonolithNetworkComponent monolithNetworkComponent) {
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
   * Used by the navigator factory; injectExploreActivity bypasses it and calls the component's
   * attributionProvider method directly.
   */
  private static class
      com_tormero_android_network_dagger_MonolithNetworkComponent_attributionProvider
          implements Provider<AttributionProvider> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    com_tormero_android_network_dagger_MonolithNetworkComponent_attributionProvider(
        MonolithNetworkComponent monolithNetworkComponent) {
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
   * Its only consumer is the navigator factory.
   */
  private static class
      com_tormero_android_network_dagger_MonolithNetworkComponent_unseenCountManager
          implements Provider<UnseenNotificationCountManager> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    com_tormero_android_network_dagger_MonolithNetworkComponent_unseenCountManager(
        MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.unseenCountManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fed to the navigator factory; the activity's own event router field is filled by a separate
   * direct call to the component.
   */
  private static class com_tormero_android_network_dagger_MonolithNetworkComponent_eventRouter
      implements Provider<EventRouter> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    com_tormero_android_network_dagger_MonolithNetworkComponent_eventRouter(
        MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.eventRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Performs the same lookup as the direct sharedUserPrefs call in injectExploreActivity, wrapped
   * as a Provider so the navigator factory can receive it.
   */
  private static class com_tormero_android_network_dagger_MonolithNetworkComponent_sharedUserPrefs
      implements Provider<SharedUserPrefs> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    com_tormero_android_network_dagger_MonolithNetworkComponent_sharedUserPrefs(
        MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public SharedUserPrefs get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.sharedUserPrefs(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
