/*
 * Builds the object graph for the search categories screen. It combines activity-level bindings
 * from a BaseTormeRoActivityModule with objects exposed by an ApplicationComponent. The Builder
 * insists both are set, the constructor wires all providers once in initialize, and the two inject
 * methods then fill a SearchCategoriesActivity or a SearchCategoriesViewModel. Objects built from
 * the module, plus the location provider, sit behind DoubleCheck, so each component creates them
 * at most once. Objects from the application component are requested again on every use and
 * checked for null.
 */
package com.tormero.android.searchcategories;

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
 * Every provider field is assigned exactly once, in initialize, before any inject call can read
 * it.
 */
@SuppressWarnings("unchecked")
public final class DaggerSearchCategoriesComponent implements SearchCategoriesComponent {
  /**
   * Cached activity from the module. It is assigned first because the controller, service
   * controller, feedback helper and location providers all take it as an argument.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  /**
   * Cached activity controller. It is built from the activity provider and also feeds the
   * navigator.
   */
  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  /**
   * Uncached adapter over applicationComponent.attributionProvider(), used only as an input to the
   * navigator factory.
   */
  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  /**
   * Uncached adapter used only as an input to the location provider factory.
   */
  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<LocationProvider> locationProvider;

  /**
   * Uncached adapter used only as an input to the dialog displayer factory.
   */
  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Kept so that the inject methods can read application objects directly, without going through
   * the adapter providers.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so instances come only from Builder.build, which has already rejected missing inputs.
   */
  private DaggerSearchCategoriesComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(baseTormeRoActivityModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the current value of the provider fields it needs,
   * so those fields must be assigned above it. For example, moving the navigatorProvider
   * assignment above activityControllerProvider would hand the navigator factory a null provider.
   */
  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck makes the activity a per-component singleton: the first get asks the module, and
    // later gets return the same object.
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

    // Plain adapter, not wrapped in DoubleCheck, so every get goes back to
    // applicationComponent.eventRouter().
    this.eventRouterProvider = new EventRouterProvider(applicationComponentParam);

    this.unseenNotificationManagerProvider =
        new UnseenNotificationManagerProvider(applicationComponentParam);

    this.attributionProvider = new AttributionProviderProvider(applicationComponentParam);

    this.exposeCurrentUserRepoProvider = new CurrentUserRepositoryProvider(applicationComponentParam);

    // The navigator needs five providers: one cached activity-level provider and four application
    // adapters. All five must already be assigned at this point.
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

    // Adapter over the application-wide factory for activity-scoped objects, needed by the
    // location provider below.
    this.activityScopedObjectsFactoryProvider =
        new ActivityScopedObjectsFactoryProvider(applicationComponentParam);

    this.fusedLocationProviderApiProvider =
        new FusedLocationProviderApiProvider(applicationComponentParam);

    // Built through LocationProvider's own factory instead of a module method. Its inputs are the
    // activity, the scoped objects factory and the fused location API, and it is cached per
    // component like the module objects.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));

    this.picassoProvider = new PicassoProvider(applicationComponentParam);

    // The dialog displayer takes the Picasso adapter and is cached, so all requests from this
    // component share one displayer.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));

  }

  /**
   * Fills the activity's inherited BaseTormeRoActivity members; the activity calls this from its
   * own inject step.
   */
  @Override
  public void inject(SearchCategoriesActivity activity) {
    injectSearchCategoriesActivity(activity);
  }

  /**
   * Fills the view model's fields; the view model is handed this component at runtime.
   */
  @Override
  public void inject(SearchCategoriesViewModel viewModel) {
    injectSearchCategoriesViewModel(viewModel);
  }

  /**
   * Sets every inherited member of the activity. Controllers, navigator, feedback helper, location
   * provider and dialog displayer come from the cached providers, so a second inject with the same
   * component reuses them. All other values are fetched from the application component and
   * null-checked, so a null fails here with NullPointerException, not later inside the activity.
   */
  private SearchCategoriesActivity injectSearchCategoriesActivity(
      SearchCategoriesActivity instance) {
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
    // The first get here creates and caches the activity controller; later calls, such as the
    // displayer's use in the activity, receive the same instance.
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
    // Cached per component, so repeated injects share one location provider.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(
        instance, locationProvider.get());
    // Read from applicationComponent directly rather than through eventRouterProvider; both end in
    // the same component method.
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
    // Picasso is read directly here, while the dialog displayer gets it through picassoProvider.
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The view model gets its repository, event router, gate helper and current user repository
   * straight from the application component. No cached activity-level object is used, so the view
   * model holds no reference to the activity from this method.
   */
  private SearchCategoriesViewModel injectSearchCategoriesViewModel(
      SearchCategoriesViewModel instance) {
    SearchCategoriesViewModel_MembersInjector.injectRepo(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeSearchCategoriesRepo(),
            "Cannot return null from a non-@Nullable component method"));
    SearchCategoriesViewModel_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    SearchCategoriesViewModel_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    SearchCategoriesViewModel_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters reject null at once, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A missing input fails with IllegalStateException naming the absent type. For example,
     * setting only applicationComponent and then calling build throws with the module's canonical
     * name followed by " must be set".
     */
    public SearchCategoriesComponent build() {
      if (baseTormeRoActivityModule == null) {
        throw new IllegalStateException(
            BaseTormeRoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchCategoriesComponent(baseTormeRoActivityModule, applicationComponent);
    }
  }

  /**
   * Turns one ApplicationComponent method into a Provider so it can be passed to factories. The
   * method is called on every get, and a null result throws NullPointerException.
   */
  private static class EventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    EventRouterProvider(ApplicationComponent applicationComponent) {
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
   * Same adapter pattern as above, for the unseen notification count manager that the navigator
   * needs.
   */
  private static class UnseenNotificationManagerProvider
      implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    UnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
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
   * Same adapter pattern, exposing the attribution provider to the navigator factory.
   */
  private static class AttributionProviderProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    AttributionProviderProvider(ApplicationComponent applicationComponent) {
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
   * Same adapter pattern, exposing the current user repository to the navigator factory.
   */
  private static class CurrentUserRepositoryProvider implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    CurrentUserRepositoryProvider(ApplicationComponent applicationComponent) {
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
   * Same adapter pattern, exposing the scoped objects factory to the location provider.
   */
  private static class ActivityScopedObjectsFactoryProvider
      implements Provider<ActivityScopedObjectsFactory> {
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
   * Same adapter pattern, exposing the fused location API to the location provider.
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
   * Same adapter pattern, exposing Picasso to the dialog displayer factory.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    PicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          applicationComponent.picasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
