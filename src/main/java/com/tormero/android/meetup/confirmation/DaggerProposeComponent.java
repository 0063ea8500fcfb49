/*
 * Builds the objects for the meetup proposal screen and injects them into a ProposeActivity or a
 * ProposePresenter. The Builder collects a ProposeModule, a BaseTormeRoActivityModule and the
 * ApplicationComponent. The constructor then wires a graph of providers once, in initialize. Each
 * inject method copies instances into the target: scoped ones from providers wrapped in
 * DoubleCheck, so one instance per component, and application-level ones fetched from
 * ApplicationComponent on every call and checked for null. The required order is the builder
 * setters, then build, then inject.
 */
package com.tormero.android.meetup.confirmation;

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
import com.tormero.android.meetup.service.MeetupService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProposeComponent implements ProposeComponent {
  /**
   * Kept so the inject methods can call the application accessors directly, without going through
   * a provider.
   */
  private final ApplicationComponent applicationComponent;

  private Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  /**
   * Memoized, so the activity and the presenter injected by one component receive the same
   * ProposeModel instance.
   */
  private Provider<ProposeModel> rateModelProvider;

  private Provider<BundleWrapper> bundleWrapperProvider;

  /**
   * Only used to build rateModelProvider; the presenter's own meetup service comes straight from
   * applicationComponent.exposeMeetupService().
   */
  private Provider<MeetupService> exposeMeetupServiceProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  /**
   * Used only when injecting the activity, as is feedbackHelperProvider.
   */
  private Provider<ServiceController> serviceControllerProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  /**
   * This and activityScopedObjectsFactoryProvider exist only to feed locationProvider.
   */
  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<LocationProvider> locationProvider;

  /**
   * Feeds only the navigator; the activity's event router is read from
   * applicationComponent.eventRouter() directly.
   */
  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Feeds only genericDialogDisplayerProvider; the activity's Picasso field is filled through
   * applicationComponent.picasso() instead.
   */
  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or application
   * component.
   */
  private DaggerProposeComponent(
      ProposeModule proposeModuleParam,
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // Runs before the constructor returns, so every provider field is non-null by the time any
    // inject method can be called.
    initialize(proposeModuleParam, baseTormeRoActivityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory captures the Provider references it is handed at this
   * moment, so a provider must be assigned before any factory that takes it. For example,
   * baseTormeRoActivityProvider must come before activityControllerProvider. Moving a line above
   * its dependency would hand a null provider to that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ProposeModule proposeModuleParam,
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck memoizes the first get(), so every consumer of this component shares one
    // BaseTormeRoActivity, ActivityController and so on. A second component would build its own
    // set.
    this.baseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));
    // The activity controller is memoized, so the navigator, the presenter and the activity all
    // see one controller per component.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, baseTormeRoActivityProvider));
    // Not wrapped in DoubleCheck, so each get() asks the application component again; whether that
    // returns the same object is up to the application component.
    this.eventRouterProvider = new ApplicationEventRouterProvider(applicationComponentParam);
    this.unseenNotificationManagerProvider =
        new ApplicationUnseenNotificationManagerProvider(applicationComponentParam);
    this.attributionProvider = new ApplicationAttributionProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider =
        new ApplicationCurrentUserRepositoryProvider(applicationComponentParam);
    // Takes five providers assigned above, so it must stay after all of them.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                eventRouterProvider,
                unseenNotificationManagerProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));
    this.picassoProvider = new ApplicationPicassoProvider(applicationComponentParam);
    // Picasso is resolved lazily through picassoProvider, so a null from
    // applicationComponent.picasso() fails only when the dialog displayer is first built.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
    // Depends only on proposeModuleParam, which ProposeActivity builds from the saved or launch
    // bundle.
    this.bundleWrapperProvider =
        DoubleCheck.provider(ProposeModule_BundleWrapperProviderFactory.create(proposeModuleParam));
    this.exposeMeetupServiceProvider = new ApplicationMeetupServiceProvider(applicationComponentParam);
    // Reuses exposeCurrentUserRepoProvider from the navigator's wiring rather than creating a
    // second adapter.
    this.rateModelProvider =
        DoubleCheck.provider(
            ProposeModule_RateModelProviderFactory.create(
                proposeModuleParam,
                bundleWrapperProvider,
                exposeMeetupServiceProvider,
                exposeCurrentUserRepoProvider));
    // This provider and feedbackHelperProvider both depend only on the memoized activity, so their
    // relative order is free.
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
    // Depends on baseTormeRoActivityProvider and on two application-level providers, so it has to
    // stay after all three are assigned.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                baseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
  }

  /**
   * Builds nothing new; it reads the providers set up in the constructor, so repeated inject calls
   * on one component reuse the memoized instances.
   */
  @Override
  public void inject(ProposePresenter proposePresenter) {
    injectProposePresenter(proposePresenter);
  }

  @Override
  public void inject(ProposeActivity proposeActivity) {
    injectProposeActivity(proposeActivity);
  }

  /**
   * Fills the presenter's members, mixing per-component instances from providers with
   * application-level values. A null from any application accessor throws a NullPointerException
   * carrying the message below, and the members after it are not set.
   */
  private ProposePresenter injectProposePresenter(ProposePresenter instance) {
    ProposePresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get() on navigatorProvider also builds the activity controller it depends on, if
    // nothing has yet.
    ProposePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    ProposePresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    ProposePresenter_MembersInjector.injectMeetupService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeMeetupService(),
            "Cannot return null from a non-@Nullable component method"));
    // Same controller instance the activity receives in injectProposeActivity.
    ProposePresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    ProposePresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    ProposePresenter_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    ProposePresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get() here builds the model from the bundle wrapper, meetup service and current
    // user repository, and later calls return that same instance.
    ProposePresenter_MembersInjector.injectModel(instance, rateModelProvider.get());
    // The returned instance is ignored by inject(ProposePresenter).
    return instance;
  }

  /**
   * Base-class members are filled first and ProposeActivity's own fields after them. A null from
   * any application accessor stops injection part way with a NullPointerException.
   */
  private ProposeActivity injectProposeActivity(ProposeActivity instance) {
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
    // Shares the memoized controller with the navigator and the presenter.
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
    // The first get() forces the activity, the activity-scoped objects factory and the fused
    // location API to be resolved.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(
        instance, locationProvider.get());
    // Comes from the same accessor that eventRouterProvider wraps, so the navigator and this field
    // get whatever eventRouter() returns.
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
    // Both this field and the dialog displayer's Picasso come from applicationComponent.picasso(),
    // read at different moments.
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
    // ProposeActivity declares its own gateHelper field, separate from the one BaseTormeRoActivity
    // receives above. Both are filled from the same component method.
    ProposeActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // Same ProposeModel the presenter receives, because rateModelProvider is memoized.
    ProposeActivity_MembersInjector.injectModel(instance, rateModelProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once, so a missing input surfaces either here or in build. The
   * setters may be called in any order.
   */
  public static final class Builder {
    private ProposeModule proposeModule;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder proposeModule(ProposeModule proposeModuleParam) {
      // Throws NullPointerException on a null argument instead of storing it.
      this.proposeModule = Preconditions.checkNotNull(proposeModuleParam);
      return this;
    }

    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModuleParam) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModuleParam);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    /**
     * Each call creates a new component with its own memoized instances, and the builder is not
     * reset. For example, two builds give two ProposeModel instances.
     */
    public ProposeComponent build() {
      // Fails with an exception naming the class if the matching setter was never called.
      Preconditions.checkBuilderRequirement(proposeModule, ProposeModule.class);
      Preconditions.checkBuilderRequirement(
          baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerProposeComponent(proposeModule, baseTormeRoActivityModule, applicationComponent);
    }
  }

  /**
   * This and the adapter classes below expose one ApplicationComponent accessor as a Provider so
   * the factories can take it; none of them caches.
   */
  private static class ApplicationEventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    ApplicationEventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      // A null here surfaces when a dependent factory first calls get(), not when the component is
      // constructed.
      return Preconditions.checkNotNull(
          applicationComponent.eventRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the navigator factory.
   */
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

  /**
   * Read only by the navigator factory; the activity's attribution field calls the accessor
   * directly.
   */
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

  /**
   * Shared by the navigator and the model factory.
   */
  private static class ApplicationCurrentUserRepositoryProvider
      implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationCurrentUserRepositoryProvider(ApplicationComponent applicationComponent) {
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
   * Read only by the dialog displayer factory.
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
   * Read only by the model factory.
   */
  private static class ApplicationMeetupServiceProvider implements Provider<MeetupService> {
    private final ApplicationComponent applicationComponent;

    ApplicationMeetupServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MeetupService get() {
      return Preconditions.checkNotNull(
          applicationComponent.exposeMeetupService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the location provider factory.
   */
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
   * Read only by the location provider factory, together with the activity and the activity-scoped
   * objects factory.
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
}
