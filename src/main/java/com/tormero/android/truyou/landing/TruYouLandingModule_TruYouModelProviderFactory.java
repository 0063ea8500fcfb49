/*
 * Provides TruYouModel, the model the landing presenter observes for applicant id and verification
 * results, by passing a BundleWrapper and a TruYouService to
 * TruYouLandingModule.truYouModelProvider. Providers for both inputs are held and resolved only
 * inside get(), bundle wrapper first. The static helper can be called directly with ready
 * instances and applies the same non-null rule.
 */
package com.tormero.android.truyou.landing;

import com.tormero.android.truyou.data.TruYouModel;
import com.tormero.android.truyou.service.TruYouService;
import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TruYouLandingModule_TruYouModelProviderFactory
    implements Factory<TruYouModel> {
  private final TruYouLandingModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<TruYouService> serviceProvider;

  public TruYouLandingModule_TruYouModelProviderFactory(
      TruYouLandingModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<TruYouService> serviceProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TruYouModel get() {
    return truYouModelProvider(
        module, bundleWrapperProvider.get(), serviceProvider.get());
  }

  public static TruYouLandingModule_TruYouModelProviderFactory create(
      TruYouLandingModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<TruYouService> serviceProvider) {
    return new TruYouLandingModule_TruYouModelProviderFactory(
        module, bundleWrapperProvider, serviceProvider);
  }

  public static TruYouModel truYouModelProvider(
      TruYouLandingModule instance, 
      BundleWrapper bundleWrapper,
      TruYouService truYouService) {
    // A null from the module surfaces here as NullPointerException carrying this message, so a
    // TruYouModel consumer can rely on a non-null instance.
    return Preconditions.checkNotNull(
        instance.truYouModelProvider(bundleWrapper, truYouService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
