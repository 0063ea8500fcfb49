/*
 * Builds an ImageUtil for Dagger on every get() by pulling the application from its provider and
 * passing it to the module's imageUtil method. Nothing is cached in this factory, and a null
 * result from the module fails with a NullPointerException.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.utils.ImageUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ImageUtilFactory implements Factory<ImageUtil> {
  private final ApplicationModule module;

  /**
   * Resolved only inside get(), so the application is fetched each time an ImageUtil is requested.
   */
  private final Provider<TormeRoApplication> appProvider;

  public ApplicationModule_ImageUtilFactory(
      ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ImageUtil get() {
    return imageUtil(module, appProvider.get());
  }

  public static ApplicationModule_ImageUtilFactory create(
      ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    return new ApplicationModule_ImageUtilFactory(module, appProvider);
  }

  public static ImageUtil imageUtil(ApplicationModule instance, TormeRoApplication app) {
    return Preconditions.checkNotNull(
        instance.imageUtil(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
