/*
 * Exposes BoardCollaboratorModule's screen-name method as a Factory; every get() builds a new
 * ScreenNameProvider from the activity's analytics screen name and refuses null.
 */
package com.tormero.android.boards.collaborator;

import com.tormero.android.tracker.ScreenNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardCollaboratorModule_ScreenNameProviderFactory implements Factory<ScreenNameProvider> {
  private final BoardCollaboratorModule module;

  public BoardCollaboratorModule_ScreenNameProviderFactory(BoardCollaboratorModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public final ScreenNameProvider get() {
    // Rejects a null provider with a NullPointerException, so a null is not injected through this
    // path.
    return Preconditions.checkNotNull(
        module.screenNameProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenNameProvider> create(BoardCollaboratorModule module) {
    return new BoardCollaboratorModule_ScreenNameProviderFactory(module);
  }

  /** Proxies {@link BoardCollaboratorModule#screenNameProvider()}. */
  public static ScreenNameProvider proxyScreenNameProvider(BoardCollaboratorModule instance) {
    return instance.screenNameProvider();
  }
}
