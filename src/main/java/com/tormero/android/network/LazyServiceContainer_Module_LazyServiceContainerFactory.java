/*
 * Dagger factory around LazyServiceContainer.Module. get() takes the application from its provider
 * and calls the module method, which constructs a container that builds its own component and
 * injects itself. A null return from the module becomes an exception instead of reaching callers.
 */
package com.tormero.android.network;

import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LazyServiceContainer_Module_LazyServiceContainerFactory
    implements Factory<LazyServiceContainer> {
  private final LazyServiceContainer.Module module;

  private final Provider<TormeRoApplication> applicationProvider;

  public LazyServiceContainer_Module_LazyServiceContainerFactory(
      LazyServiceContainer.Module module, Provider<TormeRoApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached here, so each get() builds a new container along with a new component.
   */
  @Override
  public LazyServiceContainer get() {
    return lazyServiceContainer(module, applicationProvider.get());
  }

  public static LazyServiceContainer_Module_LazyServiceContainerFactory create(
      LazyServiceContainer.Module module, Provider<TormeRoApplication> applicationProvider) {
    return new LazyServiceContainer_Module_LazyServiceContainerFactory(module, applicationProvider);
  }

  public static LazyServiceContainer lazyServiceContainer(
      LazyServiceContainer.Module instance, TormeRoApplication application) {
    return Preconditions.checkNotNull(
        instance.lazyServiceContainer(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
