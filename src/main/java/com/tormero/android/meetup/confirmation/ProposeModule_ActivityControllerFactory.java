/*
 * Supplies an ActivityController by calling ProposeModule.activityController() on every get(),
 * with no caching, and rejects a null return.
 */
package com.tormero.android.meetup.confirmation;

import com.tormero.android.activities.ActivityController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProposeModule_ActivityControllerFactory implements Factory<ActivityController> {
  private final ProposeModule module;

  public ProposeModule_ActivityControllerFactory(ProposeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final ActivityController get() {
    // checkNotNull throws NullPointerException carrying this message when the module returns null.
    return Preconditions.checkNotNull(
        module.activityController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityController> create(ProposeModule module) {
    return new ProposeModule_ActivityControllerFactory(module);
  }

  /** Proxies {@link ProposeModule#activityController()}. */
  public static ActivityController proxyActivityController(ProposeModule instance) {
    // Unlike get(), this returns the module's value unchecked, so a null passes through.
    return instance.activityController();
  }
}
