/*
 * Exposes PostPriceModule.progressDialogProvider as a Factory. The activity is held as a Provider
 * and resolved on each get(). It is then passed, with the module, to the static proxy, which
 * creates the ProgressDialogImpl and rejects a null result.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.ProgressDialogCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostPriceModule_ProgressDialogProviderFactory implements Factory<ProgressDialogCallback.ProgressDialogImpl> {
  private final PostPriceModule module;

  /**
   * Resolved only when get() runs, so the activity must be bound in the component by the time a
   * dialog is requested.
   */
  private final Provider<BaseTormeRoActivity> baseTormeRoActivityProvider;

  public PostPriceModule_ProgressDialogProviderFactory(PostPriceModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    this.module = module;
    this.baseTormeRoActivityProvider = baseTormeRoActivityProvider;
  }

  /**
   * Keeps no instance. Reuse within a component depends on the scope of the binding.
   */
  @Override
  public ProgressDialogCallback.ProgressDialogImpl get() {
    return progressDialogProvider(module, baseTormeRoActivityProvider.get());
  }

  /**
   * Equivalent to the constructor. The arguments are stored without null checks.
   */
  public static PostPriceModule_ProgressDialogProviderFactory create(PostPriceModule module,
      Provider<BaseTormeRoActivity> baseTormeRoActivityProvider) {
    return new PostPriceModule_ProgressDialogProviderFactory(module, baseTormeRoActivityProvider);
  }

  /**
   * Proxies {@link PostPriceModule#progressDialogProvider(BaseTormeRoActivity)}.
   */
  public static ProgressDialogCallback.ProgressDialogImpl progressDialogProvider(
      PostPriceModule instance, BaseTormeRoActivity baseTormeRoActivity) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.progressDialogProvider(baseTormeRoActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
