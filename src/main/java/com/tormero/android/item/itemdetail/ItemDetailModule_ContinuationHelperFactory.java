package com.tormero.android.item.itemdetail;

import com.tormero.android.search.SearchContinuationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory for SearchContinuationHelper; each get() asks the module for a new helper and
 * fails fast if the module returns null.
 */
public final class ItemDetailModule_ContinuationHelperFactory
    implements Factory<SearchContinuationHelper> {
  private final ItemDetailModule module;

  public ItemDetailModule_ContinuationHelperFactory(ItemDetailModule module) {
    this.module = module;
  }

  @Override
  public SearchContinuationHelper get() {
    return continuationHelper(module);
  }

  public static ItemDetailModule_ContinuationHelperFactory create(ItemDetailModule module) {
    return new ItemDetailModule_ContinuationHelperFactory(module);
  }

  public static SearchContinuationHelper continuationHelper(ItemDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.continuationHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
