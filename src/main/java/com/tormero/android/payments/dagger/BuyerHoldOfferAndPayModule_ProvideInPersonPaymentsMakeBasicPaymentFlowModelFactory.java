/*
 * Dagger factory for the BuyerHoldOfferAndPayModel binding. It holds the module and one Provider
 * for each dependency that provideInPersonPaymentsMakeBasicPaymentFlowModel takes. On each get it
 * resolves all eight providers and passes their values to the module method in the same order. The
 * factory does no caching, so every get call runs the module method again.
 */
package com.tormero.android.payments.dagger;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.payments.models.BuyerHoldOfferAndPayModel;
import com.tormero.android.payments.network.PtpPaymentsService;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyerHoldOfferAndPayModule_ProvideInPersonPaymentsMakeBasicPaymentFlowModelFactory implements Factory<BuyerHoldOfferAndPayModel> {
  /**
   * The module instance does the actual construction and carries the screen's Bundle state.
   */
  private final BuyerHoldOfferAndPayModule module;

  private final Provider<BundleWrapper> bundleWrapperProvider;

  private final Provider<ItemService> itemServiceProvider;

  private final Provider<PtpPaymentsService> ptpPaymentsServiceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<BaseTormeRoActivity> activityProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  /**
   * Resolved on every get, so the module reads the cached search location at that moment rather
   * than when the factory was built.
   */
  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Providers are stored but not resolved here, so no dependency is created until get is called.
   */
  public BuyerHoldOfferAndPayModule_ProvideInPersonPaymentsMakeBasicPaymentFlowModelFactory(
      BuyerHoldOfferAndPayModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<PtpPaymentsService> ptpPaymentsServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.bundleWrapperProvider = bundleWrapperProvider;
    this.itemServiceProvider = itemServiceProvider;
    this.ptpPaymentsServiceProvider = ptpPaymentsServiceProvider;
    this.resourceProvider = resourceProvider;
    this.activityProvider = activityProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public BuyerHoldOfferAndPayModel get() {
    // Every provider's get runs before the module method, in parameter order; an exception from
    // any one of them stops the model from being built.
    return provideInPersonPaymentsMakeBasicPaymentFlowModel(module, bundleWrapperProvider.get(), itemServiceProvider.get(), ptpPaymentsServiceProvider.get(), resourceProvider.get(), activityProvider.get(), itemCacheProvider.get(), sharedUserPrefsProvider.get(), locationRepositoryProvider.get());
  }

  /**
   * Static creation hook whose arguments match the constructor one to one.
   */
  public static BuyerHoldOfferAndPayModule_ProvideInPersonPaymentsMakeBasicPaymentFlowModelFactory create(
      BuyerHoldOfferAndPayModule module,
      Provider<BundleWrapper> bundleWrapperProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<PtpPaymentsService> ptpPaymentsServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<BaseTormeRoActivity> activityProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new BuyerHoldOfferAndPayModule_ProvideInPersonPaymentsMakeBasicPaymentFlowModelFactory(module, bundleWrapperProvider, itemServiceProvider, ptpPaymentsServiceProvider, resourceProvider, activityProvider, itemCacheProvider, sharedUserPrefsProvider, locationRepositoryProvider);
  }

  /**
   * Static path for callers that already hold resolved values; the null check turns a null return
   * from the module into a NullPointerException with the quoted message.
   */
  public static BuyerHoldOfferAndPayModel provideInPersonPaymentsMakeBasicPaymentFlowModel(
      BuyerHoldOfferAndPayModule instance,
      BundleWrapper bundleWrapper,
      ItemService itemService,
      PtpPaymentsService ptpPaymentsService,
      ResourceProvider resourceProvider,
      BaseTormeRoActivity activity,
      ItemCache itemCache,
      SharedUserPrefs sharedUserPrefs,
      LocationRepository locationRepository) {
    return Preconditions.checkNotNull(instance.provideInPersonPaymentsMakeBasicPaymentFlowModel(bundleWrapper, itemService, ptpPaymentsService, resourceProvider, activity, itemCache, sharedUserPrefs, locationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
