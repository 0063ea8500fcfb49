/*
 * Builds the landing screen's TruYouModel by resolving a BundleWrapper and a TruYouService from
 * their providers and handing both to TruYouLandingModule.truYouLandingViewModelProvider. The
 * module and both providers are fixed at construction. get() resolves the bundle first, then the
 * service, and rejects a null model. The static proxy takes already-resolved arguments and skips
 * the null check.
 */
package com.tormero.android.truyou.landing;

import com.tormero.android.truyou.data.TruYouModel;
import com.tormero.android.truyou.service.TruYouService;
import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TruYouLandingModule_TruYouLandingViewModelProviderFactory implements Factory<TruYouModel> {
  private final TruYouLandingModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<TruYouService> serviceProvider;

  public TruYouLandingModule_TruYouLandingViewModelProviderFactory(
      TruYouLandingModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<TruYouService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert bundleWrapperProvider != null;
    this.bundleWrapperProvider = bundleWrapperProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final TruYouModel get() {
    // Java evaluates arguments left to right, so the bundle provider runs before the service
    // provider. No model is memoized in this factory, so repeated calls return whatever the module
    // builds each time from freshly requested inputs.
    return Preconditions.checkNotNull(
        module.truYouLandingViewModelProvider(bundleWrapperProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TruYouModel> create(
      TruYouLandingModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<TruYouService> serviceProvider) {
    return new TruYouLandingModule_TruYouLandingViewModelProviderFactory(
        module, bundleWrapperProvider, serviceProvider);
  }

  /** Proxies {@link TruYouLandingModule#truYouLandingViewModelProvider(BundleWrapper, TruYouService)}. */
  public static TruYouModel proxyTruYouLandingViewModelProvider(
      TruYouLandingModule instance, BundleWrapper bundleWrapper, TruYouService service) {
    // Passes both arguments straight through, and unlike get() it does not check the returned
    // model for null.
    return instance.truYouLandingViewModelProvider(bundleWrapper, service);
  }
}
