/*
 * Adapts BoardListModule's login-check provider to Dagger's Factory interface. Each get() returns
 * whatever the module builds on that call, after a null check. Caching is left to the component.
 */
package com.tormero.android.boards.list;

import com.tormero.android.providers.UserUtilProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardListModule_UserUtilProviderFactory
    implements Factory<UserUtilProvider> {
  private final BoardListModule module;

  public BoardListModule_UserUtilProviderFactory(BoardListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserUtilProvider get() {
    // Throws NullPointerException if the module yields null, so injected presenters never receive
    // a null UserUtilProvider.
    return Preconditions.checkNotNull(
        module.userUtilProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserUtilProvider> create(BoardListModule module) {
    return new BoardListModule_UserUtilProviderFactory(module);
  }

  /** Proxies {@link BoardListModule#userUtilProvider()}. */
  public static UserUtilProvider proxyUserUtilProvider(BoardListModule instance) {
    // Returns the module result unchecked, unlike get().
    return instance.userUtilProvider();
  }
}
