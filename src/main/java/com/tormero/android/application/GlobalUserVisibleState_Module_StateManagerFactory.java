/*
 * Dagger factory that supplies GlobalUserVisibleState by delegating to the module's provider
 * method. Both get and the static stateManager route through that method, and a null result throws
 * with a fixed message.
 */
package com.tormero.android.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalUserVisibleState_Module_StateManagerFactory
    implements Factory<GlobalUserVisibleState> {
  private final GlobalUserVisibleState.Module module;

  public GlobalUserVisibleState_Module_StateManagerFactory(GlobalUserVisibleState.Module module) {
    this.module = module;
  }

  @Override
  public GlobalUserVisibleState get() {
    return stateManager(module);
  }

  public static GlobalUserVisibleState_Module_StateManagerFactory create(GlobalUserVisibleState.Module module) {
    return new GlobalUserVisibleState_Module_StateManagerFactory(module);
  }

  /** Proxies {@link GlobalUserVisibleState.Module#stateManager()}. */
  public static GlobalUserVisibleState stateManager(GlobalUserVisibleState.Module instance) {
    // The provider is not marked nullable, so a null return fails here instead of being injected.
    return Preconditions.checkNotNull(
        instance.stateManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
