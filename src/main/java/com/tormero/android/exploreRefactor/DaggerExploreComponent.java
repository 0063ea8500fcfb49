/*
 * Assembles the explore screen's dependencies from two parent components and two modules, and
 * hands them to ExploreActivity and ExplorePresenter. The Builder gathers the inputs, and the
 * constructor keeps both parents and passes everything to initialize, which wires each provider
 * field in dependency order. The inject methods then read those fields, either calling get() on
 * cached providers or calling parent methods directly, and write the results into the target
 * through the members injectors. The provider fields are the state both inject paths share, so an
 * activity and a presenter injected through one instance receive the same cached objects.
 */
package com.tormero.android.exploreRefactor;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.gson.Gson;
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
import com.tormero.android.network.SearchItemListsService;
import com.tormero.android.network.dagger.MonolithNetworkComponent;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the explore screen for one activity. Bindings built from BaseTormeRoActivityModule and
 * ExploreModel.Module are wrapped in DoubleCheck, so each exists once per component instance.
 * App-wide objects are fetched from MonolithNetworkComponent on every request and are never cached
 * here.
 */
public final class DaggerExploreComponent implements ExploreComponent {
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  /**
   * Not cached: this field and the other parent wrappers below call the parent again on each get()
   * and null-check the result.
   */
  private Provider<EventRouter> eventRouterProvider;

  private Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private Provider<UnseenNotificationCountManager> unseenCountManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<SearchItemListsService> exposeSearchItemListsServiceProvider;

  private Provider<ItemPostPropertiesPrefs> categoryPrefsProvider;

  private Provider<Gson> exposeGsonProvider;

  /**
   * Cached once per component and built from the module with the search service, category prefs
   * and Gson wrappers.
   */
  private Provider<ExploreModel> exploreModelProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  /**
   * Read directly by the inject methods for bindings that have no provider field, such as the gate
   * helper, geocode utils and network utils.
   */
  private final MonolithNetworkComponent monolithNetworkComponent;

  private final ApplicationComponent applicationComponent;

  private Provider<ServiceController> serviceControllerProvider;

  /**
   * The parents are stored before initialize runs so the inject methods can read them later;
   * initialize itself works only from its parameters, not from these fields.
   */
  private DaggerExploreComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ExploreModel.Module moduleParam,
      MonolithNetworkComponent monolithNetworkComponentParam,
      ApplicationComponent applicationComponentParam) {

    this.monolithNetworkComponent = monolithNetworkComponentParam;
    this.applicationComponent = applicationComponentParam;
    initialize(baseTormeRoActivityModuleParam, moduleParam, monolithNetworkComponentParam, applicationComponentParam);
  }

  /**
   * Each call returns a new, empty Builder, and each build() yields a separate component with its
   * own caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives the current value of the provider fields it takes,
   * so a field must be assigned before any factory that depends on it, or that factory would hold
   * null and fail on get(). For example, activityControllerProvider is assigned before
   * navigatorProvider, whose factory takes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ExploreModel.Module moduleParam,
      final MonolithNetworkComponent monolithNetworkComponentParam,
      final ApplicationComponent applicationComponentParam) {

    // DoubleCheck memoizes with double-checked locking: the first get() calls the factory, and
    // every later get() returns that same instance. The activity controller, service controller,
    // feedback helper and location provider all receive this one BaseTormeRoActivity.
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));
    // The navigator factory and injectExplorePresenter both draw on this one cached controller.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // Pass-through to the app component; only the navigator factory reads it, and
    // exposeCurrentUserRepo() is null-checked on each get().
    this.currentUserRepositoryProvider =
        new CurrentUserRepositoryProvider(applicationComponentParam);
    // These three wrappers are navigator inputs only; the inject methods call the parent's
    // eventRouter() and attributionProvider() directly instead of going through them.
    this.eventRouterProvider = new MonolithEventRouterProvider(monolithNetworkComponentParam);
    this.unseenCountManagerProvider =
        new MonolithUnseenCountManagerProvider(monolithNetworkComponentParam);
    this.attributionProvider = new MonolithAttributionProviderProvider(monolithNetworkComponentParam);
    // The navigator is cached, and so is its ActivityController dependency. Its router,
    // unseen-count manager, attribution and current user are read from the parents only when the navigator is
    // first built.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                eventRouterProvider,
                unseenCountManagerProvider,
                attributionProvider,
                currentUserRepositoryProvider));
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // Both wrappers feed only the location provider factory, so because that result is cached they
    // are read from the parent once, when the location provider is first built.
    this.activityScopedObjectsFactoryProvider =
        new MonolithActivityScopedObjectsFactoryProvider(monolithNetworkComponentParam);
    this.fusedLocationProviderApiProvider =
        new MonolithFusedLocationProviderApiProvider(monolithNetworkComponentParam);
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
    // Used only by the dialog displayer factory; injectExploreActivity calls picasso() on the
    // parent directly, twice.
    this.picassoProvider = new MonolithPicassoProvider(monolithNetworkComponentParam);
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
    // These three wrappers feed only the ExploreModel factory; the activity's own Gson and prefs
    // fields are fetched from the parent separately in injectExploreActivity.
    this.exposeSearchItemListsServiceProvider =
        new MonolithExposeSearchItemListsServiceProvider(monolithNetworkComponentParam);
    this.categoryPrefsProvider = new MonolithCategoryPrefsProvider(monolithNetworkComponentParam);
    this.exposeGsonProvider = new MonolithExposeGsonProvider(monolithNetworkComponentParam);
    this.exploreModelProvider =
        DoubleCheck.provider(
            ExploreModel_Module_ExploreModelProviderFactory.create(
                moduleParam,
                exposeSearchItemListsServiceProvider,
                categoryPrefsProvider,
                exposeGsonProvider));
  }

  /**
   * Sets no members on the given model; the model that ExploreActivity uses comes from
   * exploreModelProvider instead.
   */
  @Override
  public final void inject(ExploreModel exploreModelParam) {}

  /**
   * Delegates to injectExploreActivity and drops the returned reference, which is the same object
   * passed in.
   */
  @Override
  public final void inject(ExploreActivity exploreActivity) {
    injectExploreActivity(exploreActivity);
  }

  @Override
  public final void inject(ExplorePresenter explorePresenterParam) {
    injectExplorePresenter(explorePresenterParam);
  }

  /**
   * Fills BaseTormeRoActivity members first, then ExploreActivity's own fields. Every
   * parent-supplied value is null-checked, and a null from the parent throws NullPointerException
   * with the message shown. Cached bindings return the same instances on repeat injection through
   * this component.
   */
  private ExploreActivity injectExploreActivity(ExploreActivity exploreActivityParam) {
    // Base members go first, one static injector call each, in the order listed; a
    // NullPointerException partway through leaves earlier fields set and later ones unset.
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(
        exploreActivityParam,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(
        exploreActivityParam,
        Preconditions.checkNotNull(
            monolithNetworkComponent.applicationStatusPrefs(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        exploreActivityParam, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        exploreActivityParam, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(
        exploreActivityParam, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        exploreActivityParam,
        Preconditions.checkNotNull(
            monolithNetworkComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(
        exploreActivityParam, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(
        exploreActivityParam,
        Preconditions.checkNotNull(
            monolithNetworkComponent.geocodeUtils(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(
        exploreActivityParam,
        Preconditions.checkNotNull(
            monolithNetworkComponent.geocoderLocationProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get() builds the location provider from the cached activity and the two parent
    // wrappers.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(
        exploreActivityParam, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(
        exploreActivityParam,
        Preconditions.checkNotNull(
            monolithNetworkComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(
        exploreActivityParam,
        Preconditions.checkNotNull(
            monolithNetworkComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(
        exploreActivityParam, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(
        exploreActivityParam,
        Preconditions.checkNotNull(
            monolithNetworkComponent.userUtilProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(
        exploreActivityParam,
        Preconditions.checkNotNull(
            monolithNetworkComponent.attributionProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(
        exploreActivityParam,
        Preconditions.checkNotNull(
            monolithNetworkComponent.networkUtils(),
            "Cannot return null from a non-@Nullable component method"));
    // picasso() is called here and again below for ExploreActivity's own field; whether both calls
    // return one object depends on the parent.
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(
        exploreActivityParam,
        Preconditions.checkNotNull(
            monolithNetworkComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(
        exploreActivityParam,
        Preconditions.checkNotNull(
            monolithNetworkComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
    // ExploreActivity's own fields come after the base ones; model is the component-cached
    // ExploreModel, so repeat injection through this component hands back the same model.
    ExploreActivity_MembersInjector.injectModel(exploreActivityParam, exploreModelProvider.get());
    // categoryPrefs() is the same parent method behind MonolithCategoryPrefsProvider, so the
    // activity and the model each fetch it separately.
    ExploreActivity_MembersInjector.injectItemPostPropertiesPrefs(
        exploreActivityParam,
        Preconditions.checkNotNull(
            monolithNetworkComponent.categoryPrefs(),
            "Cannot return null from a non-@Nullable component method"));
    ExploreActivity_MembersInjector.injectGson(
        exploreActivityParam,
        Preconditions.checkNotNull(
            monolithNetworkComponent.exposeGson(),
            "Cannot return null from a non-@Nullable component method"));
    ExploreActivity_MembersInjector.injectPicassoInstance(
        exploreActivityParam,
        Preconditions.checkNotNull(
            monolithNetworkComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return exploreActivityParam;
  }

  /**
   * Sets four presenter fields. The activity controller and dialog displayer are the cached ones,
   * so a presenter and an activity injected through one component share them, while the event
   * router and gate helper are read from the parent on each call. A null from the parent throws
   * NullPointerException before any later field is set.
   */
  private ExplorePresenter injectExplorePresenter(ExplorePresenter explorePresenterParam) {
    ExplorePresenter_MembersInjector.injectEventRouter(
        explorePresenterParam,
        Preconditions.checkNotNull(
            monolithNetworkComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    ExplorePresenter_MembersInjector.injectActivityController(
        explorePresenterParam, activityControllerProvider.get());
    ExplorePresenter_MembersInjector.injectGateHelper(
        explorePresenterParam,
        Preconditions.checkNotNull(
            monolithNetworkComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    ExplorePresenter_MembersInjector.injectGenericDialogDisplayer(
        explorePresenterParam, genericDialogDisplayerProvider.get());
    return explorePresenterParam;
  }

  /**
   * baseTormeRoActivityModule, monolithNetworkComponent and applicationComponent are required. module is optional and
   * gets a default instance when unset.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ExploreModel.Module module;

    private MonolithNetworkComponent monolithNetworkComponent;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Each setter rejects null at once with NullPointerException, so a bad input fails here rather
     * than at build().
     */
    public final Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModuleParam) {
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModuleParam);
      return this;
    }

    public final Builder module(ExploreModel.Module moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    public final Builder monolithNetworkComponent(
        MonolithNetworkComponent monolithNetworkComponentParam) {
      this.monolithNetworkComponent = Preconditions.checkNotNull(monolithNetworkComponentParam);
      return this;
    }

    public final Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    /**
     * Checks run in order: the activity module, then the module default, then the two parents.
     * checkBuilderRequirement throws IllegalStateException naming the missing class; a builder
     * given everything but applicationComponent, for example, fails at the last check.
     */
    public final ExploreComponent build() {
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      // Filling the default in here makes module(...) optional; the builder keeps this default, so
      // a second build() on the same builder reuses the same module object.
      if (module == null) {
        this.module = new ExploreModel.Module();
      }
      Preconditions.checkBuilderRequirement(monolithNetworkComponent, MonolithNetworkComponent.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerExploreComponent(baseTormeRoActivityModule, module, monolithNetworkComponent, applicationComponent);
    }
  }

  /**
   * This class and each nested class below hold one parent, and on every get() they call one
   * parent method and null-check it. None of them caches, so the parent decides whether repeated
   * calls return the same object.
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

  private static class MonolithEventRouterProvider implements Provider<EventRouter> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithEventRouterProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
   * Read only through the navigator factory.
   */
  private static class MonolithUnseenCountManagerProvider
      implements Provider<UnseenNotificationCountManager> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithUnseenCountManagerProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.unseenCountManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MonolithAttributionProviderProvider
      implements Provider<AttributionProvider> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithAttributionProviderProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
   * Read only through the location provider factory.
   */
  private static class MonolithActivityScopedObjectsFactoryProvider
      implements Provider<ActivityScopedObjectsFactory> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithActivityScopedObjectsFactoryProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.activityScopedObjectsFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MonolithFusedLocationProviderApiProvider
      implements Provider<FusedLocationProviderApi> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithFusedLocationProviderApiProvider(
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
   * Read only through the dialog displayer factory.
   */
  private static class MonolithPicassoProvider implements Provider<Picasso> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithPicassoProvider(MonolithNetworkComponent monolithNetworkComponent) {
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
   * Read only through the ExploreModel factory.
   */
  private static class MonolithExposeSearchItemListsServiceProvider
      implements Provider<SearchItemListsService> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithExposeSearchItemListsServiceProvider(
        MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public SearchItemListsService get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.exposeSearchItemListsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MonolithCategoryPrefsProvider
      implements Provider<ItemPostPropertiesPrefs> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithCategoryPrefsProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public ItemPostPropertiesPrefs get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.categoryPrefs(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the ExploreModel factory only; the activity's Gson field calls exposeGson() on the
   * parent directly.
   */
  private static class MonolithExposeGsonProvider implements Provider<Gson> {
    private final MonolithNetworkComponent monolithNetworkComponent;

    MonolithExposeGsonProvider(MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = monolithNetworkComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          monolithNetworkComponent.exposeGson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
