/*
 * Hands Dagger a FeedItemConverter by calling ItemDetailModule.provideFeedItemConverter. Both
 * get() and the static helper follow that one path, and a null from the module throws through
 * Preconditions.checkNotNull rather than being passed on.
 */
package com.tormero.android.item.itemdetail;

import com.tormero.android.utils.FeedItemConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemDetailModule_ProvideFeedItemConverterFactory implements Factory<FeedItemConverter> {
  private final ItemDetailModule module;

  public ItemDetailModule_ProvideFeedItemConverterFactory(ItemDetailModule module) {
    this.module = module;
  }

  @Override
  public FeedItemConverter get() {
    return provideFeedItemConverter(module);
  }

  public static ItemDetailModule_ProvideFeedItemConverterFactory create(ItemDetailModule module) {
    return new ItemDetailModule_ProvideFeedItemConverterFactory(module);
  }

  /**
   * Static, so code holding a module can get a converter without building a factory. Each call
   * asks the module again, and nothing is cached here.
   */
  public static FeedItemConverter provideFeedItemConverter(ItemDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideFeedItemConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
