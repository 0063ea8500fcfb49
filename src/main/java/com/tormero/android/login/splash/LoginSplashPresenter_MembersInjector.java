/*
 * Fills the injectable fields of a LoginSplashPresenter for Dagger: it holds one Provider per
 * dependency and, on injectMembers, takes a value from each and writes it straight into the
 * presenter's field. The static inject methods each set a single field, so they can also be called
 * on their own, and create is a factory that passes its arguments to the constructor. Because the
 * fields are assigned directly, they must be visible from this package, and none of the
 * presenter's injected fields is set until injectMembers has run.
 */
package com.tormero.android.login.splash;

import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.login.LoginAuthModel;
import com.tormero.android.login.LoginModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.tracker.MivevelTracker;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginSplashPresenter_MembersInjector
    implements MembersInjector<LoginSplashPresenter> {
  /**
   * One Provider per injected field; a value is only obtained when injectMembers calls get, not
   * when the injector is built.
   */
  private final Provider<CredentialsClient> credentialsClientProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<LoginAuthModel> loginAuthModelProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider;

  private final Provider<LoginModel> loginModelProvider;

  private final Provider<MivevelTracker> mivevelTrackerProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Stores the thirteen providers in parameter order; none of them is called here.
   */
  public LoginSplashPresenter_MembersInjector(
      Provider<CredentialsClient> credentialsClientProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<LoginAuthModel> loginAuthModelProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<MivevelTracker> mivevelTrackerProvider,
      Provider<Navigator> navigatorProvider) {
    this.credentialsClientProvider = credentialsClientProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.loginAuthModelProvider = loginAuthModelProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.userUtilProvider = userUtilProvider;
    this.unseenNotificationCountManagerProvider = unseenNotificationCountManagerProvider;
    this.loginModelProvider = loginModelProvider;
    this.mivevelTrackerProvider = mivevelTrackerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Does the same as the constructor, offered as a static factory so callers can hold the result
   * as a plain MembersInjector.
   */
  public static MembersInjector<LoginSplashPresenter> create(
      Provider<CredentialsClient> credentialsClientProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<LoginAuthModel> loginAuthModelProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<MivevelTracker> mivevelTrackerProvider,
      Provider<Navigator> navigatorProvider) {
    return new LoginSplashPresenter_MembersInjector(
        credentialsClientProvider,
        eventRouterProvider,
        genericDialogDisplayerProvider,
        loginAuthModelProvider,
        gateHelperProvider,
        resourceProvider,
        activityControllerProvider,
        currentUserRepositoryProvider,
        userUtilProvider,
        unseenNotificationCountManagerProvider,
        loginModelProvider,
        mivevelTrackerProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(LoginSplashPresenter instance) {
    // Each provider's get is called once per injectMembers call, in field order; whether it hands
    // back a shared or a new object depends on how that dependency is bound. If a provider throws,
    // the fields before it are already set and those after it stay unset.
    injectCredentialsClient(instance, credentialsClientProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectLoginAuthModel(instance, loginAuthModelProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    // resourceProvider here is a Provider of ResourceProvider; get unwraps it to the
    // ResourceProvider stored on the presenter.
    injectResourceProvider(instance, resourceProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    // userUtilProvider is likewise a Provider of UserUtilProvider, unwrapped by get before it is
    // stored.
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectUnseenNotificationCountManager(instance, unseenNotificationCountManagerProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectMivevelTracker(instance, mivevelTrackerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes one dependency straight into the presenter's field with no check, so a null from the
   * provider is stored as is; every setter below follows the same pattern and can be called alone,
   * for example on a presenter built by hand.
   */
  public static void injectCredentialsClient(
      LoginSplashPresenter instance, CredentialsClient credentialsClient) {
    instance.credentialsClient = credentialsClient;
  }

  public static void injectEventRouter(LoginSplashPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectGenericDialogDisplayer(
      LoginSplashPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectLoginAuthModel(
      LoginSplashPresenter instance, LoginAuthModel loginAuthModel) {
    instance.loginAuthModel = loginAuthModel;
  }

  public static void injectGateHelper(LoginSplashPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectResourceProvider(
      LoginSplashPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectActivityController(
      LoginSplashPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectCurrentUserRepository(
      LoginSplashPresenter instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectUserUtilProvider(
      LoginSplashPresenter instance, UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectUnseenNotificationCountManager(
      LoginSplashPresenter instance,
      UnseenNotificationCountManager unseenNotificationCountManager) {
    instance.unseenNotificationCountManager = unseenNotificationCountManager;
  }

  public static void injectLoginModel(LoginSplashPresenter instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectMivevelTracker(
      LoginSplashPresenter instance, MivevelTracker mivevelTracker) {
    instance.mivevelTracker = mivevelTracker;
  }

  /**
   * Last of the thirteen setters; injectMembers calls it after the tracker, so the navigator is
   * the final field assigned.
   */
  public static void injectNavigator(LoginSplashPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
