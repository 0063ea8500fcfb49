/*
 * Adapts ShippingInfoModel.Module.provideShippingWeightsModel to Dagger's Factory interface. Each
 * get() resolves the five Providers and passes them to the module method, which builds a new
 * ShippingInfoModel. This class keeps nothing between calls, so the @ApplicationScope on that
 * method is what limits the model to one instance per application component. A null result is
 * rejected with a NullPointerException.
 */
package com.tormero.android.shipping.data;

import com.google.gson.Gson;
import com.tormero.android.network.ShippingService;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShippingInfoModel_Module_ProvideShippingWeightsModelFactory implements Factory<ShippingInfoModel> {
  private final ShippingInfoModel.Module module;

  private final Provider<ShippingService> shippingServiceProvider;

  private final Provider<NetworkUtils> networkUtilesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * categorySharedPrefsProvider supplies the ItemPostPropertiesPrefs argument that the model keeps
   * its shipping info JSON in.
   */
  private final Provider<ItemPostPropertiesPrefs> categorySharedPrefsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ShippingInfoModel_Module_ProvideShippingWeightsModelFactory(ShippingInfoModel.Module module,
      Provider<ShippingService> shippingServiceProvider,
      Provider<NetworkUtils> networkUtilesProvider, Provider<Gson> gsonProvider,
      Provider<ItemPostPropertiesPrefs> categorySharedPrefsProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.shippingServiceProvider = shippingServiceProvider;
    this.networkUtilesProvider = networkUtilesProvider;
    this.gsonProvider = gsonProvider;
    this.categorySharedPrefsProvider = categorySharedPrefsProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ShippingInfoModel get() {
    // Values must be passed in the module method's parameter order; networkUtilesProvider feeds
    // the NetworkUtils that the model checks before any load.
    return provideShippingWeightsModel(module, shippingServiceProvider.get(), networkUtilesProvider.get(), gsonProvider.get(), categorySharedPrefsProvider.get(), resourceProvider.get());
  }

  /**
   * Only stores the module and the Providers; nothing is resolved yet.
   */
  public static ShippingInfoModel_Module_ProvideShippingWeightsModelFactory create(ShippingInfoModel.Module module,
      Provider<ShippingService> shippingServiceProvider,
      Provider<NetworkUtils> networkUtilesProvider, Provider<Gson> gsonProvider,
      Provider<ItemPostPropertiesPrefs> categorySharedPrefsProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ShippingInfoModel_Module_ProvideShippingWeightsModelFactory(module, shippingServiceProvider, networkUtilesProvider, gsonProvider, categorySharedPrefsProvider, resourceProvider);
  }

  /**
   * The shown module method returns a freshly constructed model, so checkNotNull always receives a
   * non-null value here.
   */
  public static ShippingInfoModel provideShippingWeightsModel(ShippingInfoModel.Module instance,
      ShippingService shippingService, NetworkUtils networkUtils, Gson gson,
      ItemPostPropertiesPrefs itemPostPropertiesPrefs, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(instance.provideShippingWeightsModel(shippingService, networkUtils, gson, itemPostPropertiesPrefs, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
