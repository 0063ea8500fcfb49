/*
 * Supplies AutosGeofenceController by resolving the activity from its provider on each get() and
 * passing it to the module instance it holds, whose provider method builds the controller. The
 * static helper calls the module and throws a NullPointerException if the result is null, so get()
 * never returns null. This factory caches nothing itself, despite the @ActivityScope on the module
 * method.
 */
package com.tormero.android.locationv2;

import com.tormero.android.activities.BaseTormeRoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutosGeofenceController_Module_GetAutosGeofenceControllerFactory implements Factory<AutosGeofenceController> {
  private final AutosGeofenceController.Module module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public AutosGeofenceController_Module_GetAutosGeofenceControllerFactory(
      AutosGeofenceController.Module module,
      Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AutosGeofenceController get() {
    // The activity is fetched again on every call, and this class keeps no controller of its own.
    return getAutosGeofenceController(module, activityProvider.get());
  }

  public static AutosGeofenceController_Module_GetAutosGeofenceControllerFactory create(
      AutosGeofenceController.Module module,
      Provider<BaseTormeRoActivity> activityProvider) {
    return new AutosGeofenceController_Module_GetAutosGeofenceControllerFactory(module, activityProvider);
  }

  /** Proxies {@link com.tormero.android.locationv2.AutosGeofenceController.Module#getAutosGeofenceController(com.tormero.android.activities.BaseTormeRoActivity)}. */
  public static AutosGeofenceController getAutosGeofenceController(
      AutosGeofenceController.Module instance,
      BaseTormeRoActivity activity) {
    return Preconditions.checkNotNull(
        instance.getAutosGeofenceController(activity), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
