/*
 * Builds an ImageUtil by taking the application from the injected provider and passing it to the
 * application module's imageUtil method. Both fields are set once in the constructor; no result is
 * stored, so each get() resolves the application and calls the module again.
 */
package com.tormero.android.dagger;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.utils.ImageUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationComponent_ApplicationModule_ImageUtilFactory implements Factory<ImageUtil> {
  private final ApplicationComponent.ApplicationModule module;

  private final Provider<TormeRoApplication> appProvider;

  public ApplicationComponent_ApplicationModule_ImageUtilFactory(ApplicationComponent.ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ImageUtil get() {
    // The application is fetched per call, so the factory can exist before the application
    // provider can deliver.
    return imageUtil(module, appProvider.get());
  }

  public static ApplicationComponent_ApplicationModule_ImageUtilFactory create(
      ApplicationComponent.ApplicationModule module,
      Provider<TormeRoApplication> appProvider) {
    return new ApplicationComponent_ApplicationModule_ImageUtilFactory(module, appProvider);
  }

  public static ImageUtil imageUtil(ApplicationComponent.ApplicationModule instance,
      TormeRoApplication app) {
    // A null ImageUtil from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.imageUtil(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
