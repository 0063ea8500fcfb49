/*
 * Creates the progress dialog binding by fetching the current BaseTormeRoActivity from its
 * provider and passing it to ItemPromoModule.progressDialogProvider, then checking the result for
 * null.
 */
package com.tormero.android.itempromo.dagger;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.ProgressDialogCallback.ProgressDialogImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemPromoModule_ProgressDialogProviderFactory implements Factory<ProgressDialogImpl> {
  private final ItemPromoModule module;

  /**
   * This provider is resolved on each get call rather than at construction, so the activity
   * binding only has to exist when a dialog is first requested.
   */
  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  public ItemPromoModule_ProgressDialogProviderFactory(ItemPromoModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
  }

  @Override
  public ProgressDialogImpl get() {
    return progressDialogProvider(module, baseTormeRoActivityProvider.get());
  }

  public static ItemPromoModule_ProgressDialogProviderFactory create(ItemPromoModule module, Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    return new ItemPromoModule_ProgressDialogProviderFactory(module, baseTormeRoActivityProvider);
  }

  public static ProgressDialogImpl progressDialogProvider(ItemPromoModule instance,
      BaseTormeRoActivity baseTormeRoActivity) {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(instance.progressDialogProvider(baseTormeRoActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
