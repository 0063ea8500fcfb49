/*
 * Assigns ApplicationStartupService's injected fields from Dagger providers. create builds an
 * injector that holds one provider per field, and injectMembers fills all three fields on a given
 * service. The static inject methods set a single field from a provider passed in. Fields are
 * written directly, which works because they are package-private and this class shares their
 * package.
 */
package com.tormero.android.service;

import com.google.gson.Gson;
import com.tormero.android.network.CategoryService;
import com.tormero.android.network.SearchService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationStartupService_MembersInjector implements MembersInjector<ApplicationStartupService> {

    public ApplicationStartupService_MembersInjector(Provider<CategoryService> categoryServiceProvider, Provider<SearchService> searchServiceProvider, Provider<Gson> gsonProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // fails later, at get().
        assert categoryServiceProvider != null;
        this.categoryServiceProvider = categoryServiceProvider;
        assert searchServiceProvider != null;
        this.searchServiceProvider = searchServiceProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<ApplicationStartupService> create(
            Provider<CategoryService> categoryServiceProvider,
            Provider<SearchService> searchServiceProvider,
            Provider<Gson> gsonProvider) {
        return new ApplicationStartupService_MembersInjector(
                categoryServiceProvider,
                searchServiceProvider,
                gsonProvider);
    }

    @Override
    public final void injectMembers(ApplicationStartupService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so injecting a second instance gets whatever the
        // provider hands out then, not the values from the first call.
        instance.categoryService = categoryServiceProvider.get();
        instance.searchService = searchServiceProvider.get();
        instance.gson = gsonProvider.get();
    }

    /**
     * Unlike injectMembers, these static methods do not check the instance for null, so a null
     * instance throws on the field write.
     */
    public static void injectCategoryService(
            ApplicationStartupService instance, Provider<CategoryService> categoryServiceProvider) {
        instance.categoryService = categoryServiceProvider.get();
    }

    public static void injectSearchService(
            ApplicationStartupService instance, Provider<SearchService> searchServiceProvider) {
        instance.searchService = searchServiceProvider.get();
    }

    public static void injectGson(ApplicationStartupService instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }

    private final Provider<CategoryService> categoryServiceProvider;
    private final Provider<SearchService> searchServiceProvider;
    private final Provider<Gson> gsonProvider;
}
