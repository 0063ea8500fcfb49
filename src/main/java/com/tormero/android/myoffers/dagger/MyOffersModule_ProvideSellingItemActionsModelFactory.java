/*
 * Produces the selling-side ItemActionsModel from SharedUserPrefs, ArchiveService, ItemService and
 * GateHelper through MyOffersModule.provideSellingItemActionsModel. Its inputs match the buying
 * model factory exactly; the two differ only in which module method they call. get resolves the
 * providers each time, and the static method checks the result for null.
 */
package com.tormero.android.myoffers.dagger;

import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.itemactions.ItemActionsModel;
import com.tormero.android.network.ArchiveService;
import com.dalrevo.android.utils.SharedUserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyOffersModule_ProvideSellingItemActionsModelFactory implements Factory<ItemActionsModel> {
  private final MyOffersModule module;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private final Provider<ArchiveService> archiveServiceProvider;

  private final Provider<ItemService> itemServiceProvider;

  private final Provider<GateHelper> gateHelperProvider;

  /**
   * The fields are final and assigned only here, so the set of providers cannot change once the
   * factory exists.
   */
  public MyOffersModule_ProvideSellingItemActionsModelFactory(MyOffersModule module,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<ArchiveService> archiveServiceProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<GateHelper> gateHelperProvider) {
    this.module = module;
    this.sharedUserPrefsProvider = sharedUserPrefsProvider;
    this.archiveServiceProvider = archiveServiceProvider;
    this.itemServiceProvider = itemServiceProvider;
    this.gateHelperProvider = gateHelperProvider;
  }

  @Override
  public ItemActionsModel get() {
    // Every call makes a new round of provider lookups; whether the objects are shared or new
    // depends on each provider's binding, not on this factory.
    return provideSellingItemActionsModel(module, sharedUserPrefsProvider.get(), archiveServiceProvider.get(), itemServiceProvider.get(), gateHelperProvider.get());
  }

  public static MyOffersModule_ProvideSellingItemActionsModelFactory create(MyOffersModule module,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<ArchiveService> archiveServiceProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<GateHelper> gateHelperProvider) {
    return new MyOffersModule_ProvideSellingItemActionsModelFactory(module, sharedUserPrefsProvider, archiveServiceProvider, itemServiceProvider, gateHelperProvider);
  }

  /**
   * Can be called directly with ready-made dependencies; the module's result must be non-null, or
   * a NullPointerException with this message is thrown.
   */
  public static ItemActionsModel provideSellingItemActionsModel(MyOffersModule instance, SharedUserPrefs sharedPrefs, ArchiveService archiveService, ItemService itemService, GateHelper gateHelper) {
    return Preconditions.checkNotNull(instance.provideSellingItemActionsModel(sharedPrefs, archiveService, itemService, gateHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
