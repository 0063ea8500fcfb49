/*
 * Exposes the @Named("sourceForAnalytics") String by reading it from ItemPromoModule, either
 * through get or through the static helper.
 */
package com.tormero.android.itempromo.dagger;

import dagger.internal.Factory;

public final class ItemPromoModule_ProvidesSourceForAnalyticsFactory implements Factory<String> {
  private final ItemPromoModule module;

  public ItemPromoModule_ProvidesSourceForAnalyticsFactory(ItemPromoModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesSourceForAnalytics(module);
  }

  public static ItemPromoModule_ProvidesSourceForAnalyticsFactory create(ItemPromoModule module) {
    return new ItemPromoModule_ProvidesSourceForAnalyticsFactory(module);
  }

  public static String providesSourceForAnalytics(ItemPromoModule instance) {
    // Unlike the other factories, this one passes the value through without a null check, so a
    // Bundle without "source" yields null.
    return instance.providesSourceForAnalytics();
  }
}
