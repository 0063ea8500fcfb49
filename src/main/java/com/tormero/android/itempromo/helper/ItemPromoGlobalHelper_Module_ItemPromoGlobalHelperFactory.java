/*
 * Builds ItemPromoGlobalHelper for Dagger by calling the module's provider method. A null result
 * is rejected with the given message. Each get() call invokes the module method again, so any
 * single-instance scoping has to come from the component.
 */
package com.tormero.android.itempromo.helper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemPromoGlobalHelper_Module_ItemPromoGlobalHelperFactory
    implements Factory<ItemPromoGlobalHelper> {
  private final ItemPromoGlobalHelper.Module module;

  public ItemPromoGlobalHelper_Module_ItemPromoGlobalHelperFactory(ItemPromoGlobalHelper.Module module) {
    this.module = module;
  }

  @Override
  public ItemPromoGlobalHelper get() {
    return ItemPromoGlobalHelper(module);
  }

  public static ItemPromoGlobalHelper_Module_ItemPromoGlobalHelperFactory create(ItemPromoGlobalHelper.Module module) {
    return new ItemPromoGlobalHelper_Module_ItemPromoGlobalHelperFactory(module);
  }

  public static ItemPromoGlobalHelper ItemPromoGlobalHelper(ItemPromoGlobalHelper.Module instance) {
    return Preconditions.checkNotNull(
        instance.ItemPromoGlobalHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
