/*
 * Fills the three injectable fields of the archived alerts controller from providers.
 * injectMembers pulls a fresh value from each provider on every call. Each static inject method
 * sets one field from a provider passed in. The providers are held for the injector's lifetime and
 * are checked for null only when Java assertions are enabled.
 */
package com.tormero.android.alerts;

import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs.UnarchivePrefsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchivedAlertsController_MembersInjector implements MembersInjector<ArchivedAlertsController> {
  private final Provider<SharedUserPrefs.UnarchivePrefsProvider> prefsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AlertService> alertServiceProvider;

  public ArchivedAlertsController_MembersInjector(
      Provider<SharedUserPrefs.UnarchivePrefsProvider> prefsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AlertService> alertServiceProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails later at get().
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;  
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;  
    assert alertServiceProvider != null;
    this.alertServiceProvider = alertServiceProvider;
  }

  public static MembersInjector<ArchivedAlertsController> create(
      Provider<SharedUserPrefs.UnarchivePrefsProvider> prefsProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AlertService> alertServiceProvider) {  
    return new ArchivedAlertsController_MembersInjector(prefsProvider, resourceProvider, alertServiceProvider);
  }

  @Override
  public final void injectMembers(ArchivedAlertsController instance) {  
    // A null instance is rejected up front instead of failing partway through the field
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
    instance.resourceProvider = resourceProvider.get();
    instance.alertService = alertServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check the instance for null.
   */
  public static void injectPrefs(ArchivedAlertsController instance,
      Provider<SharedUserPrefs.UnarchivePrefsProvider> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectResourceProvider(ArchivedAlertsController instance,
      Provider<ResourceProvider> resourceProvider) {
    instance.resourceProvider = resourceProvider.get();
  }

  public static void injectAlertService(ArchivedAlertsController instance,
      Provider<AlertService> alertServiceProvider) {
    instance.alertService = alertServiceProvider.get();
  }
}
