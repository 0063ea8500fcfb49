/*
 * Dagger factory that supplies the PicassoProviderWithOverridenHttpClient binding. get resolves
 * the application from its provider, passes it to the module's picassoProvider method, and rejects
 * a null result. The static create, provideInstance and proxyPicassoProvider methods let component
 * code build the same value with or without a factory instance.
 */
package com.tormero.android.dagger;

import com.tormero.android.ads.PicassoProviderWithOverridenHttpClient;
import com.tormero.android.application.TormeRoApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationComponent_ApplicationModule_PicassoProviderFactory implements Factory<PicassoProviderWithOverridenHttpClient> {
  private final ApplicationComponent.ApplicationModule module;

  private final Provider<TormeRoApplication> appProvider;

  public ApplicationComponent_ApplicationModule_PicassoProviderFactory(
      ApplicationComponent.ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public PicassoProviderWithOverridenHttpClient get() {
    // Delegates to the static path, so every get does a fresh application lookup and a fresh
    // module call. Any caching is left to whatever wraps this factory.
    return provideInstance(module, appProvider);
  }

  public static PicassoProviderWithOverridenHttpClient provideInstance(
      ApplicationComponent.ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    return proxyPicassoProvider(module, appProvider.get());
  }

  public static ApplicationComponent_ApplicationModule_PicassoProviderFactory create(
      ApplicationComponent.ApplicationModule module, Provider<TormeRoApplication> appProvider) {
    return new ApplicationComponent_ApplicationModule_PicassoProviderFactory(module, appProvider);
  }

  public static PicassoProviderWithOverridenHttpClient proxyPicassoProvider(
      ApplicationComponent.ApplicationModule instance, TormeRoApplication app) {
    // A null from picassoProvider raises a NullPointerException carrying this message, so it never
    // reaches an injection site.
    return Preconditions.checkNotNull(
        instance.picassoProvider(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
