/*
 * Adapts WimmModule.wimmModel to Dagger's Factory interface. It stores the module and three
 * dependency providers, and on each get() resolves all three and passes them to the module. A null
 * result throws NullPointerException, because the binding is not marked nullable. Nothing is
 * cached here, so a single shared model per component depends on the DoubleCheck wrapper applied
 * in DaggerWimmComponent.
 */
package com.tormero.android.wimm.dagger;

import com.tormero.android.network.ShippingService;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.wimm.models.WimmModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WimmModule_WimmModelFactory implements Factory<WimmModel> {
  private final WimmModule module;

  private final Provider<ShippingService> shippingServiceProvider;

  private final Provider<PtpPaymentsService> ptpPaymentsServiceProvider;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  public WimmModule_WimmModelFactory(
    WimmModule moduleParam,
    Provider<ShippingService> shippingServiceProviderParam,
    Provider<PtpPaymentsService> ptpPaymentsServiceProviderParam,
    Provider<BundleWrapper> bundleWrapperProviderParam) {
    this.module = moduleParam;
    this.shippingServiceProvider = shippingServiceProviderParam;
    this.ptpPaymentsServiceProvider = ptpPaymentsServiceProviderParam;
    this.bundleWrapperProvider = bundleWrapperProviderParam;
  }

  /**
   * The dependencies are resolved left to right: shipping service, then payments service, then
   * bundle wrapper. An exception from an earlier provider stops the later ones from being called.
   */
  @Override
  public WimmModel get() {
    return wimmModel(
      module,
      shippingServiceProvider.get(),
      ptpPaymentsServiceProvider.get(),
      bundleWrapperProvider.get());
  }

  public static WimmModule_WimmModelFactory create(
    WimmModule moduleParam,
    Provider<ShippingService> shippingServiceProviderParam,
    Provider<PtpPaymentsService> ptpPaymentsServiceProviderParam,
    Provider<BundleWrapper> bundleWrapperProviderParam) {
    return new WimmModule_WimmModelFactory(
      moduleParam,
      shippingServiceProviderParam,
      ptpPaymentsServiceProviderParam,
      bundleWrapperProviderParam);
  }

  /**
   * Lets a caller that already holds the three instances invoke the module directly. The null
   * check is the same one get() goes through.
   */
  public static WimmModel wimmModel(
    WimmModule instance,
    ShippingService shippingService,
    PtpPaymentsService ptpPaymentsService,
    BundleWrapper bundleWrapper) {
    return Preconditions.checkNotNull(
      instance.wimmModel(shippingService, ptpPaymentsService, bundleWrapper),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
