package com.tormero.android.item.itemdetail;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.service.AdService;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.data.ItemDetailModel;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.network.UserService;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.FeedItemConverter;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for ItemDetailModel: it holds the module plus eleven dependency providers,
 * resolves them all in parameter order on each get(), and passes them to the module's
 * itemModelProvider. A null model from the module is turned into a NullPointerException with a
 * fixed message. get() itself does not cache, so each call runs the module method and builds a new
 * model and service wrapper.
 */
public final class ItemDetailModule_ItemModelProviderFactory
    implements Factory<ItemDetailModel> {
  private final ItemDetailModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<ItemService> itemServiceProvider;

  private final Provider<AdService> adServiceProvider;

  private final Provider<UserRelationService> relationServiceProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Despite its name, this field is a Provider of ResourceProvider, not a ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ItemCache> cacheProvider;

  private final Provider<AdHelper> adHelperProvider;

  private final Provider<FeedItemConverter> feedItemConverterProvider;

  /**
   * Supplies the repository the module reads cached search and device locations from.
   */
  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Arguments must arrive in this order, because both create and the module call depend on the
   * same positional layout.
   */
  public ItemDetailModule_ItemModelProviderFactory(
      ItemDetailModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<AdService> adServiceProvider,
      Provider<UserRelationService> relationServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ItemCache> cacheProvider,
      Provider<AdHelper> adHelperProvider,
      Provider<FeedItemConverter> feedItemConverterProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.itemServiceProvider = itemServiceProvider;
    this.adServiceProvider = adServiceProvider;
    this.relationServiceProvider = relationServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.resourceProvider = resourceProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.cacheProvider = cacheProvider;
    this.adHelperProvider = adHelperProvider;
    this.feedItemConverterProvider = feedItemConverterProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public ItemDetailModel get() {
    // Every provider is resolved each time, so a provider that returns new instances gives each
    // model fresh dependencies.
    return itemModelProvider(
        module,
        bundleWrapperProvider.get(),
        itemServiceProvider.get(),
        adServiceProvider.get(),
        relationServiceProvider.get(),
        userServiceProvider.get(),
        resourceProvider.get(),
        gateHelperProvider.get(),
        cacheProvider.get(),
        adHelperProvider.get(),
        feedItemConverterProvider.get(),
        locationRepositoryProvider.get());
  }

  /**
   * Static entry that builds the factory from the module and the eleven providers, in the
   * constructor's order.
   */
  public static ItemDetailModule_ItemModelProviderFactory create(
      ItemDetailModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<AdService> adServiceProvider,
      Provider<UserRelationService> relationServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ItemCache> cacheProvider,
      Provider<AdHelper> adHelperProvider,
      Provider<FeedItemConverter> feedItemConverterProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new ItemDetailModule_ItemModelProviderFactory(
        module,
        bundleWrapperProvider,
        itemServiceProvider,
        adServiceProvider,
        relationServiceProvider,
        userServiceProvider,
        resourceProvider,
        gateHelperProvider,
        cacheProvider,
        adHelperProvider,
        feedItemConverterProvider,
        locationRepositoryProvider);
  }

  /**
   * Static form taking resolved values in the same order as the module method; usable with
   * dependencies already at hand.
   */
  public static ItemDetailModel itemModelProvider(
      ItemDetailModule instance,
      BundleWrapper bundleWrapper,
      ItemService service,
      AdService adService,
      UserRelationService relationService,
      UserService userService,
      ResourceProvider resourceProvider,
      GateHelper gateHelper,
      ItemCache cache,
      AdHelper adHelper,
      FeedItemConverter feedItemConverter,
      LocationRepository locationRepository) {
    // Enforces that the module never returns a null model, since the @Provides method is not
    // marked @Nullable.
    return Preconditions.checkNotNull(
        instance.itemModelProvider(
            bundleWrapper,
            service,
            adService,
            relationService,
            userService,
            resourceProvider,
            gateHelper,
            cache,
            adHelper,
            feedItemConverter,
            locationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
