/*
 * Produces an ItemActionsModel for the buying list by handing SharedUserPrefs, ArchiveService,
 * ItemService and GateHelper to MyOffersModule.provideBuyingItemActionsModel. The providers are
 * stored at construction and resolved on each get, and the module's result must pass a null check
 * before it is returned.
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

public final class MyOffersModule_ProvideBuyingItemActionsModelFactory implements Factory<ItemActionsModel> {
  private final MyOffersModule module;

  private final Provider<SharedUserPrefs> sharedUserPrefsProvider;

  private final Provider<ArchiveService> archiveServiceProvider;

  private final Provider<ItemService> itemServiceProvider;

  private final Provider<GateHelper> gateHelperProvider;

  /**
   * Stores the providers without checking them; a null provider fails only later, when get
   * dereferences it.
   */
  public MyOffersModule_ProvideBuyingItemActionsModelFactory(MyOffersModule module,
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
    // Dependencies are fetched from their providers on every call, in parameter order, so each get
    // hands the module whatever those bindings supply at that moment.
    return provideBuyingItemActionsModel(module, sharedUserPrefsProvider.get(), archiveServiceProvider.get(), itemServiceProvider.get(), gateHelperProvider.get());
  }

  public static MyOffersModule_ProvideBuyingItemActionsModelFactory create(MyOffersModule module,
      Provider<SharedUserPrefs> sharedUserPrefsProvider,
      Provider<ArchiveService> archiveServiceProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<GateHelper> gateHelperProvider) {
    return new MyOffersModule_ProvideBuyingItemActionsModelFactory(module, sharedUserPrefsProvider, archiveServiceProvider, itemServiceProvider, gateHelperProvider);
  }

  /**
   * Static entry point for callers that already hold the four dependencies; it skips the providers
   * but applies the same null check to the module's result.
   */
  public static ItemActionsModel provideBuyingItemActionsModel(MyOffersModule instance, SharedUserPrefs sharedPrefs, ArchiveService archiveService, ItemService itemService, GateHelper gateHelper) {
    return Preconditions.checkNotNull(instance.provideBuyingItemActionsModel(sharedPrefs, archiveService, itemService, gateHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
