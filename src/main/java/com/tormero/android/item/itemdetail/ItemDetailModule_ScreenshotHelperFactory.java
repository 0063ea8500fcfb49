/*
 * Hands Dagger a ScreenshotHelper. get() takes the current BaseTormeRoActivity from its provider
 * and passes it, with the module, to the static screenshotHelper method, which calls the module
 * and rejects a null result with Preconditions.checkNotNull.
 */
package com.tormero.android.item.itemdetail;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.item.ScreenshotHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemDetailModule_ScreenshotHelperFactory implements Factory<ScreenshotHelper> {
  private final ItemDetailModule module;

  private final Provider<BaseTormeRoActivity> activityProvider;

  public ItemDetailModule_ScreenshotHelperFactory(ItemDetailModule module,
      Provider<BaseTormeRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ScreenshotHelper get() {
    // The activity is fetched again on every get(), so each request uses whatever the activity
    // provider returns at that moment.
    return screenshotHelper(module, activityProvider.get());
  }

  public static ItemDetailModule_ScreenshotHelperFactory create(ItemDetailModule module,
      Provider<BaseTormeRoActivity> activityProvider) {
    return new ItemDetailModule_ScreenshotHelperFactory(module, activityProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds both the module and the
   * activity.
   */
  public static ScreenshotHelper screenshotHelper(ItemDetailModule instance,
      BaseTormeRoActivity activity) {
    return Preconditions.checkNotNull(instance.screenshotHelper(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
