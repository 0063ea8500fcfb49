/*
 * Builds the object graph for the meetup spot screen and fills the injectable fields of the spot
 * activity, the map and search presenters and the map displayer. The Builder collects two modules
 * and an application component. The constructor keeps the application component and runs
 * initialize to wire one provider field per dependency. Each inject method then reads from those
 * fields, or calls the application component directly, and sets the target's members in a fixed
 * order. Providers wrapped by DoubleCheck create their value on first use and return it for the
 * life of this component, so every target injected through the same component shares those
 * instances.
 */
package com.tormero.android.meetup.spot;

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
import com.tormero.android.meetup.service.MeetupService;
import com.tormero.android.meetup.spot.map.MapDialogDisplayer;
import com.tormero.android.meetup.spot.map.MeetupMapDisplayer;
import com.tormero.android.meetup.spot.map.MeetupMapDisplayer_MembersInjector;
import com.tormero.android.meetup.spot.map.MeetupMapPresenter;
import com.tormero.android.meetup.spot.map.MeetupMapPresenter_MembersInjector;
import com.tormero.android.meetup.spot.search.MeetupSearchPresenter;
import com.tormero.android.meetup.spot.search.MeetupSearchPresenter_MembersInjector;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.providers.ActivityCompatProvider;
import com.tormero.android.providers.LocationManagerProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.MapBoundsHelper;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Two kinds of provider fields live here. DoubleCheck-wrapped ones build their value once per
 * component instance. The nested adapter classes hold no value and ask the application component
 * again on every get.
 */
public final class DaggerMeetupSpotComponent implements MeetupSpotComponent {
  /**
   * Built once from the activity compat, location manager, meetup service and current user
   * providers. Both presenters receive this same model when they are injected by one component.
   */
  private Provider<MeetupSpotModel> meetupModelProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<MapDialogDisplayer> mapDialogDisplayerProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  /**
   * Adapter over the application component. Its only consumer is the location provider factory.
   */
  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<PermissionHelper> permissionControllerProvider;

  /**
   * Cached activity that feeds the activity controller, permission dialog helper, service
   * controller and feedback helper factories, so all four see the same activity instance.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PermissionDialogHelper> permissionDialogHelperProvider;

  private Provider<MapBoundsHelper> mapBoundsHelperProvider;

  private Provider<ActivityCompatProvider> activityCompatProvider;

  private Provider<LocationManagerProvider> locationManagerProvider;

  private Provider<MeetupService> exposeMeetupServiceProvider;

  private Provider<ServiceController> serviceControllerProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  /**
   * Kept so the inject methods can call the application component directly for objects that have
   * no provider field here. Each such call runs at injection time, not during initialize.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so the Builder's build method is the only way in, and it has already checked that all
   * three inputs are non-null.
   */
  private DaggerMeetupSpotComponent(
      MeetupSpotModule meetupSpotModuleParam,
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // Every provider field is still null until initialize runs, so no inject method may be called
    // before construction finishes.
    initialize(meetupSpotModuleParam, baseTormeRoActivityModuleParam, applicationComponentParam);
  }

  /**
   * Returns a new Builder on each call. Settings do not carry over between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory's create call captures the provider fields passed to it at
   * that moment, so a field must be assigned before any line that passes it on. Moving the
   * BaseTormeRoActivityProvider assignment below the activity controller line, for example, would
   * pass null into that factory.
   */
  private void initialize(
      final MeetupSpotModule meetupSpotModuleParam,
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
      // Application-level objects are wrapped in plain adapters rather than cached here. A later
      // get fails with a NullPointerException if the application component returns null.
      this.activityScopedObjectsFactoryProvider = new ApplicationComponentActivityScopedObjectsFactoryProvider(
          applicationComponentParam);
      this.fusedLocationProviderApiProvider = new ApplicationComponentFusedLocationProviderApiProvider(applicationComponentParam);
      // DoubleCheck.provider makes the first get run the factory and later gets return that same
      // LocationProvider. Both adapter fields it receives are assigned on the two lines above.
      this.locationProvider = DoubleCheck.provider(MeetupSpotModule_LocationProviderFactory.create(meetupSpotModuleParam, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
      this.permissionControllerProvider = DoubleCheck.provider(MeetupSpotModule_PermissionControllerFactory.create(meetupSpotModuleParam));
      this.BaseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
      // This captures the already cached activity provider, so the controller and every later
      // consumer of that provider share one activity.
      this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
      this.eventRouterProvider = new ApplicationComponentEventRouterProvider(applicationComponentParam);
      this.unseenNotificationManagerProvider = new ApplicationComponentUnseenNotificationManagerProvider(applicationComponentParam);
      this.attributionProvider = new ApplicationComponentAttributionProviderProvider(applicationComponentParam);
      this.exposeCurrentUserRepoProvider = new ApplicationComponentExposeCurrentUserRepoProvider(applicationComponentParam);
      // The navigator factory takes five providers, all assigned above. The first
      // navigatorProvider.get() can also trigger creation of the activity controller and the
      // activity.
      this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider, attributionProvider, exposeCurrentUserRepoProvider));
      this.mapBoundsHelperProvider = DoubleCheck.provider(MeetupSpotModule_MapBoundsHelperProviderFactory.create(meetupSpotModuleParam));
      this.activityCompatProvider = DoubleCheck.provider(MeetupSpotModule_ActivityCompatProviderFactory.create(meetupSpotModuleParam));
      this.locationManagerProvider = new ApplicationComponentLocationManagerProviderProvider(applicationComponentParam);
      this.exposeMeetupServiceProvider = new ApplicationComponentExposeMeetupServiceProvider(applicationComponentParam);
      // The current user adapter object passed here is the same one passed to the navigator
      // factory above, so both read from the application component through one adapter.
      this.meetupModelProvider = DoubleCheck.provider(MeetupSpotModule_MeetupModelProviderFactory.create(meetupSpotModuleParam, activityCompatProvider, locationManagerProvider, exposeMeetupServiceProvider, exposeCurrentUserRepoProvider));
      this.picassoProvider = new ApplicationComponentPicassoProvider(applicationComponentParam);
      // The Picasso adapter is assigned on the line just above and captured here. The dialog
      // displayer gets its Picasso when it is first built, not on each use.
      this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
      // Reuses the cached activity controller rather than creating a second one.
      this.mapDialogDisplayerProvider = DoubleCheck.provider(MeetupSpotModule_MapDialogDisplayerProviderFactory.create(meetupSpotModuleParam, activityControllerProvider));
      // This line and the next two all take BaseTormeRoActivityProvider, which must stay assigned
      // before them.
      this.permissionDialogHelperProvider = DoubleCheck.provider(MeetupSpotModule_PermissionDialogHelperFactory.create(meetupSpotModuleParam, BaseTormeRoActivityProvider));
      this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
      this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
  }

  /**
   * The helper's return value is dropped, because the interface method returns void and the target
   * is filled in place.
   */
  @Override
  public void inject(MeetupMapPresenter target) {
    injectMeetupMapPresenter(target);
  }

  @Override
  public void inject(MeetupSearchPresenter target) {
    injectMeetupSearchPresenter(target);
  }

  @Override
  public void inject(SpotActivity target) {
    injectSpotActivity(target);
  }

  @Override
  public void inject(MeetupMapDisplayer target) {
    injectMeetupMapDisplayer(target);
  }

  /**
   * Sets fields in a fixed order. If an application component call returns null, checkNotNull
   * throws a NullPointerException at that step, leaving earlier fields set and later ones unset.
   */
  private MeetupMapPresenter injectMeetupMapPresenter(MeetupMapPresenter instance) {
    MeetupMapPresenter_MembersInjector.injectMeetupSpotHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.meetupSpotHelper(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get here builds the LocationProvider, which pulls the activity-scoped objects
    // factory and the fused location API from the application component.
    MeetupMapPresenter_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    MeetupMapPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    MeetupMapPresenter_MembersInjector.injectPermissionController(
        instance, permissionControllerProvider.get());
    // The same navigator instance is given to the search presenter and the spot activity within
    // this component.
    MeetupMapPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    MeetupMapPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    MeetupMapPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    MeetupMapPresenter_MembersInjector.injectMapBoundsHelper(
        instance, mapBoundsHelperProvider.get());
    // Shared with the search presenter, so changes one presenter makes to the model are visible to
    // the other.
    MeetupMapPresenter_MembersInjector.injectMeetupSpotModel(instance, meetupModelProvider.get());
    MeetupMapPresenter_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    MeetupMapPresenter_MembersInjector.injectMapDialogDisplayer(
        instance, mapDialogDisplayerProvider.get());
    // Read directly from the application component here, while the navigator received its event
    // router through the adapter field. Both paths call the same component method.
    MeetupMapPresenter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    MeetupMapPresenter_MembersInjector.injectPermissionDialogHelper(
        instance, permissionDialogHelperProvider.get());
    return instance;
  }

  /**
   * Unlike the map presenter, this one takes the geocoder location provider and the gate helper.
   * It takes no spot helper, map bounds helper, event router or permission dialog helper.
   */
  private MeetupSearchPresenter injectMeetupSearchPresenter(MeetupSearchPresenter instance) {
    MeetupSearchPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    MeetupSearchPresenter_MembersInjector.injectPermissionController(
        instance, permissionControllerProvider.get());
    MeetupSearchPresenter_MembersInjector.injectGeocoderLocationProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.geocoderLocationProvider(),
            "Cannot return null from a non-@Nullable component method"));
    MeetupSearchPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    MeetupSearchPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    // Returns the cached LocationProvider, the same instance the map presenter and spot activity
    // receive.
    MeetupSearchPresenter_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    MeetupSearchPresenter_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    MeetupSearchPresenter_MembersInjector.injectMapDialogDisplayer(
        instance, mapDialogDisplayerProvider.get());
    // Same model instance as the one handed to the map presenter.
    MeetupSearchPresenter_MembersInjector.injectMeetupSpotModel(instance, meetupModelProvider.get());
    MeetupSearchPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    MeetupSearchPresenter_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the BaseTormeRoActivity members first and the SpotActivity members last.
   */
  private SpotActivity injectSpotActivity(SpotActivity instance) {
    // Each application-level member is requested from the application component at this point.
    // Activity-scoped members come from the cached provider fields.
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
    // The same activity controller instance the presenters and the map dialog displayer use.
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
    // The first get builds the feedback helper from the cached activity provider.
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
    // Picasso is fetched directly here. The generic dialog displayer injected above obtained its
    // Picasso through the adapter when it was first built.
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
    // These members belong to SpotActivity itself and are set only after every base-class member
    // is in place.
    SpotActivity_MembersInjector.injectPermissionController(instance, permissionControllerProvider.get());
    // The gate helper is requested from the application component a second time, once for the base
    // member and once for this SpotActivity member.
    SpotActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets three members. The map bounds helper is the same cached instance the map presenter
   * receives.
   */
  private MeetupMapDisplayer injectMeetupMapDisplayer(MeetupMapDisplayer instance) {
    MeetupMapDisplayer_MembersInjector.injectMeetupSpotHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.meetupSpotHelper(),
            "Cannot return null from a non-@Nullable component method"));
    MeetupMapDisplayer_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    MeetupMapDisplayer_MembersInjector.injectMapBoundsHelper(
        instance, mapBoundsHelperProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once with a NullPointerException. Calling a setter again replaces the
   * earlier value.
   */
  public static final class Builder {
    private MeetupSpotModule meetupSpotModule;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder meetupSpotModule(MeetupSpotModule meetupSpotModule) {
      this.meetupSpotModule = Preconditions.checkNotNull(meetupSpotModule);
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

    /**
     * Each call creates a separate component with its own cached instances. An unset input makes
     * checkBuilderRequirement throw an IllegalStateException before construction.
     */
    public MeetupSpotComponent build() {
      Preconditions.checkBuilderRequirement(meetupSpotModule, MeetupSpotModule.class);
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMeetupSpotComponent(meetupSpotModule, baseTormeRoActivityModule, applicationComponent);
    }
  }

  /**
   * This class and the adapters below each keep the application component and call it on every get
   * without caching. Object identity therefore depends on what the application component returns.
   */
  private static class ApplicationComponentEventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentEventRouterProvider(ApplicationComponent applicationComponent) {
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
   * Its only consumer is the generic dialog displayer factory.
   */
  private static class ApplicationComponentPicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentPicassoProvider(ApplicationComponent applicationComponent) {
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
   * Consumed only by the location provider factory.
   */
  private static class ApplicationComponentFusedLocationProviderApiProvider implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentFusedLocationProviderApiProvider(ApplicationComponent applicationComponent) {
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
   * Passed to both the navigator and the meetup model factories.
   */
  private static class ApplicationComponentExposeCurrentUserRepoProvider implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentExposeCurrentUserRepoProvider(ApplicationComponent applicationComponent) {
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
   * Used only by the navigator factory.
   */
  private static class ApplicationComponentUnseenNotificationManagerProvider implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentUnseenNotificationManagerProvider(ApplicationComponent applicationComponent) {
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
   * Used only by the meetup model factory.
   */
  private static class ApplicationComponentExposeMeetupServiceProvider implements Provider<MeetupService> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentExposeMeetupServiceProvider(ApplicationComponent applicationComponent) {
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
   * Used only by the location provider factory, together with the fused location adapter.
   */
  private static class ApplicationComponentActivityScopedObjectsFactoryProvider implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentActivityScopedObjectsFactoryProvider(ApplicationComponent applicationComponent) {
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
   * Feeds the navigator factory. Activity injection reads the attribution provider straight from
   * the application component instead.
   */
  private static class ApplicationComponentAttributionProviderProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentAttributionProviderProvider(ApplicationComponent applicationComponent) {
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
   * Consumed only by the meetup model factory.
   */
  private static class ApplicationComponentLocationManagerProviderProvider implements Provider<LocationManagerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentLocationManagerProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LocationManagerProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.locationManagerProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
