/*
 * Creates PlayServicesHelper by pulling TormeRoApplication from its provider and passing it to
 * ItemPromoModule.providePlayServicesHelper. That method builds the helper from the application
 * context.
 */
package com.tormero.android.itempromo.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.utils.PlayServicesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemPromoModule_ProvidePlayServicesHelperFactory implements Factory<PlayServicesHelper> {
  private final ItemPromoModule module;

  /**
   * Queried on every get call, so the application is resolved only when a helper is requested.
   */
  private final Provider<TormeRoApplication> applicationProvider;

  public ItemPromoModule_ProvidePlayServicesHelperFactory(ItemPromoModule module, Provider<TormeRoApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlayServicesHelper get() {
    return providePlayServicesHelper(module, applicationProvider.get());
  }

  public static ItemPromoModule_ProvidePlayServicesHelperFactory create(ItemPromoModule module, Provider<TormeRoApplication> applicationProvider) {
    return new ItemPromoModule_ProvidePlayServicesHelperFactory(module, applicationProvider);
  }

  public static PlayServicesHelper providePlayServicesHelper(ItemPromoModule instance,
      TormeRoApplication application) {
    // Rejects a null helper with a NullPointerException carrying this message, so injected fields
    // never hold null from this binding.
    return Preconditions.checkNotNull(instance.providePlayServicesHelper(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
