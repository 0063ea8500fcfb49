/*
 * Adapts BoardListModule's ImageUtil method to Dagger's Factory interface. get() asks the module
 * for a new instance on every call and rejects a null result.
 */
package com.tormero.android.boards.list;

import com.tormero.android.utils.ImageUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardListModule_ImageUtilProviderFactory implements Factory<ImageUtil> {
  private final BoardListModule module;

  public BoardListModule_ImageUtilProviderFactory(BoardListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ImageUtil get() {
    // The non-null rule holds because the provider method carries no nullable marker.
    return Preconditions.checkNotNull(
        module.imageUtilProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageUtil> create(BoardListModule module) {
    return new BoardListModule_ImageUtilProviderFactory(module);
  }

  /** Proxies {@link BoardListModule#imageUtilProvider()}. */
  public static ImageUtil proxyImageUtilProvider(BoardListModule instance) {
    // Bypasses the null check that get() performs.
    return instance.imageUtilProvider();
  }
}
