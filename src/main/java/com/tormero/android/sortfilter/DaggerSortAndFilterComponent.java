/*
 * Builds the object graph for the sort-and-filter screen with Dagger and uses it to fill the
 * injectable members of SortAndFilterPresenter and SortAndFilterActivity. The Builder collects two
 * modules and the ApplicationComponent, and the private constructor stores the component and calls
 * initialize. initialize wires one Provider field per shared dependency, and each inject call then
 * reads those providers plus direct component accessors. Providers built from module factories are
 * wrapped in DoubleCheck, so each hands out one instance for the life of this component, while the
 * nested adapter classes forward to the ApplicationComponent on every get. A presenter and an
 * activity injected by the same component therefore share those scoped objects.
 */
package com.tormero.android.sortfilter;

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
import com.tormero.android.providers.ActivityCompatProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSortAndFilterComponent implements SortAndFilterComponent {
  /**
   * Memoized source of the activity from BaseTormeRoActivityModule; it feeds the location,
   * activity controller, service controller and feedback helper providers.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  /**
   * Adapter over applicationComponent.activityScopedObjectsFactory(), used only as an input to
   * LocationProvider_Factory.
   */
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  /**
   * Adapter over the component's fused location API, also used only by LocationProvider_Factory.
   */
  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  /**
   * One LocationProvider per component, built on the first get from the activity, the
   * scoped-objects factory and the fused location API, and handed to both the presenter and the
   * activity.
   */
  private Provider<LocationProvider> locationProvider;

  /**
   * One ActivityController per component, shared by the presenter, the activity and the navigator.
   */
  private Provider<ActivityController> activityControllerProvider;

  /**
   * Comes from SortAndFilterModule, which this component uses for nothing else.
   */
  private Provider<ActivityCompatProvider> activityCompatProviderProvider;

  /**
   * One ServiceController per component, given only to the activity.
   */
  private Provider<ServiceController> serviceControllerProvider;

  /**
   * This and the next three adapters are kept as fields only so they can be passed into the
   * navigator factory; none of them caches.
   */
  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProviderProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  /**
   * One Navigator per component, built from the activity controller and the four adapters above.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * One FeedbackHelper per component, built from the activity provider.
   */
  private Provider<FeedbackHelper> feedbackHelperProvider;

  /**
   * Adapter that lets the dialog displayer factory take Picasso as a Provider; the activity
   * receives Picasso through a direct accessor call instead.
   */
  private Provider<Picasso> picassoProvider;

  /**
   * One GenericDialogDisplayer per component, built from the Picasso adapter.
   */
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Kept after construction because the inject methods call its accessors directly for
   * dependencies that are not held in Provider fields.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerSortAndFilterComponent(Builder builder) {
    // Assigned before initialize, though initialize reads the component from the builder rather
    // than from this field.
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  /**
   * Set all three parts on the returned Builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider fields passed to it at the moment it is
   * created, so a provider must be assigned before any line that passes it on. For example,
   * BaseTormeRoActivityProvider must come before locationProvider, activityControllerProvider,
   * serviceControllerProvider and feedbackHelperProvider; moving it later would hand them null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck wraps the factory so get() creates the value once and returns that same object
    // afterwards, using double-checked locking for concurrent callers.
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                builder.baseTormeRoActivityModule));

    // Plain adapter with no DoubleCheck, so every get() asks the ApplicationComponent again and
    // any caching is up to the component.
    this.activityScopedObjectsFactoryProvider =
        new com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(
            builder.applicationComponent);

    this.fusedLocationProviderApiProvider =
        new com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(
            builder.applicationComponent);

    // The factory receives provider objects, not values, so nothing is resolved here and no
    // LocationProvider exists until the first injection asks for one.
    this.locationProvider = DoubleCheck.provider(
        LocationProvider_Factory.create(
            BaseTormeRoActivityProvider,
            activityScopedObjectsFactoryProvider,
            fusedLocationProviderApiProvider));

    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                builder.baseTormeRoActivityModule, BaseTormeRoActivityProvider));

    // The only line that reads sortAndFilterModule.
    this.activityCompatProviderProvider =
        DoubleCheck.provider(
            SortAndFilterModule_ActivityCompatProviderFactory.create(
                builder.sortAndFilterModule));

    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                builder.baseTormeRoActivityModule, BaseTormeRoActivityProvider));

    // The adapters from here to exposeCurrentUserRepoProvider exist to feed NavigatorFactory
    // below.
    this.eventRouterProvider =
        new com_tormero_android_dagger_ApplicationComponent_eventRouter(
            builder.applicationComponent);

    this.unseenNotificationManagerProvider =
        new com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(
            builder.applicationComponent);

    this.attributionProviderProvider =
        new com_tormero_android_dagger_ApplicationComponent_attributionProvider(
            builder.applicationComponent);

    this.exposeCurrentUserRepoProvider =
        new com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(
            builder.applicationComponent);

    // Reads activityControllerProvider and the four adapters, so all of them must be assigned
    // above; the navigator then holds the same ActivityController instance the activity receives.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                builder.baseTormeRoActivityModule,
                activityControllerProvider,
                eventRouterProvider,
                unseenNotificationManagerProvider,
                attributionProviderProvider,
                exposeCurrentUserRepoProvider));

    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                builder.baseTormeRoActivityModule, BaseTormeRoActivityProvider));

    // Wrapped as a Provider only so the dialog displayer factory can take it as an input.
    this.picassoProvider =
        new com_tormero_android_dagger_ApplicationComponent_picasso(builder.applicationComponent);

    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                builder.baseTormeRoActivityModule, picassoProvider));
  }

  /**
   * Public entry for the presenter; delegates to the private helper and drops its return value.
   */
  @Override
  public void inject(SortAndFilterPresenter sortAndFilterPresenter) {
    injectSortAndFilterPresenter(sortAndFilterPresenter);
  }

  /**
   * Public entry for the activity; delegates to the private helper and drops its return value.
   */
  @Override
  public void inject(SortAndFilterActivity sortAndFilterActivity) {
    injectSortAndFilterActivity(sortAndFilterActivity);
  }

  /**
   * Sets seven members in a fixed order. Scoped values come from the memoized providers and the
   * rest straight from applicationComponent accessors, so repeated calls on one component hand out
   * the same LocationProvider, ActivityController and ActivityCompatProvider.
   */
  private SortAndFilterPresenter injectSortAndFilterPresenter(SortAndFilterPresenter instance) {
    SortAndFilterPresenter_MembersInjector.injectLocationProvider(
        instance, locationProvider.get());
    // Preconditions.checkNotNull throws a NullPointerException with this message if the accessor
    // returns null, so a missing binding fails during injection rather than on first use.
    SortAndFilterPresenter_MembersInjector.injectGeocodeUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.geocodeUtils(),
            "Cannot return null from a non-@Nullable component method"));
    SortAndFilterPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // Same ActivityController object that injectSortAndFilterActivity gives the activity, because
    // the provider is DoubleCheck-wrapped.
    SortAndFilterPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    SortAndFilterPresenter_MembersInjector.injectActivityCompatProvider(
        instance, activityCompatProviderProvider.get());
    SortAndFilterPresenter_MembersInjector.injectGeocoderLocationProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.geocoderLocationProvider(),
            "Cannot return null from a non-@Nullable component method"));
    SortAndFilterPresenter_MembersInjector.injectLocationRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Every setter called here belongs to BaseTormeRoActivity_MembersInjector, so only the base
   * activity's members are filled.
   */
  private SortAndFilterActivity injectSortAndFilterActivity(SortAndFilterActivity instance) {
    // Read from the accessor directly rather than through exposeCurrentUserRepoProvider; both call
    // the same component method.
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
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    // A first get here builds the ServiceController from the memoized activity.
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    // A first get builds the navigator, which pulls the ActivityController already created by the
    // line above.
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
    // The same LocationProvider instance the presenter receives from this component.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    // Calls the accessor directly; eventRouterProvider wraps the same method, so the result
    // matches.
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
    // A first get builds the displayer from picassoProvider, which in turn calls
    // applicationComponent.picasso().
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
    // Picasso comes from the accessor directly, not from picassoProvider.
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
    return instance;
  }

  /**
   * sortAndFilterModule, baseTormeRoActivityModule and applicationComponent are all required.
   */
  public static final class Builder {
    /**
     * Only feeds activityCompatProviderProvider.
     */
    private SortAndFilterModule sortAndFilterModule;

    /**
     * Feeds every BaseTormeRoActivityModule factory in initialize.
     */
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    /**
     * Read by the constructor and by each application-component adapter created in initialize.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Null is rejected at once with a NullPointerException; calling again replaces the earlier
     * value.
     */
    public Builder sortAndFilterModule(SortAndFilterModule sortAndFilterModule) {
      this.sortAndFilterModule = Preconditions.checkNotNull(sortAndFilterModule);
      return this;
    }

    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the class of any part that was
     * never set; the checks run in this order, so the first missing part is the one reported.
     */
    public SortAndFilterComponent build() {
      Preconditions.checkBuilderRequirement(sortAndFilterModule, SortAndFilterModule.class);
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSortAndFilterComponent(this);
    }
  }

  /**
   * Adapts a component accessor to the Provider interface; get() calls through every time and
   * applies the same null check as the inject methods.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory
      implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(
        ApplicationComponent applicationComponent) {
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
   * Same adapter pattern for the fused location API.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi
      implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(
        ApplicationComponent applicationComponent) {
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
   * Same adapter pattern; its get() gives what the direct eventRouter() calls give.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_eventRouter
      implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_eventRouter(
        ApplicationComponent applicationComponent) {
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
   * Same adapter pattern, used only as a navigator input.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager
      implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(
        ApplicationComponent applicationComponent) {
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
   * Same adapter pattern, used only as a navigator input.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_attributionProvider
      implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_attributionProvider(
        ApplicationComponent applicationComponent) {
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
   * Same adapter pattern, used only as a navigator input.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo
      implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(
        ApplicationComponent applicationComponent) {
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
   * Same adapter pattern, used only by the dialog displayer factory.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_picasso
      implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_picasso(
        ApplicationComponent applicationComponent) {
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
