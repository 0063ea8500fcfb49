/*
 * Fills the dependency fields of a UserDetailProfilePresenter from eleven javax.inject providers.
 * The providers are captured once, by the constructor or the create factory. injectMembers then
 * pulls one value from each provider and hands it to a matching static setter, which assigns the
 * presenter's field directly. The static setters can also be called on their own to set a single
 * field without building the injector. The presenter's fields keep their default values until
 * injectMembers has run.
 */
package com.tormero.android.user.detail.profile;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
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

/**
 * Holds one provider per injected field. The providers are final and never replaced, so every
 * injection from one injector draws on the same bindings.
 */
public final class UserDetailProfilePresenter_MembersInjector implements MembersInjector<UserDetailProfilePresenter> {
  private final Provider<UserDetailModel> modelProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  /**
   * Despite its name, this field is a Provider of UserUtilProvider. injectMembers calls get on it
   * to obtain the UserUtilProvider object itself.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<ActivityController> activityControllerProvider;

  /**
   * Like userUtilProvider, this holds a Provider of ResourceProvider rather than a
   * ResourceProvider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<NetworkConnectivityHelper> networkConnectivityHelperProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs. Every parameter has a distinct type, so a misplaced argument fails to compile.
   */
  public UserDetailProfilePresenter_MembersInjector(
      Provider<UserDetailModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<NetworkConnectivityHelper> networkConnectivityHelperProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider) {
    this.modelProvider = modelProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.navigatorProvider = navigatorProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.userUtilProvider = userUtilProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.resourceProvider = resourceProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.networkConnectivityHelperProvider = networkConnectivityHelperProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  /**
   * Static factory that builds the same injector the constructor does, typed only as the
   * MembersInjector interface.
   */
  public static MembersInjector<UserDetailProfilePresenter> create(
      Provider<UserDetailModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<NetworkConnectivityHelper> networkConnectivityHelperProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider) {
    return new UserDetailProfilePresenter_MembersInjector(modelProvider, genericDialogDisplayerProvider, navigatorProvider, sharedUserPrefsProvider, userUtilProvider, activityControllerProvider, resourceProvider, gateHelperProvider, networkConnectivityHelperProvider, eventRouterProvider, eventFactoryProvider);
  }

  /**
   * Calls get on every provider once per call, in field declaration order. Whether the presenter
   * receives a shared or a new object depends on how each provider is bound. A provider that
   * throws stops the sequence and leaves the later fields unset.
   */
  @Override
  public final void injectMembers(UserDetailProfilePresenter instance) {
    injectModel(instance, modelProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSharedUserPrefs(instance, sharedUserPrefsProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
    injectNetworkConnectivityHelper(instance, networkConnectivityHelperProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the presenter's field must be visible from this package. No
   * null check is made, so a null passed in is stored as is.
   */
  public static void injectModel(UserDetailProfilePresenter instance, UserDetailModel model) {
    instance.model = model;
  }

  public static void injectGenericDialogDisplayer(UserDetailProfilePresenter instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectNavigator(UserDetailProfilePresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSharedUserPrefs(UserDetailProfilePresenter instance,
      SharedUserPrefs sharedUserPrefs) {
    instance.sharedUserPrefs = sharedUserPrefs;
  }

  public static void injectUserUtilProvider(UserDetailProfilePresenter instance,
      UserUtilProvider userUtilProvider) {
    // Stores the UserUtilProvider object itself, not a provider of it.
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectActivityController(UserDetailProfilePresenter instance,
      ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectResourceProvider(UserDetailProfilePresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGateHelper(UserDetailProfilePresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectNetworkConnectivityHelper(UserDetailProfilePresenter instance,
      NetworkConnectivityHelper networkConnectivityHelper) {
    instance.networkConnectivityHelper = networkConnectivityHelper;
  }

  public static void injectEventRouter(UserDetailProfilePresenter instance,
      EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(UserDetailProfilePresenter instance,
      EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }
}
