/*
 * Fills the ten @Inject fields of an AlertsPresenter from Dagger Provider objects. The constructor
 * and create() only store the providers, and nothing is resolved until injectMembers runs. Each
 * call to injectMembers calls get() on each provider once, in the order the fields are declared,
 * and writes each result through a static inject method. Those static methods assign the
 * package-private fields directly, so this class must live in the presenter's package. Each of
 * them can also set a single field on its own.
 */
package com.tormero.android.alerts;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.application.GlobalUserVisibleState;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.pushnotification.PushNotificationPresenter;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.streams.AblyProvider;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.NotificationPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsPresenter_MembersInjector implements MembersInjector<AlertsPresenter> {
  /**
   * One provider per presenter field. resourceProvider and ablyProvider hold Provider objects even
   * though their names lack the Provider suffix.
   */
  private final Provider<NotificationPrefs> notificationPrefsProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GlobalUserVisibleState> globalUserVisibleStateProvider;

  private final Provider<AblyProvider> ablyProvider;

  private final Provider<PushNotificationPresenter> pushNotificationPresenterProvider;

  private final Provider<ActivityController> activityControllerProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider;

  private final Provider<AlertsModel> alertsModelProvider;

  /**
   * Stores the providers without calling them, so building the injector resolves no dependency.
   */
  public AlertsPresenter_MembersInjector(
      Provider<NotificationPrefs> notificationPrefsProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GlobalUserVisibleState> globalUserVisibleStateProvider,
      Provider<AblyProvider> ablyProvider,
      Provider<PushNotificationPresenter> pushNotificationPresenterProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider,
      Provider<AlertsModel> alertsModelProvider) {
    this.notificationPrefsProvider = notificationPrefsProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.globalUserVisibleStateProvider = globalUserVisibleStateProvider;
    this.ablyProvider = ablyProvider;
    this.pushNotificationPresenterProvider = pushNotificationPresenterProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.unseenNotificationCountManagerProvider = unseenNotificationCountManagerProvider;
    this.alertsModelProvider = alertsModelProvider;
  }

  /**
   * Static factory that passes the ten providers, in the same order, to the constructor.
   */
  public static MembersInjector<AlertsPresenter> create(
      Provider<NotificationPrefs> notificationPrefsProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GlobalUserVisibleState> globalUserVisibleStateProvider,
      Provider<AblyProvider> ablyProvider,
      Provider<PushNotificationPresenter> pushNotificationPresenterProvider,
      Provider<ActivityController> activityControllerProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<UnseenNotificationCountManager> unseenNotificationCountManagerProvider,
      Provider<AlertsModel> alertsModelProvider) {
    return new AlertsPresenter_MembersInjector(
        notificationPrefsProvider,
        currentUserRepositoryProvider,
        resourceProvider,
        globalUserVisibleStateProvider,
        ablyProvider,
        pushNotificationPresenterProvider,
        activityControllerProvider,
        genericDialogDisplayerProvider,
        unseenNotificationCountManagerProvider,
        alertsModelProvider);
  }

  /**
   * Each get() may return a new or shared instance depending on the provider's binding scope. The
   * values overwrite whatever the fields held before.
   */
  @Override
  public void injectMembers(AlertsPresenter instance) {
    injectNotificationPrefs(instance, notificationPrefsProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectGlobalUserVisibleState(instance, globalUserVisibleStateProvider.get());
    injectAblyProvider(instance, ablyProvider.get());
    injectPushNotificationPresenter(instance, pushNotificationPresenterProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectUnseenNotificationCountManager(instance, unseenNotificationCountManagerProvider.get());
    injectAlertsModel(instance, alertsModelProvider.get());
  }

  /**
   * Each static setter writes one field with no null check. The presenter's constructor reads
   * notificationPrefs right after injection, so it must be set by then.
   */
  public static void injectNotificationPrefs(
      AlertsPresenter instance, NotificationPrefs notificationPrefs) {
    instance.notificationPrefs = notificationPrefs;
  }

  public static void injectCurrentUserRepository(
      AlertsPresenter instance, CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectResourceProvider(
      AlertsPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectGlobalUserVisibleState(
      AlertsPresenter instance, GlobalUserVisibleState globalUserVisibleState) {
    instance.globalUserVisibleState = globalUserVisibleState;
  }

  /**
   * The stream provider that start() and stop() subscribe to and unsubscribe from.
   */
  public static void injectAblyProvider(AlertsPresenter instance, AblyProvider ablyProvider) {
    instance.ablyProvider = ablyProvider;
  }

  public static void injectPushNotificationPresenter(
      AlertsPresenter instance, PushNotificationPresenter pushNotificationPresenter) {
    instance.pushNotificationPresenter = pushNotificationPresenter;
  }

  public static void injectActivityController(
      AlertsPresenter instance, ActivityController activityController) {
    instance.activityController = activityController;
  }

  public static void injectGenericDialogDisplayer(
      AlertsPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectUnseenNotificationCountManager(
      AlertsPresenter instance, UnseenNotificationCountManager unseenNotificationCountManager) {
    instance.unseenNotificationCountManager = unseenNotificationCountManager;
  }

  /**
   * The model the presenter observes between start() and stop() and sends every action to.
   */
  public static void injectAlertsModel(AlertsPresenter instance, AlertsModel alertsModel) {
    instance.alertsModel = alertsModel;
  }
}
