/*
 * Builds ShippingInfoModel through its @Inject constructor for Dagger. The five Providers are
 * stored at construction. Each get() resolves them in constructor-parameter order and creates a
 * new ShippingInfoModel, with no caching here. The ShippingInfoModel constructor checks the
 * network and may start a fetch or parse the prefs, so every instance built here repeats that
 * work.
 */
package com.tormero.android.shipping.data;

import com.google.gson.Gson;
import com.tormero.android.network.ShippingService;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingInfoModel_Factory implements Factory<ShippingInfoModel> {
  private final Provider<ShippingService> shippingServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ItemPostPropertiesPrefs> itemPostPropertiesPrefsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ShippingInfoModel_Factory(Provider<ShippingService> shippingServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<Gson> gsonProvider,
      Provider<ItemPostPropertiesPrefs> itemPostPropertiesPrefsProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.shippingServiceProvider = shippingServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.gsonProvider = gsonProvider;
    this.itemPostPropertiesPrefsProvider = itemPostPropertiesPrefsProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ShippingInfoModel get() {
    // Resolution order matches the constructor parameters: shipping service, network utilities,
    // Gson, prefs, then resource provider, whose screen size the model reads at once.
    return new ShippingInfoModel(shippingServiceProvider.get(), networkUtilsProvider.get(), gsonProvider.get(), itemPostPropertiesPrefsProvider.get(), resourceProvider.get());
  }

  /**
   * Creating the factory resolves nothing; the Providers are first used on get().
   */
  public static ShippingInfoModel_Factory create(Provider<ShippingService> shippingServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<Gson> gsonProvider,
      Provider<ItemPostPropertiesPrefs> itemPostPropertiesPrefsProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ShippingInfoModel_Factory(shippingServiceProvider, networkUtilsProvider, gsonProvider, itemPostPropertiesPrefsProvider, resourceProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; it runs the same constructor with
   * the same side effects.
   */
  public static ShippingInfoModel newInstance(ShippingService shippingService,
      NetworkUtils networkUtils, Gson gson, ItemPostPropertiesPrefs itemPostPropertiesPrefs,
      ResourceProvider resourceProvider) {
    return new ShippingInfoModel(shippingService, networkUtils, gson, itemPostPropertiesPrefs, resourceProvider);
  }
}
