/*
 * Supplies a ResourceProvider by calling SettingsModule.resourceProvider every time get is called,
 * with no caching between calls.
 */
package com.tormero.android.user.settings;

import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ResourceProviderFactory implements Factory<ResourceProvider> {
  private final SettingsModule module;

  public SettingsModule_ResourceProviderFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public final ResourceProvider get() {
    return resourceProvider(module);
  }

  public static SettingsModule_ResourceProviderFactory create(SettingsModule module) {
    return new SettingsModule_ResourceProviderFactory(module);
  }

  /**
   * checkNotNull turns a null return from the module into a NullPointerException carrying this
   * message, so callers never receive null.
   */
  public static ResourceProvider resourceProvider(SettingsModule instance) {
    return Preconditions.checkNotNull(instance.resourceProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
