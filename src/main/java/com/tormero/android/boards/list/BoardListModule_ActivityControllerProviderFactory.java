/*
 * Adapts BoardListModule's activity controller method to Dagger's Factory interface. A component
 * asks for an ActivityController through get(), which calls the module afresh each time; any
 * single-instance behaviour comes from the wrapper the component puts around this factory.
 */
package com.tormero.android.boards.list;

import com.tormero.android.activities.ActivityController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardListModule_ActivityControllerProviderFactory
    implements Factory<ActivityController> {
  private final BoardListModule module;

  public BoardListModule_ActivityControllerProviderFactory(BoardListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityController get() {
    // Throws NullPointerException with this message if the module returns null, because the
    // binding is not declared nullable.
    return Preconditions.checkNotNull(
        module.activityControllerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityController> create(BoardListModule module) {
    return new BoardListModule_ActivityControllerProviderFactory(module);
  }

  /** Proxies {@link BoardListModule#activityControllerProvider()}. */
  public static ActivityController proxyActivityControllerProvider(BoardListModule instance) {
    // Calls the module directly and skips the null check that get() applies.
    return instance.activityControllerProvider();
  }
}
