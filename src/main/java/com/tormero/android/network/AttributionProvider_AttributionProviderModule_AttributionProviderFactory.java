/*
 * Supplies AttributionProvider to the dependency graph. get delegates to the static
 * attributionProvider, which calls the module's no-argument method and throws a
 * NullPointerException if that returns null. No dependencies are needed, so the factory holds only
 * the module.
 */
package com.tormero.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttributionProvider_AttributionProviderModule_AttributionProviderFactory implements Factory<AttributionProvider> {
  private final AttributionProvider.AttributionProviderModule module;

  public AttributionProvider_AttributionProviderModule_AttributionProviderFactory(AttributionProvider.AttributionProviderModule module) {
    this.module = module;
  }

  @Override
  public AttributionProvider get() {
    return attributionProvider(module);
  }

  public static AttributionProvider_AttributionProviderModule_AttributionProviderFactory create(AttributionProvider.AttributionProviderModule module) {
    return new AttributionProvider_AttributionProviderModule_AttributionProviderFactory(module);
  }

  public static AttributionProvider attributionProvider(AttributionProvider.AttributionProviderModule instance) {
    // The module method builds a new instance on each call; sharing one instance relies on scoping
    // outside this factory.
    return Preconditions.checkNotNull(instance.attributionProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
