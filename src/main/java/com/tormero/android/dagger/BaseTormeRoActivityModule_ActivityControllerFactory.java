/*
 * get() takes the activity from its provider and hands it to the static helper. The helper calls
 * the module's activityController method and fails fast with NullPointerException if the module
 * returns null. Each get() call repeats the module call and creates no cache.
 */
package com.tormero.android.dagger;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an ActivityController that the module builds from a BaseTormeRoActivity.
 */
public final class BaseTormeRoActivityModule_ActivityControllerFactory
    implements Factory<ActivityController> {
  private final BaseTormeRoActivityModule module;

  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  public BaseTormeRoActivityModule_ActivityControllerFactory(
      BaseTormeRoActivityModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
  }

  @Override
  public ActivityController get() {
    // The activity is fetched from its provider on every call, so the controller is built from
    // whatever instance that provider returns at that moment.
    return activityController(module, baseTormeRoActivityProvider.get());
  }

  public static BaseTormeRoActivityModule_ActivityControllerFactory create(
      BaseTormeRoActivityModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    return new BaseTormeRoActivityModule_ActivityControllerFactory(
        module, baseTormeRoActivityProvider);
  }

  /**
   * Can be used without a factory instance; a null from the module throws rather than being
   * returned.
   */
  public static ActivityController activityController(
      BaseTormeRoActivityModule instance, BaseTormeRoActivity baseTormeRoActivity) {
    return Preconditions.checkNotNull(
        instance.activityController(baseTormeRoActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
