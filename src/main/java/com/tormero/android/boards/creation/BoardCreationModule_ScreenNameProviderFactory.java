/*
 * Exposes BoardCreationModule's screen-name method as a Factory; each get() makes a new
 * ScreenNameProvider from the activity's analytics screen name and checks it for null.
 */
package com.tormero.android.boards.creation;

import com.tormero.android.tracker.ScreenNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardCreationModule_ScreenNameProviderFactory implements Factory<ScreenNameProvider> {
  private final BoardCreationModule module;

  public BoardCreationModule_ScreenNameProviderFactory(BoardCreationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final ScreenNameProvider get() {
    // Fails with NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(
        module.screenNameProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Called by the component with the builder's module to obtain this factory.
   */
  public static Factory<ScreenNameProvider> create(BoardCreationModule module) {
    return new BoardCreationModule_ScreenNameProviderFactory(module);
  }

  /** Proxies {@link BoardCreationModule#screenNameProvider()}. */
  public static ScreenNameProvider proxyScreenNameProvider(BoardCreationModule instance) {
    return instance.screenNameProvider();
  }
}
