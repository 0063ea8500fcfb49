/*
 * Supplies ItemActionsModel instances to a Dagger graph from six Providers, one for each
 * constructor parameter. The ItemActionsModel built here is the one in this package, and its
 * constructor takes six arguments; the oldMVP package has its own four-argument model with the
 * same name. The constructor and create() only store the providers. get() resolves all six in
 * declaration order and passes them straight to the model, while newInstance() takes dependencies
 * that are already resolved.
 */
package com.tormero.android.itemactions;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.ArchiveService;
import com.tormero.android.network.ItemViewService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemActionsModel_Factory implements Factory<ItemActionsModel> {
  /**
   * Holding providers instead of values lets each get() draw dependencies at build time, following
   * each provider's own scoping.
   */
  private final Provider<ItemViewService> itemViewServiceProvider;

  private final Provider<ArchiveService> archiveServiceProvider;

  private final Provider<ItemService> itemServiceProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public ItemActionsModel_Factory(
      Provider<ItemViewService> itemViewServiceProvider,
      Provider<ArchiveService> archiveServiceProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.itemViewServiceProvider = itemViewServiceProvider;
    this.archiveServiceProvider = archiveServiceProvider;
    this.itemServiceProvider = itemServiceProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  /**
   * Resolves every provider once for each call, from item view service through current-user
   * repository. A provider that throws stops the call before any model is constructed.
   */
  @Override
  public ItemActionsModel get() {
    return new ItemActionsModel(
        itemViewServiceProvider.get(),
        archiveServiceProvider.get(),
        itemServiceProvider.get(),
        gateHelperProvider.get(),
        itemCacheProvider.get(),
        currentUserRepositoryProvider.get());
  }

  /**
   * Same as the constructor, and no provider is invoked here.
   */
  public static ItemActionsModel_Factory create(
      Provider<ItemViewService> itemViewServiceProvider,
      Provider<ArchiveService> archiveServiceProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new ItemActionsModel_Factory(
        itemViewServiceProvider,
        archiveServiceProvider,
        itemServiceProvider,
        gateHelperProvider,
        itemCacheProvider,
        currentUserRepositoryProvider);
  }

  /**
   * Bypasses the providers, so the caller controls exactly which instances the model receives.
   */
  public static ItemActionsModel newInstance(
      ItemViewService itemViewService,
      ArchiveService archiveService,
      ItemService itemService,
      GateHelper gateHelper,
      ItemCache itemCache,
      CurrentUserRepository currentUserRepository) {
    return new ItemActionsModel(
        itemViewService,
        archiveService,
        itemService,
        gateHelper,
        itemCache,
        currentUserRepository);
  }
}
