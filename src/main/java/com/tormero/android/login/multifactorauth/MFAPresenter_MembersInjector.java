/*
 * Fills the injected fields of a presenter from ten providers. The constructor or the static
 * create factory stores one provider per field. injectMembers then calls get on each provider
 * once, in a fixed order, and passes the value to a matching static setter that writes the
 * presenter's package-level field directly. The setters can also be called one at a time to fill a
 * single field. Presenter fields without an inject mark, such as the displayer and the gate flag,
 * are never set here.
 */
package com.tormero.android.login.multifactorauth;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MFAPresenter_MembersInjector implements MembersInjector<MFAPresenter> {
  /**
   * Each provider is held unresolved until injectMembers runs, so every injection asks its
   * provider for a value at that moment.
   */
  private final Provider<MFAContract.Model> mfaModelProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<EventFactory> eventFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider;

  private final Provider<GateHelper> gateHelperProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers.
   */
  public MFAPresenter_MembersInjector(
      Provider<MFAContract.Model> mfaModelProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider,
      Provider<GateHelper> gateHelperProvider) {
    this.mfaModelProvider = mfaModelProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.resourceProvider = resourceProvider;
    this.userUtilProvider = userUtilProvider;
    this.unseenNotificationCountManagerProvider = unseenNotificationCountManagerProvider;
    this.gateHelperProvider = gateHelperProvider;
  }

  @Override
  public void injectMembers(MFAPresenter instance) {
    injectMfaModel(instance, mfaModelProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectEventFactory(instance, eventFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectUnseenNotificationCountManager(instance, unseenNotificationCountManagerProvider.get());
    injectGateHelper(instance, gateHelperProvider.get());
  }

  /**
   * Static factory that does the same as the constructor and returns the injector under its
   * interface type.
   */
  public static MembersInjector<MFAPresenter> create(
      Provider<MFAContract.Model> mfaModelProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<EventFactory> eventFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider,
      Provider<GateHelper> gateHelperProvider) {
    return new MFAPresenter_MembersInjector(
        mfaModelProvider,
        eventRouterProvider,
        eventFactoryProvider,
        navigatorProvider,
        activityControllerProvider,
        genericDialogDisplayerProvider,
        resourceProvider,
        userUtilProvider,
        unseenNotificationCountManagerProvider,
        gateHelperProvider);
  }

  /**
   * Each setter assigns one field with no checks, which is why the presenter's injected fields
   * cannot be private.
   */
  public static void injectMfaModel(MFAPresenter instance, MFAContract.Model mfaModel) {
    instance.mfaModel = mfaModel;
  }

  public static void injectEventRouter(MFAPresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectEventFactory(MFAPresenter instance, EventFactory eventFactory) {
    instance.eventFactory = eventFactory;
  }

  public static void injectNavigator(MFAPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectActivityController(MFAPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectGenericDialogDisplayer(MFAPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectResourceProvider(MFAPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectUserUtilProvider(MFAPresenter instance, UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  public static void injectUnseenNotificationCountManager(MFAPresenter instance, UnseenNotificationCountManager unseenNotificationCountManager) {
    instance.unseenNotificationCountManager = unseenNotificationCountManager;
  }

  /**
   * Set last in injectMembers; the presenter reads it in its constructor to choose which submit
   * path to use.
   */
  public static void injectGateHelper(MFAPresenter instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }
}
