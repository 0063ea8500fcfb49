/*
 * Fills the dependency fields of an already built LoginPresenter for Dagger. The constructor
 * stores eleven Providers, and the static create factory only wraps it. Each injectMembers call
 * asks every Provider for a value with get() and passes that value to the matching static inject
 * method, which writes it straight into a presenter field. The static inject methods can also be
 * called on their own to set a single field. Because this class assigns the fields directly, none
 * of them can be private in LoginPresenter.
 */
package com.tormero.android.login.loginsignup;

import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.login.LoginAuthModel;
import com.tormero.android.login.LoginModel;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.tracker.MivevelTracker;
import com.tormero.android.utils.GenericDialogDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the Providers, so one injector can serve any number of presenters. Each
 * call asks the Providers again, and the Providers alone decide whether the values are new or
 * shared objects.
 */
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<CredentialsClient> credentialsClientProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<MivevelTracker> mivevelTrackerProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<LoginAuthModel> loginAuthModelProvider;

  private final Provider<LoginModel> loginModelProvider;

  /**
   * None of the Providers is checked for null. A null one fails only later, with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public LoginPresenter_MembersInjector(
      Provider<CredentialsClient> credentialsClientProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<MivevelTracker> mivevelTrackerProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<LoginAuthModel> loginAuthModelProvider,
      Provider<LoginModel> loginModelProvider) {
    this.credentialsClientProvider = credentialsClientProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.userUtilProvider = userUtilProvider;
    this.unseenNotificationCountManagerProvider = unseenNotificationCountManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.mivevelTrackerProvider = mivevelTrackerProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.loginAuthModelProvider = loginAuthModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  /**
   * Takes the same parameter order as the constructor and adds no checks. It returns the injector
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<LoginPresenter> create(
      Provider<CredentialsClient> credentialsClientProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<MivevelTracker> mivevelTrackerProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<LoginAuthModel> loginAuthModelProvider,
      Provider<LoginModel> loginModelProvider) {
    return new LoginPresenter_MembersInjector(
        credentialsClientProvider,
        activityControllerProvider,
        genericDialogDisplayerProvider,
        userUtilProvider,
        unseenNotificationCountManagerProvider,
        navigatorProvider,
        eventRouterProvider,
        mivevelTrackerProvider,
        gateHelperProvider,
        loginAuthModelProvider,
        loginModelProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Fields are written one after another in the order below. If a Provider's get() throws, every
    // field after it stays unset and the presenter is left partly injected.
    injectCredentialsClient(instance, credentialsClientProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    // The field userUtilProvider is a Provider of UserUtilProvider, not a UserUtilProvider itself,
    // so get() unwraps it before it is assigned to the presenter's own userUtilProvider.
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectUnseenNotificationCountManager(instance, unseenNotificationCountManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectMivevelTracker(instance, mivevelTrackerProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectLoginAuthModel(instance, loginAuthModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  /**
   * Each static inject method is a plain assignment that accepts null and does nothing else.
   * Calling one again overwrites the earlier value.
   */
  public static void injectCredentialsClient(
      LoginPresenter instance, CredentialsClient credentialsClient) {
    instance.credentialsClient = credentialsClient;
  }

  public static void injectActivityController(
      LoginPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectGenericDialogDisplayer(
      LoginPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectUserUtilProvider(
      LoginPresenter instance, UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectUnseenNotificationCountManager(
      LoginPresenter instance, UnseenNotificationCountManager unseenNotificationCountManager) {
    instance.unseenNotificationCountManager = unseenNotificationCountManager;
  }

  public static void injectNavigator(LoginPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventRouter(LoginPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectMivevelTracker(
      LoginPresenter instance, MivevelTracker mivevelTracker) {
    instance.mivevelTracker = mivevelTracker;
  }

  public static void injectGateHelper(LoginPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectLoginAuthModel(LoginPresenter instance, LoginAuthModel loginAuthModel) {
    instance.loginAuthModel = loginAuthModel;
  }

  public static void injectLoginModel(LoginPresenter instance, LoginModel loginModel) {
    // This is the last field injectMembers writes, so once it is set all eleven fields have been
    // assigned.
    instance.loginModel = loginModel;
  }
}
