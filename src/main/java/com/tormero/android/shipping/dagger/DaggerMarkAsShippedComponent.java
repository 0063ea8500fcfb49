/*
 * Builds and wires the objects for the mark-as-shipped screen. A Builder collects two modules and
 * a parent component. The constructor turns them into a set of providers, and the two inject
 * methods push those objects into an activity or a presenter. Providers wrapped in DoubleCheck
 * return one instance per component, so an activity and a presenter injected from the same
 * component share the same model, controllers, navigator and dialog displayer. Objects owned by
 * the parent component are reached through small adapter classes that ask the parent again on each
 * get() and reject null.
 */
package com.tormero.android.shipping.dagger;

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
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.shipping.activities.MarkAsShippedActivity;
import com.tormero.android.shipping.activities.MarkAsShippedActivity_MembersInjector;
import com.tormero.android.shipping.models.MarkAsShippedModel;
import com.tormero.android.shipping.presenters.MarkAsShippedPresenter;
import com.tormero.android.shipping.presenters.MarkAsShippedPresenter_MembersInjector;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * Instances come only from Builder.build(), because the constructor is private.
 */
public final class DaggerMarkAsShippedComponent implements MarkAsShippedComponent {
  /**
   * Memoized, so each get() returns the object the module produced on the first call, for the
   * lifetime of this component. The controller, feedback, location and navigation providers are
   * built on top of it.
   */
  private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  /**
   * Not memoized: each get() calls the parent component again through the adapter class.
   */
  private Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenCountManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  /**
   * Together with fusedLocationProviderApiProvider, this feeds the activity-scoped
   * locationProvider below.
   */
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<BundleWrapper> bundleWrapperProvider;

  private Provider<ShippingService> exposeShippingServiceProvider;

  /**
   * Memoized, so the activity and the presenter injected by this component receive the same model
   * object.
   */
  private Provider<MarkAsShippedModel> markAsShippedModelProvider;

  /**
   * Parent component. It is also read directly by the inject methods and through a bound method
   * reference for the navigator.
   */
  private final MonolithNetworkComponent monolithNetworkComponent;

  private DaggerMarkAsShippedComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      MarkAsShippedModule markAsShippedModuleParam,
      MonolithNetworkComponent monolithNetworkComponentParam) {
    // This must be assigned before initialize() runs. The bound reference
    // monolithNetworkComponent::exposeCurrentUserRepo evaluates this field when it is created, and
    // with a null receiver Java throws NullPointerException at that point.
    this.monolithNetworkComponent = monolithNetworkComponentParam;
    initialize(baseTormeRoActivityModuleParam, markAsShippedModuleParam, monolithNetworkComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the provider references it is given at creation, so every provider must be
   * assigned before any factory that depends on it. For example, activityControllerProvider is
   * created only after baseTormeRoActivityProvider; in the reverse order it would capture null.
   */
  private void initialize(final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final MarkAsShippedModule markAsShippedModuleParam,
      final MonolithNetworkComponent monolithNetworkComponentParam) {
    this.baseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory
        .create(baseTormeRoActivityModuleParam));
    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory
        .create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory
        .create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    // These four adapters do not cache. EventRouter and UnseenNotificationCountManager are looked
    // up again whenever the navigator factory asks for them, but the navigator itself is memoized,
    // so this happens only when it is first built.
    this.sharedUserPrefsProvider = new SharedUserPrefsProvider(monolithNetworkComponentParam);
    this.eventRouterProvider = new EventRouterProvider(monolithNetworkComponentParam);
    this.unseenCountManagerProvider = new UnseenCountManagerProvider(monolithNetworkComponentParam);
    this.attributionProvider = new AttributionProviderProvider(monolithNetworkComponentParam);
    // The method reference works as a Provider that calls the parent's exposeCurrentUserRepo() on
    // every get(). Unlike the adapter classes, it adds no null check and no caching.
    this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(
        baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider,
        unseenCountManagerProvider, attributionProvider,
        monolithNetworkComponent::exposeCurrentUserRepo));
    this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory
        .create(baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    this.activityScopedObjectsFactoryProvider = new ActivityScopedObjectsFactoryProvider(monolithNetworkComponentParam);
    this.fusedLocationProviderApiProvider = new FusedLocationProviderApiProvider(monolithNetworkComponentParam);
    // Combines the memoized activity with two objects from the parent component. DoubleCheck
    // ensures only one location provider exists per component.
    this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(baseTormeRoActivityProvider,
        activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
    this.picassoProvider = new PicassoProvider(monolithNetworkComponentParam);
    // The dialog displayer needs Picasso, which comes from the parent through PicassoProvider.
    this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory
        .create(baseTormeRoActivityModuleParam, picassoProvider));
    this.exposeShippingServiceProvider = new ShippingServiceProvider(monolithNetworkComponentParam);
    // Memoized, so the model factory and any later consumer see the same wrapper around the
    // module's Bundle.
    this.bundleWrapperProvider = DoubleCheck.provider(MarkAsShippedModule_BundleWrapperProviderFactory
        .create(markAsShippedModuleParam));
    // Because this is memoized, the module's restore-or-create logic runs only on the first get().
    // Every later injection receives that same model, whether it was restored or newly created.
    this.markAsShippedModelProvider = DoubleCheck.provider(MarkAsShippedModule_MarkAsShippedModelFactory
        .create(markAsShippedModuleParam, exposeShippingServiceProvider, bundleWrapperProvider));
  }

  /**
   * Injecting into the activity and into the presenter can happen in either order. Whichever calls
   * a memoized provider first triggers creation of that object.
   */
  @Override
  public void inject(MarkAsShippedActivity targetParam) {
    injectMarkAsShippedActivity(targetParam);
  }

  @Override
  public void inject(MarkAsShippedPresenter targetParam) {
    injectMarkAsShippedPresenter(targetParam);
  }

  /**
   * Sets the inherited base-activity fields first, then the screen-specific model. Values come
   * either from this component's providers or directly from the parent component.
   */
  private MarkAsShippedActivity injectMarkAsShippedActivity(
      MarkAsShippedActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, monolithNetworkComponent.exposeCurrentUserRepo());
    // checkNotNull throws NullPointerException with this message if the parent returns null. The
    // same guard is used on every direct parent lookup below.
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, checkNotNull(monolithNetworkComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, checkNotNull(monolithNetworkComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, checkNotNull(monolithNetworkComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, checkNotNull(monolithNetworkComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    // This takes the router straight from the parent, not through eventRouterProvider. Both paths
    // call the same parent method.
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, checkNotNull(monolithNetworkComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, checkNotNull(monolithNetworkComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, checkNotNull(monolithNetworkComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, checkNotNull(monolithNetworkComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, checkNotNull(monolithNetworkComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, checkNotNull(monolithNetworkComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, checkNotNull(monolithNetworkComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    // Same memoized instance that injectMarkAsShippedPresenter hands to the presenter.
    MarkAsShippedActivity_MembersInjector.injectModel(instance, markAsShippedModelProvider.get());
    return instance;
  }

  /**
   * Reuses the memoized activity controller, model, dialog displayer and navigator, so the
   * presenter works on the same objects the activity received. Event factory and string resources
   * are fetched from the parent on each call.
   */
  private MarkAsShippedPresenter injectMarkAsShippedPresenter(
      MarkAsShippedPresenter instance) {
    MarkAsShippedPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    MarkAsShippedPresenter_MembersInjector.injectModel(instance, markAsShippedModelProvider.get());
    MarkAsShippedPresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    MarkAsShippedPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    MarkAsShippedPresenter_MembersInjector.injectEventFactory(instance, checkNotNull(monolithNetworkComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    MarkAsShippedPresenter_MembersInjector.injectResourceProvider(instance, checkNotNull(monolithNetworkComponent.stringResourceProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * All three inputs are required. Setters reject null immediately, and build() rejects any input
   * that was never set.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private MarkAsShippedModule markAsShippedModule;

    private MonolithNetworkComponent monolithNetworkComponent;

    private Builder() {
    }

    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModule) {
      // checkNotNull throws NullPointerException here, so a null module is reported at the setter
      // rather than at build().
      this.baseTormeRoActivityModule = checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder markAsShippedModule(MarkAsShippedModule markAsShippedModule) {
      this.markAsShippedModule = checkNotNull(markAsShippedModule);
      return this;
    }

    public Builder monolithNetworkComponent(
        MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = checkNotNull(monolithNetworkComponent);
      return this;
    }

    /**
     * Each checkBuilderRequirement throws IllegalStateException naming the missing class. For
     * example, omitting markAsShippedModule fails on the second check, before any provider is
     * created.
     */
    public MarkAsShippedComponent build() {
      checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      checkBuilderRequirement(markAsShippedModule, MarkAsShippedModule.class);
      checkBuilderRequirement(monolithNetworkComponent, MonolithNetworkComponent.class);
      return new DaggerMarkAsShippedComponent(baseTormeRoActivityModule, markAsShippedModule, monolithNetworkComponent);
    }
  }

  /**
   * Adapts one parent-component method to a Provider. There is no caching: each get() repeats the
   * call and throws NullPointerException if the result is null. The seven classes below follow the
   * same pattern for other parent objects.
   */
  private static class SharedUserPrefsProvider implements Provider<SharedUserPrefs> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    SharedUserPrefsProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public SharedUserPrefs get() {
      return checkNotNull(monolithNetworkComponent.sharedUserPrefs(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EventRouterProvider implements Provider<EventRouter> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    EventRouterProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public EventRouter get() {
      return checkNotNull(monolithNetworkComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only as an input to the navigator factory.
   */
  private static class UnseenCountManagerProvider implements Provider<UnseenNotificationCountManager> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    UnseenCountManagerProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return checkNotNull(monolithNetworkComponent.unseenCountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AttributionProviderProvider implements Provider<AttributionProvider> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    AttributionProviderProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public AttributionProvider get() {
      return checkNotNull(monolithNetworkComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only as an input to the location provider factory.
   */
  private static class ActivityScopedObjectsFactoryProvider implements Provider<ActivityScopedObjectsFactory> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    ActivityScopedObjectsFactoryProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      return checkNotNull(monolithNetworkComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only as an input to the location provider factory.
   */
  private static class FusedLocationProviderApiProvider implements Provider<FusedLocationProviderApi> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    FusedLocationProviderApiProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return checkNotNull(monolithNetworkComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only as an input to the dialog displayer factory. The activity's own Picasso field is set
   * by a separate direct parent call.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    PicassoProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public Picasso get() {
      return checkNotNull(monolithNetworkComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the model factory. Since the model provider is memoized, this get() runs once per
   * component.
   */
  private static class ShippingServiceProvider implements Provider<ShippingService> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    ShippingServiceProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public ShippingService get() {
      return checkNotNull(monolithNetworkComponent.exposeShippingService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
