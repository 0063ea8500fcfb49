/*
 * Lets the dependency-injection graph get an ActivityController from a TruYouLandingModule: get()
 * calls the module's method and rejects null, and the static proxy calls the same method with no
 * check.
 */
package com.tormero.android.truyou.landing;

import com.tormero.android.activities.ActivityController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TruYouLandingModule_ActivityControllerProviderFactory implements Factory<ActivityController> {
  private final TruYouLandingModule module;

  public TruYouLandingModule_ActivityControllerProviderFactory(TruYouLandingModule module) {
    // Checked only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public final ActivityController get() {
    // Calls the module afresh on each get() and caches nothing; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.activityControllerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityController> create(TruYouLandingModule module) {
    return new TruYouLandingModule_ActivityControllerProviderFactory(module);
  }

  /** Proxies {@link TruYouLandingModule#activityControllerProvider()}. */
  public static ActivityController proxyActivityControllerProvider(TruYouLandingModule instance) {
    return instance.activityControllerProvider();
  }
}
