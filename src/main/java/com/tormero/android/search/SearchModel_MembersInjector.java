/*
 * Dagger members injector for SearchModel. It holds one Provider per injected field. On
 * injectMembers it pulls a value from each provider and assigns it straight into the matching
 * SearchModel field. The static inject methods do the individual assignments and can also be
 * called on their own by code that already has the dependency. The SearchModel fields must be
 * non-private for these direct writes from another class to compile. Values are stored exactly as
 * the providers return them.
 */
package com.tormero.android.search;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.database.repositories.SystemMessageRepository;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.search.query.QueryContract;
import com.tormero.android.search.service.SearchService;
import com.tormero.android.utils.FeedItemConverter;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.SearchKeyHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Every provider field is final, so an injector's wiring cannot change after construction.
 */
public final class SearchModel_MembersInjector implements MembersInjector<SearchModel> {
  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<QueryContract.Model> queryModelProvider;

  private final Provider<AdHelper> adHelperProvider;

  private final Provider<SearchKeyHelper> searchKeyHelperProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<ResultsCountHelper> resultsCountHelperProvider;

  private final Provider<VariantHelperWrapper> variantHelperWrapperProvider;

  private final Provider<FeedItemConverter> feedItemConverterProvider;

  private final Provider<SystemMessageRepository> systemMessageRepositoryProvider;

  /**
   * Stores the ten providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public SearchModel_MembersInjector(
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<QueryContract.Model> queryModelProvider,
      Provider<AdHelper> adHelperProvider,
      Provider<SearchKeyHelper> searchKeyHelperProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<ResultsCountHelper> resultsCountHelperProvider,
      Provider<VariantHelperWrapper> variantHelperWrapperProvider,
      Provider<FeedItemConverter> feedItemConverterProvider,
      Provider<SystemMessageRepository> systemMessageRepositoryProvider) {
    this.gateHelperProvider = gateHelperProvider;
    this.resourceProvider = resourceProvider;
    this.queryModelProvider = queryModelProvider;
    this.adHelperProvider = adHelperProvider;
    this.searchKeyHelperProvider = searchKeyHelperProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.resultsCountHelperProvider = resultsCountHelperProvider;
    this.variantHelperWrapperProvider = variantHelperWrapperProvider;
    this.feedItemConverterProvider = feedItemConverterProvider;
    this.systemMessageRepositoryProvider = systemMessageRepositoryProvider;
  }

  /**
   * Static entry point that only forwards to the constructor. Argument order must match the
   * constructor's parameter order.
   */
  public static MembersInjector<SearchModel> create(
      Provider<GateHelper> gateHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<QueryContract.Model> queryModelProvider,
      Provider<AdHelper> adHelperProvider,
      Provider<SearchKeyHelper> searchKeyHelperProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<ResultsCountHelper> resultsCountHelperProvider,
      Provider<VariantHelperWrapper> variantHelperWrapperProvider,
      Provider<FeedItemConverter> feedItemConverterProvider,
      Provider<SystemMessageRepository> systemMessageRepositoryProvider) {
    return new SearchModel_MembersInjector(
        gateHelperProvider,
        resourceProvider,
        queryModelProvider,
        adHelperProvider,
        searchKeyHelperProvider,
        searchServiceProvider,
        resultsCountHelperProvider,
        variantHelperWrapperProvider,
        feedItemConverterProvider,
        systemMessageRepositoryProvider);
  }

  /**
   * Calls get() on each provider in declaration order and injects the result. Whether get()
   * returns a shared or fresh object depends on how the component bound that provider, not on this
   * class. Calling injectMembers twice on the same instance overwrites every field again with
   * newly fetched values.
   */
  @Override
  public void injectMembers(SearchModel instance) {
    injectGateHelper(instance, gateHelperProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectQueryModel(instance, queryModelProvider.get());
    injectAdHelper(instance, adHelperProvider.get());
    injectSearchKeyHelper(instance, searchKeyHelperProvider.get());
    injectSearchService(instance, searchServiceProvider.get());
    injectResultsCountHelper(instance, resultsCountHelperProvider.get());
    injectVariantHelperWrapper(instance, variantHelperWrapperProvider.get());
    injectFeedItemConverter(instance, feedItemConverterProvider.get());
    injectSystemMessageRepository(instance, systemMessageRepositoryProvider.get());
  }

  /**
   * Each static inject method is a single field write with no other side effect. Any value already
   * in the field is replaced.
   */
  public static void injectGateHelper(SearchModel instance, GateHelper gateHelper) {
    instance.gateHelper = gateHelper;
  }

  public static void injectResourceProvider(
      SearchModel instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * The field is typed by the QueryContract.Model interface, so whatever object the component
   * binds to that interface is stored.
   */
  public static void injectQueryModel(SearchModel instance, QueryContract.Model queryModel) {
    instance.queryModel = queryModel;
  }

  public static void injectAdHelper(SearchModel instance, AdHelper adHelper) {
    instance.adHelper = adHelper;
  }

  public static void injectSearchKeyHelper(
      SearchModel instance, SearchKeyHelper searchKeyHelper) {
    instance.searchKeyHelper = searchKeyHelper;
  }

  public static void injectSearchService(SearchModel instance, SearchService searchService) {
    instance.searchService = searchService;
  }

  public static void injectResultsCountHelper(
      SearchModel instance, ResultsCountHelper resultsCountHelper) {
    instance.resultsCountHelper = resultsCountHelper;
  }

  public static void injectVariantHelperWrapper(
      SearchModel instance, VariantHelperWrapper variantHelperWrapper) {
    instance.variantHelperWrapper = variantHelperWrapper;
  }

  public static void injectFeedItemConverter(
      SearchModel instance, FeedItemConverter feedItemConverter) {
    instance.feedItemConverter = feedItemConverter;
  }

  public static void injectSystemMessageRepository(
      SearchModel instance, SystemMessageRepository systemMessageRepository) {
    instance.systemMessageRepository = systemMessageRepository;
  }
}
