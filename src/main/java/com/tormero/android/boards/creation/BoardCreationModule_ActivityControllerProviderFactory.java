/*
 * Exposes BoardCreationModule's activity controller method as a Factory whose get() creates a new
 * ActivityController around the module's activity on every call and rejects null.
 */
package com.tormero.android.boards.creation;

import com.tormero.android.activities.ActivityController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardCreationModule_ActivityControllerProviderFactory implements Factory<ActivityController> {
  private final BoardCreationModule module;

  public BoardCreationModule_ActivityControllerProviderFactory(BoardCreationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final ActivityController get() {
    // A null result throws NullPointerException with this message rather than reaching a caller.
    return Preconditions.checkNotNull(
        module.activityControllerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but returns the object under the Factory interface.
   */
  public static Factory<ActivityController> create(BoardCreationModule module) {
    return new BoardCreationModule_ActivityControllerProviderFactory(module);
  }

  /** Proxies {@link BoardCreationModule#activityControllerProvider()}. */
  public static ActivityController proxyActivityControllerProvider(BoardCreationModule instance) {
    return instance.activityControllerProvider();
  }
}
