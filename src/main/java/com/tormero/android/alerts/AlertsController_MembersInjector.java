/*
 * Dagger members injector for AlertsController. It holds one Provider per @Inject field, and
 * injectMembers assigns each field from its provider. The controller's constructor triggers this
 * through alertComponent.inject, and the fields stay null until then. The static inject methods
 * each set one field from a given provider.
 */
package com.tormero.android.alerts;

import com.tormero.android.events.EventManager;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.tracker.ScreenNameProvider;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsController_MembersInjector implements MembersInjector<AlertsController> {
  private final Provider<UserUtilProvider> userUtilProvider;
  private final Provider<SharedUserPrefs.ArchivePrefsProvider> prefsProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<AlertService> alertServiceProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<ScreenNameProvider> screenNameProvider;

  /**
   * The asserts run only when JVM assertions are enabled. Otherwise a null provider is stored and
   * fails later on get().
   */
  public AlertsController_MembersInjector(Provider<UserUtilProvider> userUtilProvider, Provider<SharedUserPrefs.ArchivePrefsProvider> prefsProvider, Provider<ResourceProvider> resourceProvider, Provider<AlertService> alertServiceProvider, Provider<EventManager> eventManagerProvider, Provider<ScreenNameProvider> screenNameProvider) {
    assert userUtilProvider != null;
    this.userUtilProvider = userUtilProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert alertServiceProvider != null;
    this.alertServiceProvider = alertServiceProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert screenNameProvider != null;
    this.screenNameProvider = screenNameProvider;
  }

  @Override
  public final void injectMembers(AlertsController instance) {
    // Fails at once on a null target instead of on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every provider at each injection, so unscoped bindings give each controller
    // new instances. The callback field is not touched.
    instance.userUtilProvider = userUtilProvider.get();
    instance.prefs = prefsProvider.get();
    instance.resourceProvider = resourceProvider.get();
    instance.alertService = alertServiceProvider.get();
    instance.eventManager = eventManagerProvider.get();
    instance.screenNameProvider = screenNameProvider.get();
  }

  /**
   * Static factory that forwards to the constructor in the same argument order.
   */
  public static MembersInjector<AlertsController> create(Provider<UserUtilProvider> userUtilProvider, Provider<SharedUserPrefs.ArchivePrefsProvider> prefsProvider, Provider<ResourceProvider> resourceProvider, Provider<AlertService> alertServiceProvider, Provider<EventManager> eventManagerProvider, Provider<ScreenNameProvider> screenNameProvider) {
    return new AlertsController_MembersInjector(userUtilProvider, prefsProvider, resourceProvider, alertServiceProvider, eventManagerProvider, screenNameProvider);
  }

  /**
   * Sets only userUtilProvider. Like the other static helpers, it takes one value from the
   * provider and does no null checks.
   */
  public static void injectUserUtilProvider(AlertsController instance, Provider<UserUtilProvider> userUtilProvider) {
    instance.userUtilProvider = userUtilProvider.get();
  }

  public static void injectPrefs(AlertsController instance, Provider<SharedUserPrefs.ArchivePrefsProvider> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectResourceProvider(AlertsController instance, Provider<ResourceProvider> resourceProvider) {
    instance.resourceProvider = resourceProvider.get();
  }

  public static void injectAlertService(AlertsController instance, Provider<AlertService> alertServiceProvider) {
    instance.alertService = alertServiceProvider.get();
  }

  public static void injectEventManager(AlertsController instance, Provider<EventManager> eventManagerProvider) {
    instance.eventManager = eventManagerProvider.get();
  }

  public static void injectScreenNameProvider(AlertsController instance, Provider<ScreenNameProvider> screenNameProvider) {
    instance.screenNameProvider = screenNameProvider.get();
  }
}
