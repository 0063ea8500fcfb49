/*
 * Adapts the module's model method to a Factory. It holds the module plus providers for the
 * shipping service and the bundle wrapper, and resolves both on every get() before calling the
 * module. The static method adds a null check on the module's result. The component wraps this
 * factory in DoubleCheck, so the resolution and the restore-or-create decision run only once per
 * component.
 */
package com.tormero.android.shipping.dagger;

import com.tormero.android.network.ShippingService;
import com.tormero.android.shipping.models.MarkAsShippedModel;
import com.tormero.android.utils.BundleWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

public final class MarkAsShippedModule_MarkAsShippedModelFactory implements Factory<MarkAsShippedModel> {
  private final MarkAsShippedModule module;

  private final Provider<ShippingService> shippingServiceProvider;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  public MarkAsShippedModule_MarkAsShippedModelFactory(MarkAsShippedModule module,
      Provider<ShippingService> shippingServiceProvider,
      Provider<BundleWrapper> bundleWrapperProvider) {
    this.module = module;
    this.shippingServiceProvider = shippingServiceProvider;
    this.bundleWrapperProvider = bundleWrapperProvider;
  }

  @Override
  public MarkAsShippedModel get() {
    // Arguments are evaluated left to right: the shipping service is fetched from the parent
    // first, then the memoized wrapper.
    return markAsShippedModel(module, shippingServiceProvider.get(), bundleWrapperProvider.get());
  }

  public static MarkAsShippedModule_MarkAsShippedModelFactory create(MarkAsShippedModule module,
      Provider<ShippingService> shippingServiceProvider,
      Provider<BundleWrapper> bundleWrapperProvider) {
    return new MarkAsShippedModule_MarkAsShippedModelFactory(module, shippingServiceProvider, bundleWrapperProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null. In the module shown,
   * both branches return a non-null model.
   */
  public static MarkAsShippedModel markAsShippedModel(MarkAsShippedModule instance,
      ShippingService shippingService, BundleWrapper bundleWrapper) {
    return checkNotNull(instance.markAsShippedModel(shippingService, bundleWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
