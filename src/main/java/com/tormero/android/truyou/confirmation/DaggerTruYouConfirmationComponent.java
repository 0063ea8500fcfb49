/*
 * Wires the objects needed by the TruYou confirmation screen and its presenter. The Builder
 * collects a BaseTormeRoActivityModule and an ApplicationComponent, and build passes both to the
 * constructor, whose initialize creates a graph of providers. Activity-scoped providers are
 * wrapped in DoubleCheck so each object is built once per component; thin adapter classes fetch
 * shared objects from the ApplicationComponent on every call. The two inject methods then pull
 * values from these providers, or straight from the ApplicationComponent, and hand them to the
 * MembersInjector helpers that set the target's fields.
 */
package com.tormero.android.truyou.confirmation;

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

public final class DaggerTruYouConfirmationComponent implements TruYouConfirmationComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() builds the activity from the module and every later
   * get() on this component returns that same object.
   */
  private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;
  private Provider<ActivityController> activityControllerProvider;
  private Provider<EventRouter> eventRouterProvider;
  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;
  private Provider<AttributionProvider> attributionProvider;
  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<ServiceController> serviceControllerProvider;
  private Provider<FeedbackHelper> feedbackHelperProvider;
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;
  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;
  private Provider<LocationProvider> locationProvider;
  private Provider<Picasso> picassoProvider;
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;
  /**
   * Kept so the inject methods can read application-wide objects directly, with a null check at
   * each read, instead of going through a provider field.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private: instances come only from Builder.build, which has already checked that both arguments
   * were set.
   */
  private DaggerTruYouConfirmationComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(baseTormeRoActivityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory and DoubleCheck wrapper captures the provider objects
   * passed to it at creation, so every provider must be assigned before any later provider that
   * takes it as an argument. Nothing is built here; objects are created on the first get() of each
   * provider.
   */
  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.baseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));
    // Depends on baseTormeRoActivityProvider, so it must be assigned after it.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    // Not wrapped in DoubleCheck: each get() asks the application component again, so whether the
    // router is shared is up to the application component.
    this.eventRouterProvider = new ApplicationEventRouterProvider(applicationComponentParam);
    this.unseenNotificationManagerProvider =
        new ApplicationUnseenNotificationManagerProvider(applicationComponentParam);
    this.attributionProvider = new ApplicationAttributionProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider = new ApplicationExposeCurrentUserRepoProvider(applicationComponentParam);
    // Takes five providers assigned above; moving this assignment before any of them would hand
    // the factory a null provider.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                eventRouterProvider,
                unseenNotificationManagerProvider,
                attributionProvider,
                    exposeCurrentUserRepoProvider));
    // ServiceController and FeedbackHelper need only the module and the cached activity, so these
    // two can sit anywhere after baseTormeRoActivityProvider.
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    this.activityScopedObjectsFactoryProvider =
        new ApplicationActivityScopedObjectsFactoryProvider(applicationComponentParam);
    this.fusedLocationProviderApiProvider =
        new ApplicationFusedLocationProviderApiProvider(applicationComponentParam);
    // Mixes the cached activity with two uncached application-component adapters; the DoubleCheck
    // wrapper keeps it to one LocationProvider per component.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                baseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
    this.picassoProvider = new ApplicationPicassoProvider(applicationComponentParam);
    // Depends only on the module and Picasso, which it reads through the uncached adapter assigned
    // just above.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
  }

  /**
   * Entry point for the presenter; it delegates to the private helper and ignores the instance
   * that helper returns.
   */
  @Override
  public void inject(TruYouConfirmationPresenter presenter) {
    injectTruYouConfirmationPresenter(presenter);
  }

  @Override
  public void inject(TruYouConfirmationActivity activity) {
    injectTruYouConfirmationActivity(activity);
  }

  /**
   * Sets the five fields the presenter needs. ActivityController and Navigator come from the
   * cached providers, so the presenter and the activity injected through the same component share
   * one instance of each. The other three are read from the application component, and
   * checkNotNull throws a NullPointerException with the message shown if any of them returns null.
   */
  private TruYouConfirmationPresenter injectTruYouConfirmationPresenter(
      TruYouConfirmationPresenter instance) {
    TruYouConfirmationPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    TruYouConfirmationPresenter_MembersInjector.injectCurrentUserRepository(
        instance, Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    TruYouConfirmationPresenter_MembersInjector.injectEventRouter(
        instance, Preconditions.checkNotNull(
            applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    TruYouConfirmationPresenter_MembersInjector.injectEventFactory(
        instance, Preconditions.checkNotNull(
            applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    TruYouConfirmationPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  /**
   * Fills every BaseTormeRoActivity field this component can supply. Cached providers are resolved
   * here, so the first call creates the activity-scoped objects.
   */
  private TruYouConfirmationActivity injectTruYouConfirmationActivity(
      TruYouConfirmationActivity instance) {
    // Application-wide values are null-checked at each read here, so a null from the application
    // component stops injection with a NullPointerException before the remaining fields are set.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        instance, Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        instance, Preconditions.checkNotNull(
            applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    // The same cached instance that the presenter receives, since both read this component's
    // providers.
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance, Preconditions.checkNotNull(
            applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(
        instance, Preconditions.checkNotNull(
            applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        instance, Preconditions.checkNotNull(
            applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    // locationProvider is cached, so injecting again through the same component reuses the
    // LocationProvider built the first time.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(
        instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(
        instance, Preconditions.checkNotNull(
            applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(
        instance, Preconditions.checkNotNull(
            applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
        instance, Preconditions.checkNotNull(
            applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        instance, Preconditions.checkNotNull(
            applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(
        instance, Preconditions.checkNotNull(
            applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    // Read directly rather than through picassoProvider; both paths end in
    // applicationComponent.picasso().
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance, Preconditions.checkNotNull(
            applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance, Preconditions.checkNotNull(
            applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs; each setter rejects null at once and build rejects a missing
   * one.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }


    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      // A null argument throws a NullPointerException here, not later at build time.
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException if either setter was never called,
     * so both setters are required but may be called in any order.
     */
    public TruYouConfirmationComponent build() {
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerTruYouConfirmationComponent(
          baseTormeRoActivityModule,
          applicationComponent);
    }
  }

  /**
   * Adapts applicationComponent.eventRouter() to a Provider for the navigator factory. No caching:
   * every get() calls the component again and null-checks the result. The adapter classes below
   * each follow this pattern for one component method.
   */
  private static class ApplicationEventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    ApplicationEventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(
          applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the navigator factory in initialize; each get() reads the manager from the application
   * component again.
   */
  private static class ApplicationUnseenNotificationManagerProvider implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    ApplicationUnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the navigator factory; the activity's own attribution field is instead read directly
   * from the component in injectTruYouConfirmationActivity.
   */
  private static class ApplicationAttributionProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationAttributionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the navigator factory; the inject methods read the same repository directly from the
   * component instead.
   */
  private static class ApplicationExposeCurrentUserRepoProvider implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationExposeCurrentUserRepoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One of the two application-component inputs to LocationProvider_Factory.
   */
  private static class ApplicationActivityScopedObjectsFactoryProvider implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    ApplicationActivityScopedObjectsFactoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(
          applicationComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The other application-component input to LocationProvider_Factory.
   */
  private static class ApplicationFusedLocationProviderApiProvider implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    ApplicationFusedLocationProviderApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the dialog displayer factory in initialize; the activity's Picasso field is read
   * directly from the component instead.
   */
  private static class ApplicationPicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    ApplicationPicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
