/*
 * Fills the presenter's injected fields from one provider per dependency. A component builds it
 * through create with the providers. injectMembers then asks each provider for one instance and
 * writes it into the matching field. The static per-field methods do the same assignment for a
 * single field without needing an injector instance.
 */
package com.tormero.android.user.detail.myoffers;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.user.detail.UserDetailModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkConnectivityHelper;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailMyOffersPresenter_MembersInjector
    implements MembersInjector<UserDetailMyOffersPresenter> {
  /**
   * Each provider is held, not its value, so every injectMembers call fetches instances again;
   * whether they are new or shared depends on the provider's binding.
   */
  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<UserDetailMyOffersModel> myOffersModelProvider;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<NetworkConnectivityHelper> networkConnectivityHelperProvider;

  private final Provider<GateHelper> gateHelperProvider;

  /**
   * Named without the Provider suffix, unlike most of these fields, and it holds the provider of
   * UserUtilProvider.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<UserDetailModel> userDetailModelProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Parameter order must match create and its callers exactly, since every parameter is a Provider
   * and a swap of two same-typed ones would still compile.
   */
  public UserDetailMyOffersPresenter_MembersInjector(
      Provider<ActivityController> activityControllerProvider,
      Provider<UserDetailMyOffersModel> myOffersModelProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<NetworkConnectivityHelper> networkConnectivityHelperProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<UserDetailModel> userDetailModelProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.activityControllerProvider = activityControllerProvider;
    this.myOffersModelProvider = myOffersModelProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.navigatorProvider = navigatorProvider;
    this.networkConnectivityHelperProvider = networkConnectivityHelperProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.userUtilProvider = userUtilProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.userDetailModelProvider = userDetailModelProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Factory that only forwards its arguments in the same order to the constructor.
   */
  public static MembersInjector<UserDetailMyOffersPresenter> create(
      Provider<ActivityController> activityControllerProvider,
      Provider<UserDetailMyOffersModel> myOffersModelProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<NetworkConnectivityHelper> networkConnectivityHelperProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<UserDetailModel> userDetailModelProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new UserDetailMyOffersPresenter_MembersInjector(
        activityControllerProvider,
        myOffersModelProvider,
        sharedUserPrefsProvider,
        eventRouterProvider,
        navigatorProvider,
        networkConnectivityHelperProvider,
        gateHelperProvider,
        userUtilProvider,
        genericDialogDisplayerProvider,
        userDetailModelProvider,
        resourceProvider);
  }

  /**
   * The fields are set in this order, one get call per dependency. The presenter's constructor
   * reads navigator, myOffersModel and sharedUserPrefs right after injection, so all of them must
   * be filled by then.
   */
  @Override
  public final void injectMembers(UserDetailMyOffersPresenter instance) {
    injectActivityController(instance, activityControllerProvider.get());
    injectMyOffersModel(instance, myOffersModelProvider.get());
    injectSharedUserPrefs(instance, sharedUserPrefsProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectNetworkConnectivityHelper(instance, networkConnectivityHelperProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectUserDetailModel(instance, userDetailModelProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Each static method writes a package-visible field directly, so the presenter's injected fields
   * cannot be private.
   */
  public static void injectActivityController(
      UserDetailMyOffersPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectMyOffersModel(
      UserDetailMyOffersPresenter instance, UserDetailMyOffersModel myOffersModel) {
    instance.myOffersModel = myOffersModel;
  }

  public static void injectSharedUserPrefs(
      UserDetailMyOffersPresenter instance, SharedUserPrefs sharedUserPrefs) {
    instance.sharedUserPrefs = sharedUserPrefs;
  }

  public static void injectEventRouter(UserDetailMyOffersPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectNavigator(UserDetailMyOffersPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectNetworkConnectivityHelper(
      UserDetailMyOffersPresenter instance, NetworkConnectivityHelper networkConnectivityHelper) {
    instance.networkConnectivityHelper = networkConnectivityHelper;
  }

  public static void injectGateHelper(UserDetailMyOffersPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectUserUtilProvider(
      UserDetailMyOffersPresenter instance, UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectGenericDialogDisplayer(
      UserDetailMyOffersPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectUserDetailModel(
      UserDetailMyOffersPresenter instance, UserDetailModel userDetailModel) {
    // Assigns the user-detail model that start and cleanup register with and unregister from.
    instance.userDetailModel = userDetailModel;
  }

  public static void injectResourceProvider(
      UserDetailMyOffersPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
