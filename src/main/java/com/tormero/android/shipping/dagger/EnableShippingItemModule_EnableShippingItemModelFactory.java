/*
 * Adapts EnableShippingItemModule's enableShippingItemModel method to Dagger's Factory interface.
 * The module and five dependency Providers are fixed at construction. Each get() asks every
 * Provider for an instance and hands them, in parameter order, to the module, which builds the
 * EnableShippingItemModel. A null result from the module becomes a NullPointerException instead of
 * being injected.
 */
package com.tormero.android.shipping.dagger;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.shipping.models.EnableShippingItemModel;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnableShippingItemModule_EnableShippingItemModelFactory implements Factory<EnableShippingItemModel> {
  private final EnableShippingItemModule module;

  private final Provider<ItemService> itemServiceProvider;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<BaseTormeRoActivity> activityProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public EnableShippingItemModule_EnableShippingItemModelFactory(EnableShippingItemModule module,
      Provider<ItemService> itemServiceProvider, Provider<BundleWrapper> bundleWrapperProvider,
      Provider<BaseTormeRoActivity> activityProvider, Provider<ResourceProvider> resourceProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.itemServiceProvider = itemServiceProvider;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.activityProvider = activityProvider;
    this.resourceProvider = resourceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public EnableShippingItemModel get() {
    // No result is kept between calls, so every get() runs the module method again with whatever
    // the Providers return at that moment. The arguments are resolved left to right before the
    // module is called.
    return enableShippingItemModel(module, itemServiceProvider.get(), bundleWrapperProvider.get(), activityProvider.get(), resourceProvider.get(), locationRepositoryProvider.get());
  }

  /**
   * Only stores the Providers, so no dependency is resolved until get() is first called.
   */
  public static EnableShippingItemModule_EnableShippingItemModelFactory create(EnableShippingItemModule module,
      Provider<ItemService> itemServiceProvider, Provider<BundleWrapper> bundleWrapperProvider,
      Provider<BaseTormeRoActivity> activityProvider, Provider<ResourceProvider> resourceProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new EnableShippingItemModule_EnableShippingItemModelFactory(module, itemServiceProvider, bundleWrapperProvider, activityProvider, resourceProvider, locationRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies. Preconditions.checkNotNull
   * throws a NullPointerException with the given message if the module returns null, and otherwise
   * returns the model unchanged.
   */
  public static EnableShippingItemModel enableShippingItemModel(EnableShippingItemModule instance,
      ItemService itemService, BundleWrapper bundleWrapper, BaseTormeRoActivity activity,
      ResourceProvider resourceProvider, LocationRepository locationRepository) {
    return Preconditions.checkNotNull(instance.enableShippingItemModel(itemService, bundleWrapper, activity, resourceProvider, locationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
