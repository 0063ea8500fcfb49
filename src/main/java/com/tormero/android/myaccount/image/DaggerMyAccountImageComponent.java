/*
 * Builds and holds the object graph for the account image screen, then fills the injectable fields
 * of its activity and presenter. Builder collects two modules and an ApplicationComponent, build
 * verifies all three are present, and the constructor calls initialize to wire every provider
 * once. Those providers are either memoized per component or thin lookups that call
 * ApplicationComponent on each get. Both inject methods then draw from this shared state, so an
 * activity and presenter injected by one component receive the same model, navigator, dialog
 * displayer and camera util.
 */
package com.tormero.android.myaccount.image;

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
import com.tormero.android.network.PhotosService;
import com.tormero.android.network.PhotosServiceWrapper;
import com.tormero.android.network.PhotosUploadModel;
import com.tormero.android.network.UserService;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.CameraUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for the MyAccountImage screen, built only through Builder. Bindings from
 * BaseTormeRoActivityModule and MyAccountImageModule are wrapped in DoubleCheck, so each is
 * created once per component instance and then shared. Bindings from ApplicationComponent are
 * looked up again on every request, so their lifetime is whatever ApplicationComponent gives them.
 */
public final class DaggerMyAccountImageComponent implements MyAccountImageComponent {
  /**
   * Memoized provider; its get returns the single activity instance that the activity-bound
   * helpers below are built from.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  /**
   * Lookup only: each get calls ApplicationComponent.eventRouter() again, so nothing is cached in
   * this component.
   */
  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  /**
   * Like the other application lookups, this wrapper is built once in initialize but delegates
   * every get to ApplicationComponent.
   */
  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  /**
   * Memoized; the activity and the presenter both read this one field, so they share one
   * Navigator.
   */
  private Provider<Navigator> navigatorProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  /**
   * Memoized LocationProvider built from the shared activity plus two application lookups.
   */
  private Provider<LocationProvider> locationProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private Provider<BundleWrapper> bundleWrapperProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<UserUtilProvider> userUtilProvider;

  private Provider<PhotosServiceWrapper> photosServiceWrapperProvider;

  private Provider<PhotosService> photoServiceProvider;

  private Provider<PhotosUploadModel> photosUploadModelProvider;

  /**
   * Memoized model for this screen, shared by both inject methods.
   */
  private Provider<MyAccountImageModel> myAccountImageModelProvider;

  private Provider<CameraUtil> cameraUtilProvider;

  private Provider<PermissionHelper> permissionHelperProvider;

  private Provider<PermissionDialogHelper> permissionDialogHelperProvider;

  /**
   * Kept for the direct lookups in the inject methods and the two exposure methods; initialize
   * only uses it to build lookup wrappers.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so Builder.build is the only way in, and it has already rejected missing arguments.
   */
  private DaggerMyAccountImageComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      MyAccountImageModule myAccountImageModuleParam,
      ApplicationComponent applicationComponentParam) {

    // Assigned before initialize runs; initialize reads the parameter, but the inject and exposure
    // methods read this field later.
    this.applicationComponent = applicationComponentParam;
    initialize(baseTormeRoActivityModuleParam, myAccountImageModuleParam, applicationComponentParam);
  }

  /**
   * Returns an empty Builder; each of its three setters must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here: each create call captures the provider fields it is given at
   * that moment, so a provider must be assigned before any line that passes it on. For example,
   * the navigator needs the activity controller and the four application lookups, which are all
   * assigned above it; moving the navigator line higher would hand its factory null providers.
   */
  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final MyAccountImageModule myAccountImageModuleParam,
      final ApplicationComponent applicationComponentParam) {

    // DoubleCheck memoizes the first result, so the activity controller, service controller,
    // feedback helper, location provider, camera util and both permission helpers all receive the
    // same BaseTormeRoActivity from this component.
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));

    // Built from the module and the shared activity provider; only its first get runs the module
    // method.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));

    // Same pattern as the activity controller: one ServiceController per component, tied to the
    // shared activity.
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));

    // These four lookups feed the navigator; since the navigator is memoized, they are read only
    // when the navigator is first created.
    this.eventRouterProvider =
        new ApplicationEventRouterProvider(applicationComponentParam);

    this.unseenNotificationManagerProvider =
        new ApplicationUnseenNotificationManagerProvider(applicationComponentParam);

    this.attributionProvider =
        new ApplicationAttributionProviderGetter(applicationComponentParam);

    this.exposeCurrentUserRepoProvider =
        new ApplicationCurrentUserRepoProvider(applicationComponentParam);

    // The navigator has the widest fan-in in this screen: one memoized dependency and four
    // application lookups. The first navigatorProvider.get triggers the activity controller and
    // the four lookups in turn.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                eventRouterProvider,
                unseenNotificationManagerProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));

    // Feedback helper is another per-component object bound to the shared activity.
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));

    // These two lookups are only consumed by the location provider below.
    this.activityScopedObjectsFactoryProvider =
        new ApplicationActivityScopedObjectsFactoryProvider(applicationComponentParam);

    this.fusedLocationProviderApiProvider =
        new ApplicationFusedLocationProviderApiProvider(applicationComponentParam);

    // No module argument: LocationProvider is built straight from its three providers and
    // memoized.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));

    // Picasso is only needed here to build the dialog displayer; the activity gets its Picasso
    // through a direct application call instead.
    this.picassoProvider =
        new ApplicationPicassoProvider(applicationComponentParam);

    // One GenericDialogDisplayer per component, shared by the activity and the presenter.
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));

    // BundleWrapper depends only on the image module, so its first get needs nothing else from the
    // graph.
    this.bundleWrapperProvider =
        DoubleCheck.provider(
            MyAccountImageModule_BundleWrapperProviderFactory.create(myAccountImageModuleParam));

    // The next four lookups supply the upload model and the screen model; each get asks
    // ApplicationComponent again.
    this.userServiceProvider =
        new ApplicationUserServiceProvider(applicationComponentParam);

    this.userUtilProvider =
        new ApplicationUserUtilProvider(applicationComponentParam);

    this.photosServiceWrapperProvider =
        new ApplicationPhotosServiceWrapperProvider(applicationComponentParam);

    this.photoServiceProvider =
        new ApplicationPhotoServiceProvider(applicationComponentParam);

    // Upload model combines the photos service wrapper and photos service lookups; memoized, so
    // both are read only once through this path.
    this.photosUploadModelProvider =
        DoubleCheck.provider(
            MyAccountImageModule_PhotosUploadModelFactory.create(
                myAccountImageModuleParam, photosServiceWrapperProvider, photoServiceProvider));

    // Screen model combines five providers, one memoized (upload model) and the rest from the
    // bundle wrapper and application lookups. Its first get builds the upload model and the bundle
    // wrapper if they do not exist yet.
    this.myAccountImageModelProvider =
        DoubleCheck.provider(
            MyAccountImageModule_MyAccountImageModelFactory.create(
                myAccountImageModuleParam,
                bundleWrapperProvider,
                userServiceProvider,
                userUtilProvider,
                photosUploadModelProvider,
                exposeCurrentUserRepoProvider));

    // Camera util, and the two permission helpers below, all reuse the shared activity instance.
    this.cameraUtilProvider =
        DoubleCheck.provider(
            MyAccountImageModule_CameraUtilFactory.create(
                myAccountImageModuleParam, BaseTormeRoActivityProvider));

    this.permissionHelperProvider =
        DoubleCheck.provider(
            MyAccountImageModule_PermissionHelperFactory.create(
                myAccountImageModuleParam, BaseTormeRoActivityProvider));

    this.permissionDialogHelperProvider =
        DoubleCheck.provider(
            MyAccountImageModule_PermissionDialogHelperFactory.create(
                myAccountImageModuleParam, BaseTormeRoActivityProvider));
  }

  /**
   * Not memoized: each call asks ApplicationComponent and throws NullPointerException with the
   * shown message if it returns null.
   */
  @Override
  public PhotosService photoService() {
    return Preconditions.checkNotNull(
        applicationComponent.photoService(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same direct lookup as photoService, for the wrapper type.
   */
  @Override
  public PhotosServiceWrapper photosServiceWrapper() {
    return Preconditions.checkNotNull(
        applicationComponent.photosServiceWrapper(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Delegates to the private injector; its returned instance is discarded because the fields are
   * set in place.
   */
  @Override
  public void inject(MyAccountImageActivity activity) {
    injectMyAccountImageActivity(activity);
  }

  /**
   * Delegates to the private injector for the presenter.
   */
  @Override
  public void inject(MyAccountImagePresenter presenter) {
    injectMyAccountImagePresenter(presenter);
  }

  /**
   * Fills the base activity fields first, then the fields specific to this screen. Memoized
   * objects come from the provider fields; the rest are fetched straight from
   * ApplicationComponent. If any application method returns null, checkNotNull throws
   * NullPointerException and the remaining fields stay unset, while earlier ones keep their
   * values.
   */
  private MyAccountImageActivity injectMyAccountImageActivity(MyAccountImageActivity instance) {
    // Read directly from ApplicationComponent rather than through exposeCurrentUserRepoProvider;
    // both call the same application method.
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
    // The first get here creates the shared activity and then the controller; later gets return
    // the same objects.
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    // Returns the same Navigator the presenter later receives from this component.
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
    // First get here builds the LocationProvider from the shared activity and the two application
    // lookups.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    // Direct application call, equivalent to what eventRouterProvider would return.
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
    // Same dialog displayer instance the presenter receives.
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
    // Picasso here comes from a fresh application call, not from picassoProvider.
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
    // The model is memoized, so this is the same instance the presenter receives when injected
    // through this component.
    MyAccountImageActivity_MembersInjector.injectMyAccountImageModel(
        instance, myAccountImageModelProvider.get());
    MyAccountImageActivity_MembersInjector.injectIntentUtil(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.intentUtil(),
            "Cannot return null from a non-@Nullable component method"));
    // Camera util is also shared with the presenter.
    MyAccountImageActivity_MembersInjector.injectCameraUtil(instance, cameraUtilProvider.get());
    // Both permission helpers are bound to the shared activity and created on first get.
    MyAccountImageActivity_MembersInjector.injectPermissionHelper(
        instance, permissionHelperProvider.get());
    MyAccountImageActivity_MembersInjector.injectPermissionDialogHelper(
        instance, permissionDialogHelperProvider.get());
    return instance;
  }

  /**
   * Reuses the memoized model, navigator, dialog displayer and camera util, so the presenter works
   * on the same objects as an activity injected by this component. A presenter injected through a
   * different component instance would get different ones.
   */
  private MyAccountImagePresenter injectMyAccountImagePresenter(MyAccountImagePresenter instance) {
    MyAccountImagePresenter_MembersInjector.injectMyAccountImageModel(
        instance, myAccountImageModelProvider.get());
    MyAccountImagePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // Resource provider is injected only into the presenter, always as a fresh application lookup.
    MyAccountImagePresenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    MyAccountImagePresenter_MembersInjector.injectGenericDialogDisplayer(
        instance, genericDialogDisplayerProvider.get());
    MyAccountImagePresenter_MembersInjector.injectNetworkUtils(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.networkUtils(),
            "Cannot return null from a non-@Nullable component method"));
    // Event factory is read directly from ApplicationComponent on each injection.
    MyAccountImagePresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    MyAccountImagePresenter_MembersInjector.injectCameraUtil(instance, cameraUtilProvider.get());
    return instance;
  }

  /**
   * Collects the three inputs; none has a default, so build fails unless all three were set.
   */
  public static final class Builder {
    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private MyAccountImageModule myAccountImageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModule) {
      // Rejects null at once with NullPointerException; calling a setter twice keeps the last
      // value.
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder myAccountImageModule(MyAccountImageModule myAccountImageModule) {
      this.myAccountImageModule = Preconditions.checkNotNull(myAccountImageModule);
      return this;
    }

    /**
     * The ApplicationComponent passed here supplies every binding that this component does not
     * memoize itself.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Each call returns a new component with its own memoized objects, even when the same builder
     * and modules are reused.
     */
    public MyAccountImageComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class whose setter was
      // never called.
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(myAccountImageModule, MyAccountImageModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMyAccountImageComponent(
          baseTormeRoActivityModule, myAccountImageModule, applicationComponent);
    }
  }

  /**
   * Provider that asks ApplicationComponent for UserService on every get and rejects null; it
   * caches nothing.
   */
  private static class ApplicationUserServiceProvider implements Provider<UserService> {
    private final ApplicationComponent applicationComponent;

    ApplicationUserServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNull(
          applicationComponent.userService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lookup used only to build the LocationProvider.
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
   * Lookup used only to build the GenericDialogDisplayer.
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
   * Supplies PhotosService to the upload model; it calls the same application method as
   * photoService().
   */
  private static class ApplicationPhotoServiceProvider implements Provider<PhotosService> {
    private final ApplicationComponent applicationComponent;

    ApplicationPhotoServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PhotosService get() {
      return Preconditions.checkNotNull(
          applicationComponent.photoService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lookup passed to the navigator factory.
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
   * Lookup passed to LocationProvider along with the activity and the scoped objects factory.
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

  /**
   * Supplies the wrapper to the upload model; it calls the same application method as
   * photosServiceWrapper().
   */
  private static class ApplicationPhotosServiceWrapperProvider
      implements Provider<PhotosServiceWrapper> {
    private final ApplicationComponent applicationComponent;

    ApplicationPhotosServiceWrapperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PhotosServiceWrapper get() {
      return Preconditions.checkNotNull(
          applicationComponent.photosServiceWrapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lookup passed to the screen model factory.
   */
  private static class ApplicationUserUtilProvider implements Provider<UserUtilProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationUserUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserUtilProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.userUtilProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to both the navigator and the screen model, so each may read the repository through
   * this wrapper.
   */
  private static class ApplicationCurrentUserRepoProvider
      implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationCurrentUserRepoProvider(ApplicationComponent applicationComponent) {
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
   * Lookup passed to the navigator factory.
   */
  private static class ApplicationAttributionProviderGetter
      implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationAttributionProviderGetter(ApplicationComponent applicationComponent) {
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
   * Lookup passed to the navigator factory; the activity reads the router with its own direct
   * call.
   */
  private static class ApplicationEventRouterProvider implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    ApplicationEventRouterProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(
          applicationComponent.eventRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
