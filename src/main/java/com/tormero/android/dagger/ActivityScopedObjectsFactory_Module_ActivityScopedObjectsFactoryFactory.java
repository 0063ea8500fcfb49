/*
 * Provider for ActivityScopedObjectsFactory. get passes the module to the static helper, which
 * calls the module method and throws a NullPointerException with the given message if that returns
 * null. The helper caches nothing, so each get asks the module again.
 */
package com.tormero.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityScopedObjectsFactory_Module_ActivityScopedObjectsFactoryFactory
    implements Factory<ActivityScopedObjectsFactory> {
  private final ActivityScopedObjectsFactory.Module module;

  public ActivityScopedObjectsFactory_Module_ActivityScopedObjectsFactoryFactory(
      ActivityScopedObjectsFactory.Module module) {
    this.module = module;
  }

  @Override
  public ActivityScopedObjectsFactory get() {
    return activityScopedObjectsFactory(module);
  }

  public static ActivityScopedObjectsFactory_Module_ActivityScopedObjectsFactoryFactory create(
      ActivityScopedObjectsFactory.Module module) {
    return new ActivityScopedObjectsFactory_Module_ActivityScopedObjectsFactoryFactory(module);
  }

  public static ActivityScopedObjectsFactory activityScopedObjectsFactory(
      ActivityScopedObjectsFactory.Module module) {
    return Preconditions.checkNotNull(
        module.activityScopedObjectsFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
