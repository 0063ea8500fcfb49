/*
 * Builds and wires the objects for the rating screen, then fills the fields of RatingActivity and
 * RatingPresenter. Builder supplies two modules and an application component. The constructor runs
 * initialize once, which creates every Provider in dependency order. Providers wrapped in
 * DoubleCheck create their object on the first get() and return that same object afterwards. The
 * nested provider classes, and the direct applicationComponent calls in the inject methods, ask
 * the application component again on each request and reject null with NullPointerException.
 */
package com.tormero.android.rating;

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
import com.tormero.android.item.service.ItemService;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.RatingService;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each Builder.build() call makes a separate instance, so DoubleCheck-cached objects are shared
 * only among targets injected through that same instance.
 */
@SuppressWarnings("Duplicates")
public final class DaggerRatingComponent implements RatingComponent {
  /**
   * Each Provider field is assigned once in initialize and then read by the inject methods and by
   * other providers built from it.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  private Provider<BundleWrapper> bundleWrapperProvider;

  private Provider<ItemService> itemServiceProvider;

  private Provider<RatingService> ratingServiceProvider;

  private Provider<RateModel> rateModelProvider;

  /**
   * Kept for the inject methods, which call it directly for objects that have no Provider field
   * here.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that none
   * of the three arguments is null.
   */
  private DaggerRatingComponent(
      RatingModule ratingModuleParam,
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(ratingModuleParam, baseTormeRoActivityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory receives the current values of the Provider
   * fields it depends on, so a dependency assigned later would be passed as null. For example,
   * activityControllerProvider must exist before navigatorProvider is created.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final RatingModule ratingModuleParam,
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The activity provider comes first because the activity controller, service controller,
    // feedback helper and location provider factories all take it.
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
    // These delegating providers do not cache, so each get() asks the application component again
    // and leaves object lifetime to that component.
    this.eventRouterProvider =
        new com_tormero_android_dagger_ApplicationComponent_eventRouter(applicationComponentParam);
    this.unseenNotificationManagerProvider =
        new com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(
            applicationComponentParam);
    this.attributionProvider =
        new com_tormero_android_dagger_ApplicationComponent_attributionProvider(
            applicationComponentParam);
    this.exposeCurrentUserRepoProvider =
        new com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(
            applicationComponentParam);
    // Navigator is created from five providers assigned above. DoubleCheck makes it one instance
    // per component, shared by the activity and the presenter.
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
    // Both application-level providers are set up here because LocationProvider_Factory below
    // needs them along with the activity provider.
    this.activityScopedObjectsFactoryProvider =
        new com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(
            applicationComponentParam);
    this.fusedLocationProviderApiProvider =
        new com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(
            applicationComponentParam);
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
    // Picasso must be assigned before the dialog displayer factory, which receives it.
    this.picassoProvider =
        new com_tormero_android_dagger_ApplicationComponent_picasso(applicationComponentParam);
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
    // The bundle wrapper comes only from the rating module and is cached, so RateModel always
    // receives the same wrapper.
    this.bundleWrapperProvider =
        DoubleCheck.provider(RatingModule_BundleWrapperProviderFactory.create(ratingModuleParam));
    this.itemServiceProvider =
        new com_tormero_android_dagger_ApplicationComponent_itemService(applicationComponentParam);
    this.ratingServiceProvider =
        new com_tormero_android_dagger_ApplicationComponent_ratingService(
            applicationComponentParam);
    // RateModel is assigned last because it depends on the bundle wrapper, the item and rating
    // services, the current user repository and the event router, all set above. Because it is
    // cached, one RateModel is injected into both RatingActivity and RatingPresenter from this
    // component.
    this.rateModelProvider =
        DoubleCheck.provider(
            RatingModule_RateModelProviderFactory.create(
                ratingModuleParam,
                bundleWrapperProvider,
                itemServiceProvider,
                ratingServiceProvider,
                exposeCurrentUserRepoProvider,
                eventRouterProvider));
  }

  /**
   * Both inject overloads only delegate and discard the returned value, which is the same object
   * that was passed in.
   */
  @Override
  public void inject(RatingActivity target) {
    injectRatingActivity(target);
  }

  @Override
  public void inject(RatingPresenter target) {
    injectRatingPresenter(target);
  }

  /**
   * Fills the BaseTormeRoActivity fields first, then the RatingActivity fields. Any
   * application-component method that returns null throws NullPointerException with the given
   * message, so no field is ever left null.
   */
  private RatingActivity injectRatingActivity(RatingActivity instance) {
    // Application-component values are fetched at each injection and checked for null, unlike the
    // cached providers used for the activity-scoped fields.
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
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    // The first navigatorProvider.get() builds the navigator from its five dependency providers.
    // Later calls, here or in injectRatingPresenter, return that same navigator.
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
    // LocationProvider is built on the first get() from the activity, the activity-scoped objects
    // factory and the fused location API providers, and is reused afterwards.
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
    // RatingActivity declares its own dialog displayer and activity controller fields. The cached
    // providers give them the same objects already passed to the base-class fields above.
    RatingActivity_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    RatingActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    RatingActivity_MembersInjector.injectImageUtil(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.imageUtil(),
            "Cannot return null from a non-@Nullable component method"));
    // This get() creates RateModel on the first request. If the presenter is injected later, it
    // receives this same model.
    RatingActivity_MembersInjector.injectRateModel(instance, rateModelProvider.get());
    // gateHelper is requested from the application component a second time for the RatingActivity
    // field. Whether it matches the object passed above depends on that component.
    RatingActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the presenter's fields from the same cached providers and application component as the
   * activity, so the presenter and the activity share the model, navigator, controller and dialog
   * displayer. A null from any application-component method throws NullPointerException and leaves
   * the remaining fields unset.
   */
  private RatingPresenter injectRatingPresenter(RatingPresenter instance) {
    RatingPresenter_MembersInjector.injectRatingModel(instance, rateModelProvider.get());
    RatingPresenter_MembersInjector.injectEventRouter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
    RatingPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    RatingPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    RatingPresenter_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    RatingPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    RatingPresenter_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    RatingPresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // Gson comes from the application component's exposeGson method and, like the other direct
    // calls, is requested again on every injection.
    RatingPresenter_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeGson(),
            "Cannot return null from a non-@Nullable component method"));
    // Returns the same presenter it received, with every listed field now set.
    return instance;
  }

  /**
   * Each nested class below is an uncached Provider bound to one application-component method. Its
   * get() calls that method every time and throws NullPointerException with the shown message if
   * the method returns null.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_ratingService
      implements Provider<RatingService> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_ratingService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RatingService get() {
      return Preconditions.checkNotNull(
          applicationComponent.ratingService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the RateModel factory in initialize.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_itemService
      implements Provider<ItemService> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_itemService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ItemService get() {
      return Preconditions.checkNotNull(
          applicationComponent.itemService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the dialog displayer factory. The activity's Picasso field is filled by calling
   * picasso() directly instead.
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

  /**
   * Consumed only by LocationProvider_Factory in initialize.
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
   * Also consumed only by LocationProvider_Factory, alongside the fused location API provider.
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
   * Shared by the navigator and RateModel factories. The inject methods call exposeCurrentUserRepo
   * directly instead of going through this provider.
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
   * Passed only to the navigator factory. The activity's attribution field is filled by a direct
   * attributionProvider() call.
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
   * Used only as an input to the navigator factory.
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
   * Feeds both the navigator and RateModel factories. The inject methods fetch the event router
   * directly from the application component.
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
   * Collects the two modules and the application component. Each setter rejects null immediately
   * with NullPointerException and returns this for chaining.
   */
  public static final class Builder {
    private RatingModule ratingModule;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private so that builders come only from DaggerRatingComponent.builder().
     */
    private Builder() {}

    public Builder ratingModule(RatingModule ratingModule) {
      this.ratingModule = Preconditions.checkNotNull(ratingModule);
      return this;
    }

    public Builder baseTormeRoActivityModule(BaseTormeRoActivityModule baseTormeRoActivityModule) {
      this.baseTormeRoActivityModule =
          Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * All three parts are required, and checkBuilderRequirement throws IllegalStateException
     * naming the class of any part never set. For example, calling only ratingModule and
     * applicationComponent fails on BaseTormeRoActivityModule. Each successful call returns a new
     * component with its own caches.
     */
    public RatingComponent build() {
      Preconditions.checkBuilderRequirement(ratingModule, RatingModule.class);
      Preconditions.checkBuilderRequirement(
          baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerRatingComponent(ratingModule, baseTormeRoActivityModule, applicationComponent);
    }
  }
}
