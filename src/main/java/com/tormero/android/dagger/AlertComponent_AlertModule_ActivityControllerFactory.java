/*
 * Supplies ActivityController instances from an AlertModule. get serves Provider-based wiring, and
 * the static proxy serves direct calls. get rejects a null result from the module with a
 * NullPointerException, while the proxy returns whatever the module gives, null included.
 */
package com.tormero.android.dagger;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.dagger.AlertComponent.AlertModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertComponent_AlertModule_ActivityControllerFactory
    implements Factory<ActivityController> {
  private final AlertModule module;

  public AlertComponent_AlertModule_ActivityControllerFactory(AlertModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityController get() {
    // The module is asked again on every call; any reuse must come from the module itself or from
    // a caching wrapper around this factory.
    return Preconditions.checkNotNull(
      module.activityController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityController> create(AlertModule module) {
    return new AlertComponent_AlertModule_ActivityControllerFactory(module);
  }

  /** Proxies {@link AlertModule#activityController()}. */
  public static ActivityController proxyActivityController(AlertModule instance) {
    return instance.activityController();
  }
}
