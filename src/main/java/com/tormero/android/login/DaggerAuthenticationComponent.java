/*
 * Wires the login splash, login and multi-factor screens and their presenters by filling their
 * fields from two sources. One source is objects built from the two modules, each created at most
 * once per component and then reused; the other is values fetched from the ApplicationComponent on
 * every request. The constructor stores the application component and runs initialize, which only
 * links each cached provider to the providers it needs, so nothing is built until the first get().
 * Each inject method then reads values in a fixed order and writes them through the per-class
 * members injectors. As a result, an activity and a presenter injected by the same component share
 * one activity controller, navigator and dialog displayer.
 */
package com.tormero.android.login;

import com.google.android.gms.auth.api.credentials.CredentialsClient;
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
import com.tormero.android.gating.GateHelper;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.location.LocationProvider_Factory;
import com.tormero.android.login.loginsignup.LoginActivity;
import com.tormero.android.login.loginsignup.LoginPresenter;
import com.tormero.android.login.loginsignup.LoginPresenter_MembersInjector;
import com.tormero.android.login.multifactorauth.MFAActivity;
import com.tormero.android.login.multifactorauth.MFAContract;
import com.tormero.android.login.multifactorauth.MFAPresenter;
import com.tormero.android.login.multifactorauth.MFAPresenter_MembersInjector;
import com.tormero.android.login.splash.LoginSplashActivity;
import com.tormero.android.login.splash.LoginSplashActivity_MembersInjector;
import com.tormero.android.login.splash.LoginSplashPresenter;
import com.tormero.android.login.splash.LoginSplashPresenter_MembersInjector;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.network.AuthService;
import com.tormero.android.network.UserService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.tracker.MivevelTracker;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Dagger component for the login, splash and multi-factor screens. Values built from
 * AuthenticationModule and BaseTormeRoActivityModule are held once per instance of this class.
 * Values that come from ApplicationComponent are fetched from it again on each use. Build it only
 * through builder(), which insists on all three inputs.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAuthenticationComponent implements AuthenticationComponent {
  // Cached activity taken from BaseTormeRoActivityModule. The activity controller, service
  // controller, feedback helper, location provider, credentials client and tracker are all built
  // from this provider, so they all see the same activity for the life of the component.
  private Provider<BaseTormeRoActivity> BaseTormeRoActivityProvider;

  // Cached per component; besides being injected directly, it is the first input the navigator
  // factory receives, so the navigator and the screens hold the same controller.
  private Provider<ActivityController> activityControllerProvider;

  private Provider<ServiceController> serviceControllerProvider;

  // Not cached here: every get() asks the application component again. Only the navigator factory
  // uses this provider, while the inject methods call applicationComponent.eventRouter() directly.
  private Provider<EventRouter> eventRouterProvider;

  private Provider<UnseenNotificationCountManager> unseenNotificationManagerProvider;

  private Provider<AttributionProvider> attributionProvider;

  private Provider<CurrentUserRepository> exposeCurrentUserRepoProvider;

  // Built once, on the first get(). Its four application-level inputs are fetched at that moment
  // only, because the finished navigator is then cached and reused.
  private Provider<Navigator> navigatorProvider;

  private Provider<FeedbackHelper> feedbackHelperProvider;

  // Fetched from the application component on each get(); used only while building the cached
  // location provider.
  private Provider<ActivityScopedObjectsFactory> activityScopedObjectsFactoryProvider;

  private Provider<FusedLocationProviderApi> fusedLocationProviderApiProvider;

  // One location provider per component, built from the activity, the scoped-objects factory and
  // the fused location API.
  private Provider<LocationProvider> locationProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  // Cached credentials client built from the activity; the splash presenter and the login
  // presenter both receive this same instance.
  private Provider<CredentialsClient> credentialsClientProvider;

  // A single BundleWrapper per component, passed to the login auth model, the login model and the
  // multi-factor model, so all three share it.
  private Provider<BundleWrapper> bundleWrapperProvider;

  private Provider<AuthService> authServiceProvider;

  private Provider<ServerTimeHelper> serverTimeHelperProvider;

  private Provider<ApiMetricsProfiler> exposeProfilerProvider;

  // Cached; the same instance is given to both login presenters and returned by
  // exposeLoginAuthModel.
  private Provider<LoginAuthModel> loginAuthModelProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<UserUtilProvider> userUtilProvider;

  private Provider<ResourceProvider> resourceProvider;

  // Cached login model built from the shared bundle wrapper plus the user service, user utilities
  // and resources fetched from the application component.
  private Provider<LoginModel> loginModelProvider;

  private Provider<MivevelTracker> mivevelTrackerProvider;

  // Cached multi-factor model; only the MFA presenter receives it.
  private Provider<MFAContract.Model> multiFactorAuthModelProvider;

  // Used directly by the exposed getters and the inject methods for values that have no provider
  // field; each such call asks the application component again.
  private final ApplicationComponent applicationComponent;

  // Private so that the only way in is Builder.build, which has already checked that all three
  // arguments are non-null.
  private DaggerAuthenticationComponent(
      AuthenticationModule authenticationModuleParam,
      BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(authenticationModuleParam, baseTormeRoActivityModuleParam, applicationComponentParam);
  }

  // Returns a fresh builder each call; no state is shared between builders.
  public static Builder builder() {
    return new Builder();
  }

  // Only links providers; no object is created here. Each assignment must come after the
  // assignments of the providers it passes on, because create(...) receives the field's current
  // value. For example, moving the activity-controller assignment above the activity one would
  // hand that factory null instead of the activity provider.
  @SuppressWarnings("unchecked")
  private void initialize(final AuthenticationModule authenticationModuleParam,
      final BaseTormeRoActivityModule baseTormeRoActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck caches the first value get() returns and hands it back on later calls, locking
    // around creation so that concurrent first calls still build it only once.
    this.BaseTormeRoActivityProvider = DoubleCheck.provider(BaseTormeRoActivityModule_BaseTormeRoActivityFactory.create(baseTormeRoActivityModuleParam));
    this.activityControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ActivityControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.serviceControllerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_ServiceControllerFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    // The application-level wrappers are not wrapped in DoubleCheck, so whether their values are
    // shared depends entirely on the application component.
    this.eventRouterProvider = new com_tormero_android_dagger_ApplicationComponent_eventRouter(applicationComponentParam);
    this.unseenNotificationManagerProvider = new com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(applicationComponentParam);
    this.attributionProvider = new com_tormero_android_dagger_ApplicationComponent_attributionProvider(applicationComponentParam);
    this.exposeCurrentUserRepoProvider = new com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(applicationComponentParam);
    // Needs the activity controller plus four application-level providers; these are all assigned
    // on the lines above, which keeps the ordering rule intact.
    this.navigatorProvider = DoubleCheck.provider(BaseTormeRoActivityModule_NavigatorFactory.create(baseTormeRoActivityModuleParam, activityControllerProvider, eventRouterProvider, unseenNotificationManagerProvider, attributionProvider, exposeCurrentUserRepoProvider));
    this.feedbackHelperProvider = DoubleCheck.provider(BaseTormeRoActivityModule_FeedbackHelperProviderFactory.create(baseTormeRoActivityModuleParam, BaseTormeRoActivityProvider));
    this.activityScopedObjectsFactoryProvider = new com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(applicationComponentParam);
    this.fusedLocationProviderApiProvider = new com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(applicationComponentParam);
    // Comes from its own factory rather than a module method, but is cached the same way, giving
    // one instance per component.
    this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(BaseTormeRoActivityProvider, activityScopedObjectsFactoryProvider, fusedLocationProviderApiProvider));
    this.picassoProvider = new com_tormero_android_dagger_ApplicationComponent_picasso(applicationComponentParam);
    // The dialog displayer depends only on the module and Picasso, not on the activity provider.
    this.genericDialogDisplayerProvider = DoubleCheck.provider(BaseTormeRoActivityModule_GenericDialogDisplayerProviderFactory.create(baseTormeRoActivityModuleParam, picassoProvider));
    // The module builds the credentials client from the cached activity, so the client is tied to
    // whichever activity the BaseTormeRoActivityModule supplies.
    this.credentialsClientProvider = DoubleCheck.provider(AuthenticationModule_CredentialsClientFactory.create(authenticationModuleParam, BaseTormeRoActivityProvider));
    // Takes no other provider, so it can sit anywhere before the three models that receive it.
    this.bundleWrapperProvider = DoubleCheck.provider(AuthenticationModule_BundleWrapperProviderFactory.create(authenticationModuleParam));
    this.authServiceProvider = new com_tormero_android_dagger_ApplicationComponent_authService(applicationComponentParam);
    this.serverTimeHelperProvider = new com_tormero_android_dagger_ApplicationComponent_serverTimeHelper(applicationComponentParam);
    this.exposeProfilerProvider = new com_tormero_android_dagger_ApplicationComponent_exposeProfiler(applicationComponentParam);
    // Its four inputs are read once, when the model is first built; later changes in what the
    // application component returns do not reach the cached model.
    this.loginAuthModelProvider = DoubleCheck.provider(AuthenticationModule_LoginAuthModelProviderFactory.create(authenticationModuleParam, bundleWrapperProvider, authServiceProvider, serverTimeHelperProvider, exposeProfilerProvider));
    this.userServiceProvider = new com_tormero_android_dagger_ApplicationComponent_userService(applicationComponentParam);
    this.userUtilProvider = new com_tormero_android_dagger_ApplicationComponent_userUtilProvider(applicationComponentParam);
    this.resourceProvider = new com_tormero_android_dagger_ApplicationComponent_resourceProvider(applicationComponentParam);
    // Shares the bundle wrapper with the auth and multi-factor models; the other three inputs are
    // fresh application-level fetches made at first build.
    this.loginModelProvider = DoubleCheck.provider(AuthenticationModule_LoginModelProviderFactory.create(authenticationModuleParam, bundleWrapperProvider, userServiceProvider, userUtilProvider, resourceProvider));
    // Tracker bound to the cached activity; both login presenters receive the same instance.
    this.mivevelTrackerProvider = DoubleCheck.provider(AuthenticationModule_MivevelTrackerProviderFactory.create(authenticationModuleParam, BaseTormeRoActivityProvider));
    // Uses the auth service and resources from the same wrappers as the other models, but fetched
    // separately at its own first build.
    this.multiFactorAuthModelProvider = DoubleCheck.provider(AuthenticationModule_MultiFactorAuthModelFactory.create(authenticationModuleParam, bundleWrapperProvider, userServiceProvider, authServiceProvider, resourceProvider));
  }

  // Passes straight through. checkNotNull throws NullPointerException with the given message if
  // the application component returns null, so null never reaches a caller.
  @Override
  public OkHttpClient exposeStandardClient() {
    return Preconditions.checkNotNull(applicationComponent.exposeStandardClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Interceptor exposeRequestInterceptor() {
    return Preconditions.checkNotNull(applicationComponent.exposeRequestInterceptor(), "Cannot return null from a non-@Nullable component method");
  }

  // Exposed as gson() but read from the application component's exposeGson().
  @Override
  public Gson gson() {
    return Preconditions.checkNotNull(applicationComponent.exposeGson(), "Cannot return null from a non-@Nullable component method");
  }

  // The lower-case h in this name differs from the application method it reads, gateHelper().
  @Override
  public GateHelper gatehelper() {
    return Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method");
  }

  // Reads the same application method that serverTimeHelperProvider uses for the login auth model.
  @Override
  public ServerTimeHelper serverTimeHelper() {
    return Preconditions.checkNotNull(applicationComponent.serverTimeHelper(), "Cannot return null from a non-@Nullable component method");
  }

  // Reads exposeProfiler(), the same source the login auth model receives through
  // exposeProfilerProvider.
  @Override
  public ApiMetricsProfiler apiMetricsProfiler() {
    return Preconditions.checkNotNull(applicationComponent.exposeProfiler(), "Cannot return null from a non-@Nullable component method");
  }

  // The helper's return value is dropped; injection works only by writing fields of the passed
  // instance.
  @Override
  public void inject(LoginSplashActivity loginSplashActivity) {
    injectLoginSplashActivity(loginSplashActivity);
  }

  // Injecting the presenter is independent of injecting its activity, so the two calls may come in
  // either order and still share cached objects.
  @Override
  public void inject(LoginSplashPresenter loginSplashPresenter) {
    injectLoginSplashPresenter(loginSplashPresenter);
  }

  @Override
  public void inject(MFAPresenter presenter) {
    injectMFAPresenter(presenter);
  }

  @Override
  public void inject(MFAActivity mfaActivity) {
    injectMFAActivity(mfaActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(LoginPresenter loginPresenter) {
    injectLoginPresenter(loginPresenter);
  }

  // Returns the cached model. If no presenter has been injected yet, this first call builds the
  // bundle wrapper and fetches the three application services.
  @Override
  public LoginAuthModel exposeLoginAuthModel() {
    return loginAuthModelProvider.get();
  }

  // Fills the base-activity fields first, then three LoginSplashActivity fields. Application
  // values are fetched anew for each field, while the controllers, navigator, feedback helper,
  // location provider and dialog displayer come from this component's caches. A null from the
  // application component throws partway through, leaving the earlier fields already set.
  private LoginSplashActivity injectLoginSplashActivity(LoginSplashActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    // On a fresh component this first cached get() also builds the activity from the module, which
    // later activity-bound providers then reuse.
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    // Creating the navigator here, if none exists yet, fetches the event router,
    // unseen-notification manager, attribution provider and current-user repository from the
    // application component.
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    // Building the location provider for the first time also calls the application component for
    // the scoped-objects factory and the fused location API.
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    // Sets the splash activity's own fields with the same three application values already given
    // to the base-class fields above, each fetched again.
    LoginSplashActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    LoginSplashActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    LoginSplashActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Receives the same login auth model, navigator, controller and dialog displayer as an activity
  // or LoginPresenter injected by this component.
  private LoginSplashPresenter injectLoginSplashPresenter(LoginSplashPresenter instance) {
    // The first get() here builds the credentials client from the cached activity, which also
    // creates that activity if nothing has done so yet.
    LoginSplashPresenter_MembersInjector.injectCredentialsClient(instance, credentialsClientProvider.get());
    LoginSplashPresenter_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    LoginSplashPresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    LoginSplashPresenter_MembersInjector.injectLoginAuthModel(instance, loginAuthModelProvider.get());
    LoginSplashPresenter_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    LoginSplashPresenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    LoginSplashPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    LoginSplashPresenter_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    LoginSplashPresenter_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    LoginSplashPresenter_MembersInjector.injectUnseenNotificationCountManager(instance, Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // Building the login model, if not yet done, creates the shared bundle wrapper unless the auth
    // model on the line before already has.
    LoginSplashPresenter_MembersInjector.injectLoginModel(instance, loginModelProvider.get());
    LoginSplashPresenter_MembersInjector.injectMivevelTracker(instance, mivevelTrackerProvider.get());
    LoginSplashPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  // The only inject method that asks for the multi-factor model, so that model is built lazily on
  // the first MFA presenter injection.
  private MFAPresenter injectMFAPresenter(MFAPresenter instance) {
    // Getting the model first means the bundle wrapper and the application services it needs are
    // fetched before the presenter's other fields are set.
    MFAPresenter_MembersInjector.injectMfaModel(instance, multiFactorAuthModelProvider.get());
    MFAPresenter_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    MFAPresenter_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    MFAPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    MFAPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    MFAPresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    MFAPresenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    MFAPresenter_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    MFAPresenter_MembersInjector.injectUnseenNotificationCountManager(instance, Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    MFAPresenter_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Same base-activity steps and order as the splash activity, without any fields of its own
  // class.
  private MFAActivity injectMFAActivity(MFAActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Identical sequence to the MFA activity: only the base-activity fields are written.
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseTormeRoActivity_MembersInjector.injectCurrentUserRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectApplicationStatusPrefs(instance, Preconditions.checkNotNull(applicationComponent.applicationStatusPrefs(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectServiceController(instance, serviceControllerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectFeedbackHelper(instance, feedbackHelperProvider.get());
    BaseTormeRoActivity_MembersInjector.injectGeocodeUtils(instance, Preconditions.checkNotNull(applicationComponent.geocodeUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGeocoderLocationProvider(instance, Preconditions.checkNotNull(applicationComponent.geocoderLocationProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
    BaseTormeRoActivity_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectEventFactory(instance, Preconditions.checkNotNull(applicationComponent.eventFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    BaseTormeRoActivity_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectAttributionProvider(instance, Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(applicationComponent.networkUtils(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectPicassoInstance(instance, Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    BaseTormeRoActivity_MembersInjector.injectLocationRepository(instance, Preconditions.checkNotNull(applicationComponent.exposeLocationRepo(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Pulls both login models; the auth model is fetched before the login model, so the shared
  // bundle wrapper is first created through the auth model's factory if neither exists yet.
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectCredentialsClient(instance, credentialsClientProvider.get());
    LoginPresenter_MembersInjector.injectActivityController(instance, activityControllerProvider.get());
    LoginPresenter_MembersInjector.injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    LoginPresenter_MembersInjector.injectUserUtilProvider(instance, Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method"));
    LoginPresenter_MembersInjector.injectUnseenNotificationCountManager(instance, Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    LoginPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    LoginPresenter_MembersInjector.injectEventRouter(instance, Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method"));
    // The same tracker instance as the splash presenter, bound to this component's activity.
    LoginPresenter_MembersInjector.injectMivevelTracker(instance, mivevelTrackerProvider.get());
    LoginPresenter_MembersInjector.injectGateHelper(instance, Preconditions.checkNotNull(applicationComponent.gateHelper(), "Cannot return null from a non-@Nullable component method"));
    LoginPresenter_MembersInjector.injectLoginAuthModel(instance, loginAuthModelProvider.get());
    LoginPresenter_MembersInjector.injectLoginModel(instance, loginModelProvider.get());
    return instance;
  }

  // Collects the three inputs. Setters may be called in any order and repeated, with the last
  // value winning.
  public static final class Builder {
    private AuthenticationModule authenticationModule;

    private BaseTormeRoActivityModule baseTormeRoActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A null argument is rejected at once with NullPointerException, before anything is stored.
     */
    public Builder authenticationModule(AuthenticationModule authenticationModule) {
      this.authenticationModule = Preconditions.checkNotNull(authenticationModule);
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
     * The builder keeps its fields after building, so a second build() makes another component
     * with fresh caches but the same modules and application component.
     */
    public AuthenticationComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class of the first input
      // that was never set; the checks run in this order.
      Preconditions.checkBuilderRequirement(authenticationModule, AuthenticationModule.class);
      Preconditions.checkBuilderRequirement(baseTormeRoActivityModule, BaseTormeRoActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerAuthenticationComponent(authenticationModule, baseTormeRoActivityModule, applicationComponent);
    }
  }

  // Adapts one application-component method to Provider so that cached factories can depend on it.
  // It holds only the component reference and fetches again, with a null check, on every get().
  private static class com_tormero_android_dagger_ApplicationComponent_eventRouter implements Provider<EventRouter> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_eventRouter(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventRouter get() {
      return Preconditions.checkNotNull(applicationComponent.eventRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Wrapper feeding only the navigator factory.
  private static class com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager implements Provider<UnseenNotificationCountManager> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_unseenNotificationManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UnseenNotificationCountManager get() {
      return Preconditions.checkNotNull(applicationComponent.unseenNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Wrapper feeding only the navigator factory; the activity injections fetch the attribution
  // provider directly instead.
  private static class com_tormero_android_dagger_ApplicationComponent_attributionProvider implements Provider<AttributionProvider> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_attributionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(applicationComponent.attributionProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Wrapper feeding only the navigator factory; the inject methods read the repository straight
  // from the application component.
  private static class com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo implements Provider<CurrentUserRepository> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_exposeCurrentUserRepo(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrentUserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.exposeCurrentUserRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Wrapper whose sole consumer is the location-provider factory.
  private static class com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory implements Provider<ActivityScopedObjectsFactory> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_activityScopedObjectsFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityScopedObjectsFactory get() {
      return Preconditions.checkNotNull(applicationComponent.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Wrapper whose sole consumer is the location-provider factory.
  private static class com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi implements Provider<FusedLocationProviderApi> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_fusedLocationProviderApi(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FusedLocationProviderApi get() {
      return Preconditions.checkNotNull(applicationComponent.fusedLocationProviderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Wrapper used only by the dialog-displayer factory; the activities receive Picasso through a
  // direct call.
  private static class com_tormero_android_dagger_ApplicationComponent_picasso implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_picasso(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Wrapper shared by the login auth model and the multi-factor model factories.
  private static class com_tormero_android_dagger_ApplicationComponent_authService implements Provider<AuthService> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_authService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthService get() {
      return Preconditions.checkNotNull(applicationComponent.authService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Wrapper used only by the login auth model factory.
  private static class com_tormero_android_dagger_ApplicationComponent_serverTimeHelper implements Provider<ServerTimeHelper> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_serverTimeHelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ServerTimeHelper get() {
      return Preconditions.checkNotNull(applicationComponent.serverTimeHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Wrapper used only by the login auth model factory; apiMetricsProfiler() reads the same method
  // directly.
  private static class com_tormero_android_dagger_ApplicationComponent_exposeProfiler implements Provider<ApiMetricsProfiler> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_exposeProfiler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiMetricsProfiler get() {
      return Preconditions.checkNotNull(applicationComponent.exposeProfiler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Wrapper shared by the login model and the multi-factor model factories.
  private static class com_tormero_android_dagger_ApplicationComponent_userService implements Provider<UserService> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_userService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNull(applicationComponent.userService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Wrapper used only by the login model factory; the inject methods fetch user utilities
  // directly.
  private static class com_tormero_android_dagger_ApplicationComponent_userUtilProvider implements Provider<UserUtilProvider> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_userUtilProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserUtilProvider get() {
      return Preconditions.checkNotNull(applicationComponent.userUtilProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Wrapper shared by the login model and the multi-factor model factories.
  private static class com_tormero_android_dagger_ApplicationComponent_resourceProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    com_tormero_android_dagger_ApplicationComponent_resourceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
