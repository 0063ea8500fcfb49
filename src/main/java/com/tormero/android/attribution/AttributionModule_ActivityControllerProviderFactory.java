/*
 * Gets the activity controller from the attribution module and rejects a null result with a
 * NullPointerException carrying the given message. create binds a new factory to a module. The
 * static proxy calls the module method directly, without the null check.
 */
package com.tormero.android.attribution;

import com.tormero.android.activities.ActivityController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttributionModule_ActivityControllerProviderFactory implements Factory<ActivityController> {
  private final AttributionModule module;

  public AttributionModule_ActivityControllerProviderFactory(AttributionModule module) {  
    // This check runs only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public final ActivityController get() {  
    return Preconditions.checkNotNull(
        module.activityControllerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityController> create(AttributionModule module) {  
    return new AttributionModule_ActivityControllerProviderFactory(module);
  }

  /** Proxies {@link AttributionModule#activityControllerProvider()}. */
  public static ActivityController proxyActivityControllerProvider(AttributionModule instance) {  
    return instance.activityControllerProvider();
  }
}
