/*
 * Supplies a SearchCategoriesRepository built by RoomModule.providesSearchCategoriesRepo from the
 * application and a SearchItemListsService. The factory holds the module plus two providers and
 * reads the providers only when get() runs, app first and then the service. It then delegates to
 * the static method, which null-checks the result.
 */
package com.tormero.android.database;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.itempostproperties.searchcategories.SearchCategoriesRepository;
import com.tormero.android.network.SearchItemListsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesSearchCategoriesRepoFactory implements Factory<SearchCategoriesRepository> {
  private final RoomModule module;

  private final Provider<TormeRoApplication> appProvider;

  private final Provider<SearchItemListsService> searchItemListsServiceProvider;

  /**
   * Nothing is resolved here, so the service is only fetched once a repository is actually
   * requested.
   */
  public RoomModule_ProvidesSearchCategoriesRepoFactory(
      RoomModule module,
      Provider<TormeRoApplication> appProvider,
      Provider<SearchItemListsService> searchItemListsServiceProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.searchItemListsServiceProvider = searchItemListsServiceProvider;
  }

  @Override
  public SearchCategoriesRepository get() {
    return providesSearchCategoriesRepo(module, appProvider.get(), searchItemListsServiceProvider.get());
  }

  public static RoomModule_ProvidesSearchCategoriesRepoFactory create(
      RoomModule module,
      Provider<TormeRoApplication> appProvider,
      Provider<SearchItemListsService> searchItemListsServiceProvider) {
    return new RoomModule_ProvidesSearchCategoriesRepoFactory(module, appProvider, searchItemListsServiceProvider);
  }

  public static SearchCategoriesRepository providesSearchCategoriesRepo(
      RoomModule instance,
      TormeRoApplication app,
      SearchItemListsService searchItemListsService) {
    // A null return from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSearchCategoriesRepo(app, searchItemListsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
