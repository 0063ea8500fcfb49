/*
 * Adapts BoardDetailModule to a Dagger Factory for ActivityController. Each get() calls
 * activityControllerProvider() again and turns a null result into a NullPointerException with the
 * given message. create() builds the factory, and the static proxy calls the module method
 * directly without that null check.
 */
package com.tormero.android.boards.detail;

import com.tormero.android.activities.ActivityController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardDetailModule_ActivityControllerProviderFactory implements Factory<ActivityController> {
  private final BoardDetailModule module;

  public BoardDetailModule_ActivityControllerProviderFactory(BoardDetailModule module) {  
    // The assert fires only when the JVM runs with assertions enabled; otherwise a null module
    // fails later, inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityController get() {  
    return Preconditions.checkNotNull(
        module.activityControllerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityController> create(BoardDetailModule module) {  
    return new BoardDetailModule_ActivityControllerProviderFactory(module);
  }

  /** Proxies {@link BoardDetailModule#activityControllerProvider()}. */
  public static ActivityController proxyActivityControllerProvider(BoardDetailModule instance) {  
    return instance.activityControllerProvider();
  }
}
