/*
 * Lets Dagger obtain SelfResolutionModule's SelfResolutionModel through the Factory interface.
 * Each get() resolves the ShippingService and BundleWrapper Providers. It then lets the module
 * either restore the model parcelled in the Bundle or create one for the Bundle's transaction id.
 */
package com.tormero.android.shipping.dagger;

import com.tormero.android.network.ShippingService;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelfResolutionModule_SelfResolutionModelFactory implements Factory<SelfResolutionModel> {
  private final SelfResolutionModule module;

  private final Provider<ShippingService> shippingServiceProvider;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  public SelfResolutionModule_SelfResolutionModelFactory(SelfResolutionModule module,
      Provider<ShippingService> shippingServiceProvider,
      Provider<BundleWrapper> bundleWrapperProvider) {
    this.module = module;
    this.shippingServiceProvider = shippingServiceProvider;
    this.bundleWrapperProvider = bundleWrapperProvider;
  }

  @Override
  public SelfResolutionModel get() {
    // Both dependencies are resolved before the module runs, so the BundleWrapper passed in is the
    // one the module reads the parcelled model from.
    return selfResolutionModel(module, shippingServiceProvider.get(), bundleWrapperProvider.get());
  }

  public static SelfResolutionModule_SelfResolutionModelFactory create(SelfResolutionModule module,
      Provider<ShippingService> shippingServiceProvider,
      Provider<BundleWrapper> bundleWrapperProvider) {
    return new SelfResolutionModule_SelfResolutionModelFactory(module, shippingServiceProvider, bundleWrapperProvider);
  }

  public static SelfResolutionModel selfResolutionModel(SelfResolutionModule instance,
      ShippingService shippingService, BundleWrapper bundleWrapper) {
    // In the shown module method both branches end with a non-null model, so this check passes for
    // it.
    return Preconditions.checkNotNull(instance.selfResolutionModel(shippingService, bundleWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
