/*
 * Fills nine package-private fields of a ConnectionsManagementViewModel. These are the connections
 * model built from the intent extras, the controller, navigator, event router and dialog helpers,
 * the current user repository, the Facebook callback manager and utilities, and the user service.
 * Providers are stored at construction and resolved only inside injectMembers, which writes each
 * field through its static inject method in a fixed order. This runs when
 * ConnectionsManagementComponent.inject is called with the view model, separately from the
 * activity's own injection.
 */
package com.tormero.android.connections;

import com.facebook.CallbackManager;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.UserService;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.facebook.FacebookUtilsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionsManagementViewModel_MembersInjector implements MembersInjector<ConnectionsManagementViewModel> {
  /**
   * Backed by the module's connectionsManagementModelProvider, which reads userId,
   * connections_type and connections_cursor from the wrapped extras and adds the
   * UserRelationService.
   */
  private final Provider<ConnectionsManagementModel> modelProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<CallbackManager> fbCallbackManagerProvider;

  /**
   * Backed by the module's FacebookUtilsProvider binding, which needs the BaseTormeRoActivity from
   * the component's graph.
   */
  private final Provider<FacebookUtilsProvider> facebookUtilsProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Keeps the nine providers without calling them, so creating the injector does not yet build the
   * model or read the bundle.
   */
  public ConnectionsManagementViewModel_MembersInjector(Provider<ConnectionsManagementModel> modelProvider, Provider<ActivityController> activityControllerProvider, Provider<Navigator> navigatorProvider, Provider<EventRouter> eventRouterProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<CallbackManager> fbCallbackManagerProvider, Provider<FacebookUtilsProvider> facebookUtilsProvider, Provider<UserService> userServiceProvider) {
    this.modelProvider = modelProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.fbCallbackManagerProvider = fbCallbackManagerProvider;
    this.facebookUtilsProvider = facebookUtilsProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<ConnectionsManagementViewModel> create(Provider<ConnectionsManagementModel> modelProvider, Provider<ActivityController> activityControllerProvider, Provider<Navigator> navigatorProvider, Provider<EventRouter> eventRouterProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<GenericDialogDisplayer> genericDialogDisplayerProvider, Provider<CallbackManager> fbCallbackManagerProvider, Provider<FacebookUtilsProvider> facebookUtilsProvider, Provider<UserService> userServiceProvider) {
    return new ConnectionsManagementViewModel_MembersInjector(modelProvider, activityControllerProvider, navigatorProvider, eventRouterProvider, currentUserRepositoryProvider, genericDialogDisplayerProvider, fbCallbackManagerProvider, facebookUtilsProvider, userServiceProvider);
  }

  /**
   * Calls get() once per field on every injection. Injecting the same view model twice overwrites
   * each field with the later provider values.
   */
  @Override
  public void injectMembers(ConnectionsManagementViewModel instance) {
    // The model is resolved first. If its provider throws, the remaining eight fields stay null.
    injectModel(instance, modelProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    // The activity forwards onActivityResult to its own injected CallbackManager. Whether that is
    // the instance written here depends on how the CallbackManager binding is scoped.
    injectFbCallbackManager(instance, fbCallbackManagerProvider.get());
    injectFacebookUtilsProvider(instance, facebookUtilsProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Writes the field directly, so ConnectionsManagementViewModel must keep it non-private and stay
   * in this package. The same holds for every inject method below.
   */
  public static void injectModel(ConnectionsManagementViewModel instance,
      ConnectionsManagementModel model) {
    instance.model = model;
  }

  public static void injectActivityController(ConnectionsManagementViewModel instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectNavigator(ConnectionsManagementViewModel instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventRouter(ConnectionsManagementViewModel instance,
      EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectCurrentUserRepository(ConnectionsManagementViewModel instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectGenericDialogDisplayer(ConnectionsManagementViewModel instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectFbCallbackManager(ConnectionsManagementViewModel instance,
      CallbackManager fbCallbackManager) {
    instance.fbCallbackManager = fbCallbackManager;
  }

  public static void injectFacebookUtilsProvider(ConnectionsManagementViewModel instance,
      FacebookUtilsProvider facebookUtilsProvider) {
    instance.facebookUtilsProvider = facebookUtilsProvider;
  }

  /**
   * The user service is written last. A failure in any earlier provider leaves it null.
   */
  public static void injectUserService(ConnectionsManagementViewModel instance,
      UserService userService) {
    instance.userService = userService;
  }
}
