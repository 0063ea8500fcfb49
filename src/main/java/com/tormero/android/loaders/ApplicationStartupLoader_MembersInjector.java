/*
 * Fills the seven @Inject fields of ApplicationStartupLoader from providers, in the Dagger
 * MembersInjector form. create builds an injector from one provider per field; injectMembers calls
 * get on each provider once per loader, in declaration order, and passes each value to a static
 * setter that writes the field directly. Because the setters assign fields from another class, the
 * loader's fields must stay non-private and in this package.
 */
package com.tormero.android.loaders;

import com.tormero.android.autos.AutosVehicleInfoModel;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.itempostproperties.category.CategoryRepository;
import com.tormero.android.database.itempostproperties.searchcategories.SearchCategoriesRepository;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationStartupLoader_MembersInjector implements MembersInjector<ApplicationStartupLoader> {
  /**
   * Providers are held rather than their values; every injectMembers call invokes get again, so
   * the provider's scoping decides whether loaders share instances.
   */
  private final Provider<CategoryRepository> categoriesRepositoryProvider;

  private final Provider<ShippingInfoModel> shippingInfoModelProvider;

  private final Provider<AutosVehicleInfoModel> autosVehicleInfoModelProvider;

  private final Provider<SearchCategoriesRepository> searchCategoriesRepositoryProvider;

  /**
   * Named like the field it feeds, but it holds a Provider of UserUtilProvider; get() yields the
   * actual value.
   */
  private final Provider<UserUtilProvider> userUtilProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public ApplicationStartupLoader_MembersInjector(
      Provider<CategoryRepository> categoriesRepositoryProvider,
      Provider<ShippingInfoModel> shippingInfoModelProvider,
      Provider<AutosVehicleInfoModel> autosVehicleInfoModelProvider,
      Provider<SearchCategoriesRepository> searchCategoriesRepositoryProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    // Only stores the providers and calls none of them, so no dependency is created until
    // injectMembers runs.
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.shippingInfoModelProvider = shippingInfoModelProvider;
    this.autosVehicleInfoModelProvider = autosVehicleInfoModelProvider;
    this.searchCategoriesRepositoryProvider = searchCategoriesRepositoryProvider;
    this.userUtilProvider = userUtilProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  /**
   * Static factory taking the same seven providers in the same order as the constructor, returned
   * typed as MembersInjector.
   */
  public static MembersInjector<ApplicationStartupLoader> create(
      Provider<CategoryRepository> categoriesRepositoryProvider,
      Provider<ShippingInfoModel> shippingInfoModelProvider,
      Provider<AutosVehicleInfoModel> autosVehicleInfoModelProvider,
      Provider<SearchCategoriesRepository> searchCategoriesRepositoryProvider,
      Provider<UserUtilProvider> userUtilProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new ApplicationStartupLoader_MembersInjector(categoriesRepositoryProvider, shippingInfoModelProvider, autosVehicleInfoModelProvider, searchCategoriesRepositoryProvider, userUtilProvider, networkUtilsProvider, currentUserRepositoryProvider);
  }

  @Override
  public void injectMembers(ApplicationStartupLoader instance) {
    // Each value is fetched and assigned one at a time; if a provider's get throws, the fields
    // after it stay null.
    injectCategoriesRepository(instance, categoriesRepositoryProvider.get());
    injectShippingInfoModel(instance, shippingInfoModelProvider.get());
    injectAutosVehicleInfoModel(instance, autosVehicleInfoModelProvider.get());
    injectSearchCategoriesRepository(instance, searchCategoriesRepositoryProvider.get());
    injectUserUtilProvider(instance, userUtilProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
  }

  /**
   * Assigns with no null check, so a null argument leaves the field null until the loader uses it.
   */
  public static void injectCategoriesRepository(ApplicationStartupLoader instance,
      CategoryRepository categoriesRepository) {
    instance.categoriesRepository = categoriesRepository;
  }

  public static void injectShippingInfoModel(ApplicationStartupLoader instance,
      ShippingInfoModel shippingInfoModel) {
    instance.shippingInfoModel = shippingInfoModel;
  }

  public static void injectAutosVehicleInfoModel(ApplicationStartupLoader instance,
      AutosVehicleInfoModel autosVehicleInfoModel) {
    instance.autosVehicleInfoModel = autosVehicleInfoModel;
  }

  public static void injectSearchCategoriesRepository(ApplicationStartupLoader instance,
      SearchCategoriesRepository searchCategoriesRepository) {
    instance.searchCategoriesRepository = searchCategoriesRepository;
  }

  /**
   * Called with the value from the provider field named userUtilProvider; the loader posts this
   * object's logout and invalidateUser to the main thread.
   */
  public static void injectUserUtilProvider(ApplicationStartupLoader instance,
      UserUtilProvider userUtilProvider) {
    instance.userUtilProvider = userUtilProvider;
  }

  /**
   * networkUtils is read by doBackgroundLoad and again by the delayed user check, so it has to be
   * set before startLoad.
   */
  public static void injectNetworkUtils(ApplicationStartupLoader instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectCurrentUserRepository(ApplicationStartupLoader instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }
}
