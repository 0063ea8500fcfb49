/*
 * Provides VariantHelperWrapper through Dagger by delegating each get() to the module's
 * variantHelperWrapperProvider. Only the module is captured, so this factory creates no instances
 * itself. Whether repeated calls share one wrapper depends on the module, and a null return raises
 * NullPointerException.
 */
package com.tormero.android.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_VariantHelperWrapperProviderFactory
    implements Factory<VariantHelperWrapper> {
  private final SearchModule module;

  public SearchModule_VariantHelperWrapperProviderFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public VariantHelperWrapper get() {
    return variantHelperWrapperProvider(module);
  }

  public static SearchModule_VariantHelperWrapperProviderFactory create(SearchModule module) {
    return new SearchModule_VariantHelperWrapperProviderFactory(module);
  }

  public static VariantHelperWrapper variantHelperWrapperProvider(SearchModule instance) {
    return Preconditions.checkNotNull(
        instance.variantHelperWrapperProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
