/*
 * Builds DateUtils for Dagger by calling the module's provider method with a ResourceProvider
 * fetched from its Provider. Each get() calls the module again, so any reuse under
 * ApplicationScope comes from whatever wraps this factory. The static dateUtils rejects a null
 * result from the module with the shown message.
 */
package com.tormero.android.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateUtils_Module_DateUtilsFactory implements Factory<DateUtils> {
  private final DateUtils.Module module;

  private final Provider<ResourceProvider> resourceProvider;

  public DateUtils_Module_DateUtilsFactory(DateUtils.Module module, Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DateUtils get() {
    return dateUtils(module, resourceProvider.get());
  }

  public static DateUtils_Module_DateUtilsFactory create(DateUtils.Module module, Provider<ResourceProvider> resourceProvider) {
    return new DateUtils_Module_DateUtilsFactory(module, resourceProvider);
  }

  public static DateUtils dateUtils(DateUtils.Module instance, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(
        instance.dateUtils(resourceProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
