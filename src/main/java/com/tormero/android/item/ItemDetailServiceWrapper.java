/*
 * Fetches item details, reports items, loads a user's listed items and loads similar-item ads,
 * handing the results to a callback the caller supplies. Each request runs on the io scheduler and
 * is observed on the Android main thread through a private subscriber inner class that writes back
 * into this wrapper's fields. Item fetches first serve any cached copy, then refresh from the
 * network and put the result in the cache. Fetch and report subscriptions are set back to null by
 * their subscribers when a result or error arrives, which is what lets reportItem run again.
 */
package com.tormero.android.item;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.service.AdService;
import com.tormero.android.ads.util.AdTestData;
import com.tormero.android.ads.util.AdTestsHeaderHelper;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.ItemsResponse;
import com.tormero.android.dto.ReportResponse;
import com.tormero.android.item.cache.CacheObserver;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.item.itemdetail.ItemDetailLoggingHelper;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.network.UserService;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.search.ResultsCountHelper;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.search.service.dto.SearchDataV4;
import com.tormero.android.search.service.dto.filter.SearchResponseV4;
import com.tormero.android.utils.FeedItemConverter;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ItemDetailServiceWrapper implements CacheObserver
{
  /**
   * Tags network callbacks so a shared callback can tell item fetches apart from item reports.
   */
  public enum NetworkRequestType {
    FETCH_ITEM,
    REPORT_ITEM
  }

  /**
   * Receives the outcomes of this wrapper's requests on the main thread; onCacheLoad can arrive
   * before the network result for the same item.
   */
  public interface ItemDetailServiceWrapperCallback {
    void onCacheLoad(Item item);
    void onNetworkSuccess(Item item, NetworkRequestType requestType);
    void onNetworkSuccess(Item item, NetworkRequestType requestType, String s);
    void onNetworkSuccess(String token, NetworkRequestType requestType);
    void onNetworkFailure(long itemId, NetworkRequestType requestType, Throwable exception);
    void onSimilarItemsFetchSuccess(List<Item> items, int pageCount, int pageCurrent);
    void onSimilarItemsFetchError(Throwable throwable);
    void onSimilarItemAdsFetchSuccess(List<SearchResult> searchResults);
  }

  private ItemCache itemCache;
  private ItemService itemService;
  private ResultsCountHelper resultsCountHelper;
  private AdService adService;
  private UserRelationService userRelationService;
  private UserService userService;
  private TormeRoLocation searchLocation;
  private TormeRoLocation deviceLocation;

  AdHelper adHelper;
  FeedItemConverter feedItemConverter;

  /**
   * Each holds the request of its kind that is in flight; the fetch and report ones are cleared by
   * their subscribers.
   */
  private Subscription fetchItemSubscription;
  private Subscription reportItemSubscription;
  private Subscription fetchSimilarItemsSubscription;
  private Subscription similarItemAdsSubscription;

  public ItemDetailServiceWrapper(ItemCache itemCache, ItemService itemService, AdService adService, UserRelationService userRelationService,
                                  UserService userService, TormeRoLocation searchLocation, TormeRoLocation derivedLocation, AdHelper adHelper,
                                  FeedItemConverter feedItemConverter) {
    this.itemCache = itemCache;
    this.itemService = itemService;
    this.adService = adService;
    this.userRelationService = userRelationService;
    this.userService = userService;
    this.searchLocation = searchLocation;
    this.deviceLocation = derivedLocation;
    this.adHelper = adHelper;
    this.feedItemConverter = feedItemConverter;
  }

  /**
   * Cancels pending item fetch and report requests so their subscribers stop delivering to
   * callbacks.
   */
  public void cleanUp() {

    RxUtil.unsubscribeSubscription(fetchItemSubscription);
    RxUtil.unsubscribeSubscription(reportItemSubscription);
  }

  public void getItemById(long itemId, String requestInjectionFields, String extraFields,
      ItemDetailServiceWrapperCallback callback) {
    // A cached item is delivered at once, but the network request below runs either way, so the
    // callback may see the item twice.
    Item item = itemCache.getItemById(itemId);
    if (item != null) {
      callback.onCacheLoad(item);
    }

    // A latitude or longitude of exactly 0 counts as unknown. With lat 40.7 and lon 0, only
    // search_zip is sent, and only if the zip is not blank. With lat 40.7 and lon -74.0,
    // search_lat and search_lon are sent and no zip.
    Map<String, String> requestQueryMap = new HashMap<>();
    if (searchLocation != null) {
      if (searchLocation.getLatitude() == 0 || searchLocation.getLongitude() == 0) {
        if (StringUtils.isNotBlank(searchLocation.getZip()))
          requestQueryMap.put("search_zip", searchLocation.getZip());
      } else {
        requestQueryMap.put("search_lat", String.valueOf(searchLocation.getLatitude()));
        requestQueryMap.put("search_lon", String.valueOf(searchLocation.getLongitude()));
      }
    }

    // Cancels any earlier fetch so only the newest request's subscriber reports back.
    RxUtil.unsubscribeSubscription(fetchItemSubscription);
    fetchItemSubscription = itemService.getItem(itemId, requestInjectionFields, extraFields, requestQueryMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ItemServiceSubscriber(itemId, callback));
  }

  public void reportItem(long itemId, ItemDetailServiceWrapperCallback callback) {
    // Ignores the call while a report is still pending; the subscriber nulls this field on success
    // or error, which lets reporting work again.
    if (reportItemSubscription != null) return;

    RxUtil.unsubscribeSubscription(reportItemSubscription);
    reportItemSubscription = userRelationService.reportItem(itemId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ReportItemSubscriber(itemId, callback));
  }

  public void getItemsFromUser(long userId, int page, int pageSize,
                               ItemDetailServiceWrapperCallback callback) {

    // Results reach onSimilarItemsFetchSuccess as a page of items together with the response's
    // page count and current page.
    fetchSimilarItemsSubscription = userService.getUsersListedItems(userId, page, pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new FetchSimilarItemsSubscriber(callback));
  }

  public void getSimilarItemAds(String bucket, String sort, int numAds, String adDirectBid, String platformType, ItemDetailServiceWrapperCallback callback) {
    // Network throwables go to the logging helper, and error responses go to a handler that does
    // nothing.
    TormeRoNetworkErrorPolicy errorPolicy = new TormeRoNetworkErrorPolicy.Builder()
        .setDefaultThrowableErrorHandler(throwable -> ItemDetailLoggingHelper.logSimilarItemAdsFetchError(getClass(), throwable))
        .setDefaultResponseErrorHandler((errorResponse) -> {
          // no-op
        })
        .build();
    // The coordinates stay null when no device location was given and are passed to the ad service
    // as null.
    Double lat = null, lon = null;
    if (deviceLocation != null) {
      lat = deviceLocation.getLatitude();
      lon = deviceLocation.getLongitude();
    }
    // The bucket string becomes experiment header data that goes with the ad request.
    AdTestData adTestData = new AdTestData(bucket);
    AdTestsHeaderHelper adTestsHeaderHelper = new AdTestsHeaderHelper(adTestData);
    // Drops any earlier ad request before starting a new one.
    RxUtil.unsubscribeSubscription(similarItemAdsSubscription);
    similarItemAdsSubscription = adService.getSimilarItemAds(
        adTestsHeaderHelper.getSearchHeaderExperimentData(),
        lat, lon, adDirectBid, sort, numAds, platformType)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new FetchSimilarItemAdsSubscriber(errorPolicy, callback));
  }

  /**
   * Cache update notifications are received here but cause no action.
   */
  @Override public void onCacheUpdate(Long itemId) {
  }

  @Override public void onCacheUpdate(long[] itemIds) {
  }

  /**
   * Runs on the main thread; besides notifying the callback, it caches the fetched item and clears
   * fetchItemSubscription.
   */
  private class ItemServiceSubscriber extends Subscriber<ItemResponse>
  {
    private ItemDetailServiceWrapperCallback callback;
    long itemId;

    public ItemServiceSubscriber(long itemId, ItemDetailServiceWrapperCallback callback) {
      this.callback = callback;
      this.itemId = itemId;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {

      if (callback != null) {
        callback.onNetworkFailure(itemId, NetworkRequestType.FETCH_ITEM, throwable);
      }
      // Clearing the field marks that no fetch is pending; the same happens after a successful
      // result.
      fetchItemSubscription = null;
    }

    @Override
    public void onNext(ItemResponse response) {
      Item item = response.getItem();
      // The item goes into the cache before the callback runs, and the callback also gets the
      // response's operation context string.
      itemCache.addItemToCache(item);

      if (callback != null) {
        callback.onNetworkSuccess(response.getItem(), NetworkRequestType.FETCH_ITEM, response.getOperationContext());
      }
      fetchItemSubscription = null;
    }
  }

  /**
   * Delivers only the token from the response, not an item; clearing reportItemSubscription
   * afterwards lets reportItem accept a new report.
   */
  private class ReportItemSubscriber extends Subscriber<ReportResponse>
  {
    private ItemDetailServiceWrapperCallback callback;
    long itemId;

    public ReportItemSubscriber(long itemId, ItemDetailServiceWrapperCallback callback) {
      this.callback = callback;
      this.itemId = itemId;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {

      if (callback != null) {
        callback.onNetworkFailure(itemId, NetworkRequestType.REPORT_ITEM, throwable);
      }
      reportItemSubscription = null;
    }

    @Override
    public void onNext(ReportResponse response) {
      if (callback != null) {
        callback.onNetworkSuccess(response.getToken(), NetworkRequestType.REPORT_ITEM);
      }
      reportItemSubscription = null;
    }
  }

  /**
   * Forwards the listed items or the error straight to the callback and does not reset
   * fetchSimilarItemsSubscription.
   */
  private class FetchSimilarItemsSubscriber extends Subscriber<ItemsResponse>
  {
    private ItemDetailServiceWrapperCallback callback;

    public FetchSimilarItemsSubscriber(ItemDetailServiceWrapperCallback callback) {
      this.callback = callback;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
      callback.onSimilarItemsFetchError(throwable);
    }

    @Override
    public void onNext(ItemsResponse response) {
      callback.onSimilarItemsFetchSuccess(response.getItems(), response.getPageCount(), response.getPageCurrent());
    }
  }

  /**
   * Hands the error policy to TormeRoNetworkSubscriber and overrides only onSuccess.
   */
  private class FetchSimilarItemAdsSubscriber extends TormeRoNetworkSubscriber<SearchResponseV4>
  {
    private ItemDetailServiceWrapperCallback callback;
    FetchSimilarItemAdsSubscriber(INetworkErrorPolicy policy, ItemDetailServiceWrapperCallback callback) {
      super(policy);
      this.callback = callback;
    }

    @Override
    public void onSuccess(SearchResponseV4 searchResponse) {
      SearchDataV4 searchData = searchResponse.getData();
      // A response with no feed items ends here without calling the callback.
      if (searchData.getFeedItems() == null) return;
      // Uses whatever resultsCountHelper setResultsCountHelper last stored, which is null until
      // that setter runs.
      List<SearchResult> searchResults = feedItemConverter.createResultsFromFeedItems(searchData.getFeedItems(), searchData.getSearchData(),
          adHelper, resultsCountHelper, false);
      callback.onSimilarItemAdsFetchSuccess(searchResults);
    }
  }

  /**
   * Supplies the helper used when ad results are converted; the constructor does not set it.
   */
  public void setResultsCountHelper(ResultsCountHelper resultsCountHelper) {
    this.resultsCountHelper = resultsCountHelper;
  }
}
