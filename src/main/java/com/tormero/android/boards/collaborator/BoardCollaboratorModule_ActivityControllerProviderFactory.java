/*
 * Adapts BoardCollaboratorModule's activity controller method to a Factory, where each get() calls
 * the module again and rejects a null result; the component wraps this factory in DoubleCheck to
 * reuse one instance.
 */
package com.tormero.android.boards.collaborator;

import com.tormero.android.activities.ActivityController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardCollaboratorModule_ActivityControllerProviderFactory implements Factory<ActivityController> {
  private final BoardCollaboratorModule module;

  public BoardCollaboratorModule_ActivityControllerProviderFactory(BoardCollaboratorModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails later, in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public final ActivityController get() {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.activityControllerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityController> create(BoardCollaboratorModule module) {
    return new BoardCollaboratorModule_ActivityControllerProviderFactory(module);
  }

  /** Proxies {@link BoardCollaboratorModule#activityControllerProvider()}. */
  public static ActivityController proxyActivityControllerProvider(BoardCollaboratorModule instance) {
    return instance.activityControllerProvider();
  }
}
