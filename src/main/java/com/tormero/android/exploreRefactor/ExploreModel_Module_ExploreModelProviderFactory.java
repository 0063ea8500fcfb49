/*
 * Dagger factory that creates an ExploreModel through ExploreModel.Module. Each get() call pulls
 * the service, preferences and Gson from their providers and calls the module method, so the
 * factory itself keeps no instance. Any reuse within the activity scope has to come from the
 * component's scoping. The static exploreModelProvider rejects a null result with a
 * NullPointerException carrying the given message.
 */
package com.tormero.android.exploreRefactor;

import com.google.gson.Gson;
import com.tormero.android.network.SearchItemListsService;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreModel_Module_ExploreModelProviderFactory implements Factory<ExploreModel> {
  private final ExploreModel.Module module;

  private final Provider<SearchItemListsService> itemListsServiceProvider;

  private final Provider<ItemPostPropertiesPrefs> itemPostPropertiesPrefsProvider;

  private final Provider<Gson> gsonProvider;

  public ExploreModel_Module_ExploreModelProviderFactory(
      ExploreModel.Module module,
      Provider<SearchItemListsService> itemListsServiceProvider,
      Provider<ItemPostPropertiesPrefs> itemPostPropertiesPrefsProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.itemListsServiceProvider = itemListsServiceProvider;
    this.itemPostPropertiesPrefsProvider = itemPostPropertiesPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public final ExploreModel get() {
    // Dependencies are fetched in the module method's parameter order just before the call.
    return exploreModelProvider(module, itemListsServiceProvider.get(), itemPostPropertiesPrefsProvider.get(), gsonProvider.get());
  }

  public static ExploreModel_Module_ExploreModelProviderFactory create(
      ExploreModel.Module module,
      Provider<SearchItemListsService> itemListsServiceProvider,
      Provider<ItemPostPropertiesPrefs> itemPostPropertiesPrefsProvider,
      Provider<Gson> gsonProvider) {
    return new ExploreModel_Module_ExploreModelProviderFactory(module, itemListsServiceProvider, itemPostPropertiesPrefsProvider, gsonProvider);
  }

  /**
   * Static so code can build the model without a factory object. checkNotNull passes a non-null
   * value through unchanged.
   */
  public static ExploreModel exploreModelProvider(ExploreModel.Module instance, SearchItemListsService service, ItemPostPropertiesPrefs itemPostPropertiesPrefs, Gson gson) {
    return Preconditions.checkNotNull(
        instance.exploreModelProvider(service, itemPostPropertiesPrefs, gson), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
