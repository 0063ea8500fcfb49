/*
 * Wires one activity's object graph and pushes it into activities, a dialog fragment and a
 * presenter through field injection. The Builder takes a module and an application component, the
 * constructor stores the component, and initialize() links the providers in dependency order.
 * Objects made by the module, plus LocationProvider, sit behind DoubleCheck caches, so every
 * target injected by the same component instance shares them. Other values are fetched from the
 * application component at each injection, or built from its values, and null-checked. Small
 * nested Provider classes adapt application-component getters so module factories can take them as
 * arguments.
 */
package com.tormero.android.dagger;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.BaseTormeRoActivity_MembersInjector;
import com.tormero.android.activities.TormeRoWebViewActivity;
import com.tormero.android.activities.TormeRoWebViewActivity_MembersInjector;
import com.tormero.android.activities.TermsOfServiceActivity;
import com.tormero.android.activities.TermsOfServiceActivity_MembersInjector;
import com.tormero.android.activities.UserProfileGalleryActivity;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.exceptions.OUExceptionDialogFragment;
import com.tormero.android.exceptions.OUExceptionDialogFragment_MembersInjector;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.HeaderHelper;
import com.tormero.android.postflow.presenter.BarcodeScannerPresenter;
import com.tormero.android.postflow.presenter.BarcodeScannerPresenter_MembersInjector;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for one activity's dependency graph. Objects from BaseTormeRoActivityModule are cached
 * per component instance, and application-level objects are fetched from ApplicationComponent.
 * Build one with builder(), passing both parts.
 */
public final class DaggerBaseActivityComponent implements BaseActivityComponent {
  /**
   * Cached ActionPathController built from the cached controller and navigator plus two
   * pass-through providers. Only the OUExceptionDialogFragment helper reads it, so it is created
   * on that fragment's first injection.
   */
  private Provider<ActionPathController> actionPathControllerProvider;

  /**
   * Cached ActivityController made by the module from the cached activity. All six inject helpers
   * read it, and the navigator and action path factories hold it. An activity and a
   * BarcodeScannerPresenter injected by the same component therefore receive one shared
   * controller.
   */
  private Provider<ActivityController> activityControllerProvider;

  /**
   * Pass-through, not cached. Only the LocationProvider factory reads it, and that happens once,
   * when the cached LocationProvider is first built.
   */
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  /**
   * Pass-through used only as a factory argument for the navigator and the action path controller.
   * The inject helpers call applicationComponent.attributionProvider() directly instead.
   */
  private Provider<AttributionProvider> attributionProvider;

  /**
   * Cached activity supplied by the module. No inject helper receives it. It only feeds the
   * controller, service controller, feedback helper and location provider factories, so those four
   * all see the same activity object.
   */
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  /**
   * Pass-through used only by the navigator factory. The inject helpers read eventRouter()
   * directly from the application component.
   */
  private Provider<EventRouter> eventRouterProvider;

  /**
   * Pass-through used by the navigator and action path factories. The inject helpers call
   * exposeCurrentUserRepo() directly.
   */
  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  /**
   * Cached per component, built by the module from the cached activity.
   */
  private Provider<FeedbackHelper> feedbackHelperProvider;

  /**
   * Pass-through consumed only by the LocationProvider factory.
   */
  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  /**
   * Cached dialog displayer that the module builds with a Picasso fetched through picassoProvider.
   */
  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  /**
   * Cached like the module objects, but built by LocationProvider's own factory rather than by a
   * module method.
   */
  private Provider<LocationProvider> locationProvider;

  /**
   * Cached navigator. Its factory takes the cached controller and four pass-through providers, so
   * the same Navigator goes to activities and, inside the action path controller, to the dialog
   * fragment.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * Pass-through used only to build the dialog displayer. The base activity's Picasso field is
   * filled by a separate direct call to picasso().
   */
  private Provider<Picasso> picassoProvider;

  /**
   * Cached per component, built by the module from the cached activity.
   */
  private Provider<ServiceController> serviceControllerProvider;

  /**
   * Pass-through read only by the navigator factory.
   */
  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  /**
   * Read directly by getHeaderHelper and by every inject helper for each unscoped value. Each read
   * is a new getter call wrapped in a null check.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so only Builder.build() creates instances. Each instance owns its own DoubleCheck
   * caches.
   */
  private DaggerBaseActivityComponent(
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Assigned before initialize() because the helpers read the field later. initialize() itself
    // only uses its parameter.
    this.applicationComponent = applicationComponentParam;
    initialize(baseTormeRoActivityModuleParam, applicationComponentParam);
  }

  /**
   * Returns a fresh Builder each time. Builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new HeaderHelper on every call, with nothing cached. TermsOfServiceActivity and
   * TormeRoWebViewActivity each receive their own instance. If any of the eight application-level
   * getters returns null, a NullPointerException with the message below is thrown and nothing is
   * built.
   */
  private HeaderHelper getHeaderHelper() {
    // The arguments are evaluated left to right. A null from a later getter is detected only after
    // the earlier getters have already run.
    return new HeaderHelper(
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.serverDataPrefs(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.androidIdHelper(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.attributionProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.app(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.exposeGson(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.exposeLocationRepo(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters here. A factory receives whatever is in a provider field at the moment of the
   * call. If a provider is assigned after the factory that uses it, that factory captures null.
   * BaseTormeRoActivityProvider must come first, activityControllerProvider must come before
   * navigatorProvider, and navigatorProvider must come before actionPathControllerProvider.
   * Nothing is created here: DoubleCheck defers each object until its first get().
   */
  private void initialize(
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.BaseTormeRoActivityProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(
                baseTormeRoActivityModuleParam));
    // Both this provider and the service controller provider below receive the same cached
    // activity provider. They therefore resolve to one activity instance, not two.
    this.activityControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActivityControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.serviceControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ServiceControllerFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // These four wrappers must exist before the navigator factory below, which takes them as
    // arguments. Assigning them later would hand it nulls.
    this.eventRouterProvider = new com_tormero_android_dagger_ApplicationComponent_eventRouter(applicationComponentParam);
    this.unseenNotificationManagerProvider =
        new com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(applicationComponentParam);
    this.attributionProvider = new com_tormero_android_dagger_ApplicationComponent_attributionProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider = new com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(applicationComponentParam);
    // The navigator factory takes five providers. It calls them only on the first get(), after
    // which DoubleCheck returns the stored Navigator.
    this.navigatorProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_NavigatorFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                eventRouterProvider,
                unseenNotificationManagerProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));
    // Depends only on the cached activity, so its position after the navigator is not significant.
    this.feedbackHelperProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(
                baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // Both wrappers must be assigned before the LocationProvider factory that captures them.
    this.activityScopedObjectsFactoryProvider =
        new com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(applicationComponentParam);
    this.fusedLocationProviderApiProvider =
        new com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(applicationComponentParam);
    // Three providers are read when the LocationProvider is first built. The activity comes from
    // the cache already shared with the controllers.
    this.locationProvider =
        DoubleCheck.provider(
            LocationProvider_Factory.create(
                BaseTormeRoActivityProvider,
                activityScopedObjectsFactoryProvider,
                fusedLocationProviderApiProvider));
    // Must precede the dialog displayer factory, which captures this wrapper.
    this.picassoProvider = new com_tormero_android_dagger_ApplicationComponent_picasso(applicationComponentParam);
    this.genericDialogDisplayerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(
                baseTormeRoActivityModuleParam, picassoProvider));
    // Last, because it captures the already-wrapped controller and navigator providers. Its
    // controller is the same one the activities receive.
    this.actionPathControllerProvider =
        DoubleCheck.provider(
            BaseTormeRoActivityModule_ActionPathControllerFactory.create(
                baseTormeRoActivityModuleParam,
                activityControllerProvider,
                navigatorProvider,
                attributionProvider,
                exposeCurrentUserRepoProvider));
  }

  /**
   * The helper's return value is ignored. Injection changes the passed object in place.
   */
  @Override
  public void inject(BaseTormeRoActivity activity) {
    injectBaseTormeRoActivity(activity);
  }

  /**
   * Receives exactly the BaseTormeRoActivity members and nothing class-specific. If the base
   * member list changes, this method must change too.
   */
  @Override
  public void inject(UserProfileGalleryActivity activity) {
    injectUserProfileGalleryActivity(activity);
  }

  @Override
  public void inject(OUExceptionDialogFragment dialog) {
    // On a fresh component this call creates objects in a chain. The first get() creates the
    // activity and then the controller. The action path get() creates the Navigator from the
    // cached controller and then the action path controller.
    injectOUExceptionDialogFragment(dialog);
  }

  @Override
  public void inject(TermsOfServiceActivity activity) {
    // The activity gets the base members followed by its own four members.
    injectTermsOfServiceActivity(activity);
  }

  @Override
  public void inject(TormeRoWebViewActivity tormeRoWebViewActivity) {
    injectTormeRoWebViewActivity(tormeRoWebViewActivity);
  }

  @Override
  public void inject(BarcodeScannerPresenter barcodeScannerPresenter) {
    // Only the presenter's two own members are set. No base activity members are set here.
    injectBarcodeScannerPresenter(barcodeScannerPresenter);
  }

  /**
   * Sets 18 base members: six from this component's cached providers and twelve from
   * application-component getters. If a getter returns null, the NullPointerException leaves the
   * earlier fields set and the later ones untouched.
   */
  private BaseTormeRoActivity injectBaseTormeRoActivity(BaseTormeRoActivity instance) {
    // Application-level values are not cached by this component. Each injection calls the getter
    // again, and whether it returns the same object depends on the application component.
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
    // The first get() on this provider also triggers creation of the cached BaseTormeRoActivity
    // from the module.
    BaseTormeRoActivity_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    // On first use this builds the service controller from the already-cached activity.
    BaseTormeRoActivity_MembersInjector.injectServiceController(
        instance, serviceControllerProvider.get());
    // The first get() reuses the cached controller and calls four pass-through wrappers once.
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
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
    // The first get() reads the activity-scoped factory and fused location API once through their
    // wrappers. After that the cached LocationProvider is returned.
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
    // The displayer's Picasso came from picassoProvider when it was built. The Picasso field set
    // below comes from a separate direct picasso() call.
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
    // Returns the same object it was given, now populated.
    return instance;
  }

  /**
   * Must stay identical to injectBaseTormeRoActivity. The same list is repeated in the
   * TermsOfService and WebView helpers, so a new base member has to be added in all four places.
   */
  private UserProfileGalleryActivity injectUserProfileGalleryActivity(
      UserProfileGalleryActivity instance) {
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
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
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
    // Returns the passed activity. No gallery-specific members are injected.
    return instance;
  }

  /**
   * Sets three members only. None of the base activity members are set.
   */
  private OUExceptionDialogFragment injectOUExceptionDialogFragment(
      OUExceptionDialogFragment instance) {
    // Shares the cached controller with every activity injected by this component.
    OUExceptionDialogFragment_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    OUExceptionDialogFragment_MembersInjector.injectActionPathController(
        instance, actionPathControllerProvider.get());
    // Read directly from the application component, not through picassoProvider.
    OUExceptionDialogFragment_MembersInjector.injectPicasso(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets 22 members: the 18 base members and then four TermsOfServiceActivity members.
   */
  private TermsOfServiceActivity injectTermsOfServiceActivity(TermsOfServiceActivity instance) {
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
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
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
    // Each injection fetches the ToS service again from the application component.
    TermsOfServiceActivity_MembersInjector.injectToSService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeToSService(),
            "Cannot return null from a non-@Nullable component method"));
    // A fresh HeaderHelper, not the one given to TormeRoWebViewActivity.
    TermsOfServiceActivity_MembersInjector.injectHeaderHelper(instance, getHeaderHelper());
    // A failure here or below leaves the base members and the earlier own members already set.
    TermsOfServiceActivity_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // Set a second time through the TermsOfServiceActivity injector, with another
    // exposeCurrentUserRepo() call. Both the base field and this class's own field end up filled.
    TermsOfServiceActivity_MembersInjector.injectCurrentUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeCurrentUserRepo(),
            "Cannot return null from a non-@Nullable component method"));
    // Returns the same TermsOfServiceActivity it was given, now populated.
    return instance;
  }

  /**
   * Base activity members are set first, then the TormeRoWebViewActivity ones.
   */
  private TormeRoWebViewActivity injectTormeRoWebViewActivity(TormeRoWebViewActivity instance) {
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
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gateHelper(),
            "Cannot return null from a non-@Nullable component method"));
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
    // Builds a new HeaderHelper. A second injection of the same activity would replace it with yet
    // another instance.
    TormeRoWebViewActivity_MembersInjector.injectHeaderHelper(instance, getHeaderHelper());
    // The resource provider is fetched again on every injection.
    TormeRoWebViewActivity_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets two members. The controller is the cached one, so it is shared with any activity this
   * component injects.
   */
  private BarcodeScannerPresenter injectBarcodeScannerPresenter(
      BarcodeScannerPresenter instance) {
    BarcodeScannerPresenter_MembersInjector.injectEventFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.eventFactory(),
            "Cannot return null from a non-@Nullable component method"));
    // If the presenter is injected before any activity, this get() is what creates the cached
    // activity and controller.
    BarcodeScannerPresenter_MembersInjector.injectActivityController(
        instance, activityControllerProvider.get());
    return instance;
  }

  /**
   * Collects the two required parts. Setter order is free, and calling a setter again replaces the
   * earlier value.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private Builder() {
    }

    public Builder baseTormeRoActivityModule(
        BaseTormeRoActivityModule baseTormeRoActivityModule) {
      // A null module is rejected immediately with a NullPointerException.
      this.baseTormeRoActivityModule = Preconditions.checkNotNull(baseTormeRoActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null component is rejected immediately, just like the module setter.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Each call builds a new component with empty caches. Two builds from one Builder share no
     * activity-scoped objects.
     */
    public BaseActivityComponent build() {
      // Throws IllegalStateException if the module setter was never called. The check for the
      // application component follows.
      Preconditions.checkBuilderRequirement(
          baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBaseActivityComponent(baseTormeRoActivityModule, applicationComponent);
    }
  }

  /**
   * Each wrapper below forwards get() to one application-component getter. It caches nothing and
   * null-checks every result.
   */
  private static class com_tormero_android_dagger_ApplicationComponent_eventRouter
      implements Provider<EventRouter> {
  	private final ApplicationComponent applicationComponent;

  	com_tormero_android_dagger_ApplicationComponent_eventRouter(ApplicationComponent applicationComponent) {
  		this.applicationComponent = applicationComponent;
  	}

  	@Override
    public EventRouter get() {
    	// Called only when the navigator factory first resolves its arguments.
    	return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager
      implements Provider<UnseenNotificationCountManager> {
  	private final ApplicationComponent applicationComponent;

  	com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(ApplicationComponent applicationComponent) {
  		this.applicationComponent = applicationComponent;
  	}

  	@Override
    public UnseenNotificationCountManager get() {
    	// Read by the navigator factory alone.
    	return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_tormero_android_dagger_ApplicationComponent_attributionProvider
      implements Provider<AttributionProvider> {
  	private final ApplicationComponent applicationComponent;

  	com_tormero_android_dagger_ApplicationComponent_attributionProvider(ApplicationComponent applicationComponent) {
  		this.applicationComponent = applicationComponent;
  	}

  	@Override
    public AttributionProvider get() {
    	// Consumed by the navigator and action path factories.
    	return Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo
      implements Provider<CurrentUserRepository> {
  	private final ApplicationComponent applicationComponent;

  	com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(ApplicationComponent applicationComponent) {
  		this.applicationComponent = applicationComponent;
  	}

  	@Override
    public CurrentUserRepository get() {
    	// Consumed by the navigator and action path factories.
    	return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory
      implements Provider<ActivityScopedObjectsFactory> {
  	private final ApplicationComponent applicationComponent;

  	com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(ApplicationComponent applicationComponent) {
  		this.applicationComponent = applicationComponent;
  	}

  	@Override
    public ActivityScopedObjectsFactory get() {
    	// Consumed only while the cached LocationProvider is created.
    	return Preconditions.checkNotNull(applicationComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi
      implements Provider<FusedLocationProviderApi> {
  	private final ApplicationComponent applicationComponent;

  	com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(ApplicationComponent applicationComponent) {
  		this.applicationComponent = applicationComponent;
  	}

  	@Override
    public FusedLocationProviderApi get() {
    	// Consumed only while the cached LocationProvider is created.
    	return Preconditions.checkNotNull(applicationComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_tormero_android_dagger_ApplicationComponent_picasso
      implements Provider<Picasso> {
  	private final ApplicationComponent applicationComponent;

  	com_tormero_android_dagger_ApplicationComponent_picasso(ApplicationComponent applicationComponent) {
  		this.applicationComponent = applicationComponent;
  	}

  	@Override
    public Picasso get() {
    	// Read once, when the cached dialog displayer is created.
    	return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
