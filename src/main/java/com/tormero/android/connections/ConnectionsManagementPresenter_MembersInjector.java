/*
 * Sets each @Inject field of ConnectionsManagementPresenter from a Provider. The constructor or
 * create stores nine providers. injectMembers calls get on each provider once and passes the value
 * to the matching static setter. The setters write the presenter's package-private fields
 * directly, which is why this class is in the presenter's package. Each call to injectMembers asks
 * the providers again, so whether two presenters share a dependency depends on how each provider
 * is scoped.
 */
package com.tormero.android.connections;

import com.facebook.CallbackManager;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.UserService;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionsManagementPresenter_MembersInjector
  implements MembersInjector<ConnectionsManagementPresenter> {
  /**
   * Providers are stored rather than their values, so no dependency is obtained until
   * injectMembers runs.
   */
  private final Provider<ConnectionsManagementModel> modelProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventRouter> eventRouterProvider;

  /**
   * Supplies the presenter's resourceProvider field, which is used for the error message texts.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<CallbackManager> fbCallbackManagerProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Takes the providers in the same order as create and stores them without checking for null.
   */
  public ConnectionsManagementPresenter_MembersInjector(
      Provider<ConnectionsManagementModel> modelProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider, Provider<EventRouter> eventRouterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<CallbackManager> fbCallbackManagerProvider,
      Provider<UserService> userServiceProvider) {
    this.modelProvider = modelProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.resourceProvider = resourceProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.fbCallbackManagerProvider = fbCallbackManagerProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<ConnectionsManagementPresenter> create(
      Provider<ConnectionsManagementModel> modelProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<Navigator> navigatorProvider, Provider<EventRouter> eventRouterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<CallbackManager> fbCallbackManagerProvider,
      Provider<UserService> userServiceProvider) {
    return new ConnectionsManagementPresenter_MembersInjector(modelProvider,
        activityControllerProvider, navigatorProvider, eventRouterProvider, resourceProvider,
        sharedUserPrefsProvider, genericDialogDisplayerProvider, fbCallbackManagerProvider,
        userServiceProvider);
  }

  @Override
  public void injectMembers(ConnectionsManagementPresenter instance) {
    // Fields are set in declaration order. If a provider throws, the fields after it stay null on
    // the instance.
    injectModel(instance, modelProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectSharedUserPrefs(instance, sharedUserPrefsProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectFbCallbackManager(instance, fbCallbackManagerProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Each static setter assigns one field with no other effect, so a caller can set a single
   * dependency directly without going through the providers.
   */
  public static void injectModel(ConnectionsManagementPresenter instance,
      ConnectionsManagementModel model) {
    instance.model = model;
  }

  public static void injectActivityController(ConnectionsManagementPresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectNavigator(ConnectionsManagementPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventRouter(ConnectionsManagementPresenter instance,
      EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectResourceProvider(ConnectionsManagementPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectSharedUserPrefs(ConnectionsManagementPresenter instance,
      SharedUserPrefs sharedUserPrefs) {
    instance.sharedUserPrefs = sharedUserPrefs;
  }

  public static void injectGenericDialogDisplayer(ConnectionsManagementPresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectFbCallbackManager(ConnectionsManagementPresenter instance,
      CallbackManager fbCallbackManager) {
    instance.fbCallbackManager = fbCallbackManager;
  }

  /**
   * Supplies the service the presenter uses for the Facebook link request in start and in the
   * login callback.
   */
  public static void injectUserService(ConnectionsManagementPresenter instance,
      UserService userService) {
    instance.userService = userService;
  }
}
