/*
 * Exposes PostPriceModule.postPriceModelProvider as a Factory. It holds one Provider for each of
 * the four module parameters: item service, resources, activity and location repository. Calling
 * get() resolves all four in parameter order and passes them, with the module, to the static
 * proxy. The proxy calls the module, which reads the cached location and builds the model, and
 * then rejects a null result.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.postflow.model.PostPricePromoModel;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostPriceModule_PostPriceModelProviderFactory implements Factory<PostPricePromoModel> {
  private final PostPriceModule module;

  /**
   * The four Providers are stored unresolved, so none of their objects is created until get() is
   * called.
   */
  private final Provider<ItemService> itemServiceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<BaseTormeRoActivity> activityProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public PostPriceModule_PostPriceModelProviderFactory(PostPriceModule module,
      Provider<ItemService> itemServiceProvider, Provider<ResourceProvider> resourceProvider,
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.itemServiceProvider = itemServiceProvider;
    this.resourceProvider = resourceProvider;
    this.activityProvider = activityProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * Resolves every provider on each call, activity included, so the activity binding must be
   * available even though the model is built from the service, the resources and the cached
   * location.
   */
  @Override
  public PostPricePromoModel get() {
    return postPriceModelProvider(module, itemServiceProvider.get(), resourceProvider.get(), activityProvider.get(), locationRepositoryProvider.get());
  }

  /**
   * Mirrors the constructor and performs no null checks, so a missing provider shows up only when
   * get() is called.
   */
  public static PostPriceModule_PostPriceModelProviderFactory create(PostPriceModule module,
      Provider<ItemService> itemServiceProvider, Provider<ResourceProvider> resourceProvider,
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new PostPriceModule_PostPriceModelProviderFactory(module, itemServiceProvider, resourceProvider, activityProvider, locationRepositoryProvider);
  }

  /**
   * Proxies {@link PostPriceModule#postPriceModelProvider(ItemService, ResourceProvider, BaseTormeRoActivity, LocationRepository)}.
   */
  public static PostPricePromoModel postPriceModelProvider(PostPriceModule instance,
      ItemService itemService, ResourceProvider resourceProvider,
      BaseTormeRoActivity baseTormeRoActivity, LocationRepository locationRepository) {
    // Throws NullPointerException with this message if the module returns null, so a consumer
    // never receives a null PostPricePromoModel.
    return Preconditions.checkNotNull(instance.postPriceModelProvider(itemService, resourceProvider, baseTormeRoActivity, locationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
