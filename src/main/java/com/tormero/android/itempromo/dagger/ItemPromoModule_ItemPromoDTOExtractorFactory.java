/*
 * Produces ItemPromoDTOExtractor instances by delegating to ItemPromoModule.itemPromoDTOExtractor.
 * The binding takes no dependencies, so get needs only the module.
 */
package com.tormero.android.itempromo.dagger;

import com.tormero.android.itempromo.helper.ItemPromoDTOExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemPromoModule_ItemPromoDTOExtractorFactory implements Factory<ItemPromoDTOExtractor> {
  private final ItemPromoModule module;

  public ItemPromoModule_ItemPromoDTOExtractorFactory(ItemPromoModule module) {
    this.module = module;
  }

  @Override
  public ItemPromoDTOExtractor get() {
    return itemPromoDTOExtractor(module);
  }

  public static ItemPromoModule_ItemPromoDTOExtractorFactory create(ItemPromoModule module) {
    return new ItemPromoModule_ItemPromoDTOExtractorFactory(module);
  }

  public static ItemPromoDTOExtractor itemPromoDTOExtractor(ItemPromoModule instance) {
    // A null result from the module fails here with NullPointerException instead of reaching the
    // injected class.
    return Preconditions.checkNotNull(instance.itemPromoDTOExtractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
