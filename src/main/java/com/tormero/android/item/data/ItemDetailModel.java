/*
 * Holds the state for viewing one item. It reads the item id and screen context from a bundle,
 * fetches the item through a service wrapper and reports progress to observers. The constructor
 * loads the bundle, which immediately starts a fetch. The wrapper answers through the callback
 * methods: onCacheLoad supplies a partial item, and onNetworkSuccess or onNetworkFailure finishes
 * the load. Each answer moves modelState among LOADING, PARTIALLY_LOADED, READY and ERRORED before
 * observers are told. Seller items are paged with currentSimilarItemsPage and
 * pageTotalForSimilarItems, and ads and item reports also go through the wrapper. stop releases
 * the wrapper, after which no request may be made.
 */
package com.tormero.android.item.data;

import com.tormero.android.dto.Item;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.ItemDetailServiceWrapper;
import com.tormero.android.item.itemdetail.ItemDetailContract;
import com.tormero.android.item.itemdetail.ItemDetailLoggingHelper;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.search.ResultsCountHelper;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.tracker.ItemDetailScreenExitedRecord;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// Do not introduce new dependencies in this class!
public class ItemDetailModel implements
        ItemDetailServiceWrapper.ItemDetailServiceWrapperCallback, ItemDetailContract.Model {
    /**
     * The key sent with every item fetch is chosen once in the constructor from a gate.
     */
    private static final String VEHICLE_HISTORY_REPORT_LOW_PRICE_EXPERIMENT_KEY = "vinaudit_1";
    private static final String VEHICLE_HISTORY_REPORT_HIGH_PRICE_EXPERIMENT_KEY = "vinaudit_2";
    /**
     * Sentinel used when the bundle has no list position and after reset.
     */
    private static final int INVALID_ITEM_LIST_POSITION = -1;
    /**
     * Page size requested for the seller's other items.
     */
    private static final int LIMIT_FOR_SIMILAR_ITEMS = 20;

    /**
     * Read once from the gate at construction and sent with every ads request.
     */
    private final String experimentId;
    private ItemDetailServiceWrapper itemDetailServiceWrapper;
    private ResourceProvider resourceProvider;
    private String vehicleHistoryPriceExperiment;
    @ShippingUIState
    private int shippingUIState;

    // Model data
    private Item item;
    /**
     * Cleared at the start of each refetch and set only through onItemSavedStatusChanged.
     */
    private boolean isSaved = false;
    /**
     * Id from the bundle that drives fetches; getItemId prefers the loaded item's id once one
     * exists.
     */
    private long itemId;
    @ItemModelState
    private int modelState;
    private boolean isItemViewedEventReported;
    /**
     * Created on each bundle load and given the photo count on every item update. reset leaves it
     * null, so loadItemFromBundle must run again before any item callback arrives.
     */
    private ItemDetailScreenExitedRecord userInteractionRecord;
    private String errorMessageFatal;
    private String errorMessageNonFatal;
    private String originScreenName;
    private String searchKey;
    private int itemListPosition;
    private Set<ItemModelObserver> itemModelObservers;
    private int selectedPhotoIndex;
    private boolean havePartialItemEventsBeenTracked;
    private boolean haveFullItemEventsBeenTracked;
    private boolean isFromBrowse; // when set, ads are requested with "Browse" as the origin screen

    /**
     * Starts at 1 and is overwritten with the page number of each successful response.
     */
    private int currentSimilarItemsPage = 1;
    /**
     * -1 means the total is not yet known, which isNextPageUnavailable treats as more pages
     * available.
     */
    private int pageTotalForSimilarItems = -1;
    /**
     * This class only ever sets it to true, in loadMoreSimilarItems; until
     * setSimilarItemLoadingStage(false) is called from outside, no further page is requested.
     */
    private boolean isLoading;


    @SuppressWarnings("all")
    public ItemDetailModel(BundleWrapper itemBundle,
                           GateHelper gateHelper,
                           ResourceProvider resourceProvider,
                           ItemDetailServiceWrapper itemDetailServiceWrapper) {
        // Runs first so the observer set exists before the fetch started below can report back.
        init();
        this.resourceProvider = resourceProvider;
        vehicleHistoryPriceExperiment = gateHelper.isVehicleHistoryFullReportHighPriceEnabled() ?
                VEHICLE_HISTORY_REPORT_HIGH_PRICE_EXPERIMENT_KEY
                : VEHICLE_HISTORY_REPORT_LOW_PRICE_EXPERIMENT_KEY;
        experimentId = gateHelper.getAdMediationExperimentId();

        this.itemDetailServiceWrapper = itemDetailServiceWrapper;

        // Starts the first fetch from inside the constructor, so observers added afterwards hear
        // only of results delivered after they register.
        loadItemFromBundle(itemBundle);
    }

    private void init() {
        itemModelObservers = new HashSet<>();
    }

    /**
     * Clears per-item state but keeps the observers, the wrapper, the experiment keys, isSaved and
     * isLoading.
     */
    public void reset() {
        item = null;
        itemId = -1;
        modelState = ItemModelState.UNKNOWN;
        isItemViewedEventReported = false;
        selectedPhotoIndex = 0;
        userInteractionRecord = null;
        errorMessageFatal = null;
        errorMessageNonFatal = null;
        originScreenName = null;
        searchKey = null;
        itemListPosition = INVALID_ITEM_LIST_POSITION;
        havePartialItemEventsBeenTracked = false;
        haveFullItemEventsBeenTracked = false;
        shippingUIState = ShippingUIState.SHOW_SHIPPING_BUTTON;
        isFromBrowse = false;
        currentSimilarItemsPage = 1;
        pageTotalForSimilarItems = -1;
    }

    public void loadItemFromBundle(BundleWrapper itemBundle) {
        itemId = itemBundle.getLong("itemId");
        selectedPhotoIndex = itemBundle.getInt("photo_index");
        userInteractionRecord = ItemDetailScreenExitedRecord.create(itemBundle, itemId);
        originScreenName = itemBundle.getString("originScreenViewKey");

        searchKey = itemBundle.getString("searchKey");
        // Missing keys fall back to -1 for the list position, a shown shipping button, and not
        // coming from browse.
        itemListPosition = itemBundle.getInt("itemListPosition", INVALID_ITEM_LIST_POSITION);
        shippingUIState = itemBundle.getInt("shippingState", ShippingUIState.SHOW_SHIPPING_BUTTON);
        isFromBrowse = itemBundle.getBoolean("browse_origin", false);

        // If an item was set beforehand, fetchItem shows it as partially loaded before refetching.
        fetchItem();
    }

    /**
     * Requests the current page, which is page 1 on a fresh model, without touching isLoading; it
     * does nothing until an item is loaded.
     */
    public void fetchSimilarItemsForThisSeller() {
        if (item != null) {
            itemDetailServiceWrapper.getItemsFromUser(
                    item.getOwnerId(), currentSimilarItemsPage, LIMIT_FOR_SIMILAR_ITEMS, this);
        }
    }

    public void setResultsCountHelper(ResultsCountHelper resultsCountHelper) {
        itemDetailServiceWrapper.setResultsCountHelper(resultsCountHelper);
    }

    public void fetchAds() {
        // Ads need a loaded item with a category and an origin screen; otherwise nothing is
        // requested and no observer is told.
        if (item != null && item.getCategory() != null && originScreenName != null) {
            itemDetailServiceWrapper.getSimilarItemAds(
                    experimentId,
                    item.getTitle(),
                    item.getCategory().getId(),
                    isFromBrowse ? "Browse" : originScreenName,
                    resourceProvider.getScreenSize(),
                    this);
        }
    }

    private void fetchItem() {
        errorMessageFatal = null;
        errorMessageNonFatal = null;
        // A previously set item is shown at once as PARTIALLY_LOADED while the full copy is
        // fetched; otherwise the model waits in LOADING.
        if (item != null) {
            modelState = ItemModelState.PARTIALLY_LOADED;
            setImageCount();
        } else {
            modelState = ItemModelState.LOADING;
        }

        refetchCurrentItemFromServer();
    }

    public void refetchCurrentItemFromServer() {
        // The saved status reads false until onItemSavedStatusChanged reports otherwise.
        isSaved = false;
        itemDetailServiceWrapper.getItemById(
                itemId,
                resourceProvider.getScreenSize(),
                vehicleHistoryPriceExperiment,
                this);
    }

    private void setImageCount() {
        // Null photos count as zero. This also notifies observers so the preset item is drawn.
        userInteractionRecord.setImageCount(item.getPhotos() == null ? 0 : item.getPhotos().length);
        notifyObserverItemChanged();
    }


    // getters / setters

    public Item getItem() {
        return item;
    }

    public long getItemId() {
        if (item != null) {
            return item.getId();
        } else {
            return itemId;
        }
    }

    @ItemModelState
    public int getModelState() {
        return modelState;
    }

    public int getSelectedPhotoIndex() {
        return selectedPhotoIndex;
    }

    public void setSelectedPhotoIndex(int pos) {
        if (pos != selectedPhotoIndex) {
            // Out-of-range or unchanged indexes are ignored without notification: with three
            // photos and index 0 selected, 2 is accepted while 3 or -1 is dropped.
            if (item == null || item.getPhotos() == null || pos >= item.getPhotos().length || pos < 0) {
                // Do nothing
            } else {
                selectedPhotoIndex = pos;
                notifySelectedPhotoChanged(selectedPhotoIndex);
            }
        }
    }

    public void onItemSavedStatusChanged(boolean itemIsSavedOnServer) {
        isSaved = itemIsSavedOnServer;
    }

    public boolean isItemSaved() {
        return isSaved;
    }

    public ItemDetailScreenExitedRecord getUserInteractionRecord() {
        return userInteractionRecord;
    }

    public String getErrorMessageFatal() {
        return errorMessageFatal;
    }

    public String getErrorMessageNonFatal() {
        return errorMessageNonFatal;
    }

    public String getOriginScreenName() {
        return originScreenName;
    }

    public String getSearchKey() {
        // Blank keys become an empty string so callers never get null.
        return StringUtils.isBlank(searchKey) ? "" : searchKey;
    }

    public int getItemListPosition() {
        return itemListPosition;
    }

    public @ShippingUIState
    int getShippingUIState() {
        return shippingUIState;
    }

    public void setOriginScreenName(String originScreenName) {
        this.originScreenName = originScreenName;
    }

    public void setItem(Item item) {
        // No state change or notification happens here.
        this.item = item;
    }

    public void setErrorMessageNonFatal(String errorMessageNonFatal) {
        this.errorMessageNonFatal = errorMessageNonFatal;
    }

    public void reportItem(long id) {
        itemDetailServiceWrapper.reportItem(id, this);
    }

    public boolean isItemViewedEventReported() {
        return isItemViewedEventReported;
    }

    public void setIsItemViewedEventReported(boolean isItemViewedEventReported) {
        this.isItemViewedEventReported = isItemViewedEventReported;
    }

    public boolean havePartialItemEventsBeenTracked() {
        return havePartialItemEventsBeenTracked;
    }

    public void setHavePartialItemEventsBeenTracked(boolean havePartialItemEventsBeenTracked) {
        this.havePartialItemEventsBeenTracked = havePartialItemEventsBeenTracked;
    }

    public boolean haveFullItemEventsBeenTracked() {
        return haveFullItemEventsBeenTracked;
    }

    public void setHaveFullItemEventsBeenTracked(boolean haveFullItemEventsBeenTracked) {
        this.haveFullItemEventsBeenTracked = haveFullItemEventsBeenTracked;
    }

    //UI Lifecycle

    public void stop() {
        // The wrapper is nulled, so any later request, including a second stop, throws
        // NullPointerException; a stopped model cannot be reused.
        itemDetailServiceWrapper.cleanUp();
        itemDetailServiceWrapper = null;
    }


    // Observer interface contract

    public void addObserver(ItemModelObserver observer) {
        itemModelObservers.add(observer);
    }

    public void removeObserver(ItemModelObserver observer) {
        itemModelObservers.remove(observer);
    }


    // Observer alert methods

    private void notifyObserverItemChanged() {
        // Iterates the HashSet directly, so an observer that adds or removes observers during the
        // callback can cause ConcurrentModificationException.
        for (ItemModelObserver observer : itemModelObservers) {
            observer.onNewItemReady(this);
        }
    }

    private void notifyObserverItemFirstUpdate() {
        for (ItemModelObserver observer : itemModelObservers) {
            observer.onFirstUpdate(this);
        }
    }

    private void notifyReportItemSuccess(String itemTitle) {
        for (ItemModelObserver observer : itemModelObservers) {
            observer.onReportItemSuccess(itemTitle);
        }
    }

    private void notifyReportItemFailure() {
        for (ItemModelObserver observer : itemModelObservers) {
            observer.onReportItemFailure();
        }
    }

    private void notifySelectedPhotoChanged(int newIndex) {
        for (ItemModelObserver observer : itemModelObservers) {
            observer.onSelectedPhotoChanged(newIndex);
        }
    }

    public void loadMoreSimilarItems() {
        // Requests the page after the last one received; with 3 total pages and page 3 held,
        // nothing is sent.
        if(item != null && !isNextPageUnavailable() && ! isLoading) {
            setSimilarItemLoadingStage(true);
            itemDetailServiceWrapper.getItemsFromUser(item.getOwnerId(),
                    currentSimilarItemsPage + 1, LIMIT_FOR_SIMILAR_ITEMS, this);
        }
    }

    public void setSimilarItemLoadingStage(boolean isLoading) {
        this.isLoading = isLoading;
    }

    // Callback interface contract

    @Override
    public void onCacheLoad(Item item) {
        // onFirstUpdate fires before the field is replaced, so at that point observers still see
        // the old item, or null, through the model.
        if (this.item == null || this.item.getId() != item.getId()) {
            notifyObserverItemFirstUpdate();
        }

        this.item = item;
        userInteractionRecord.setImageCount(this.item.getPhotos() == null ? 0 : this.item.getPhotos().length);
        // Any cache load, even one after a network load, sets PARTIALLY_LOADED.
        modelState = ItemModelState.PARTIALLY_LOADED;
        notifyObserverItemChanged();
    }

    @Override
    public void onNetworkSuccess(
            Item item, ItemDetailServiceWrapper.NetworkRequestType networkRequestType) {
        // Delegates with no distance, so no context update is sent.
        onNetworkSuccess(item, networkRequestType, null);
    }

    @Override
    public void onNetworkSuccess(Item item,
                                 ItemDetailServiceWrapper.NetworkRequestType networkRequestType,
                                 String itemAbsoluteDistance) {
        if (networkRequestType == ItemDetailServiceWrapper.NetworkRequestType.FETCH_ITEM) {
            handleFetchItemSuccess(item);
        }
        // Sent after item handling, regardless of the request type.
        if (itemAbsoluteDistance != null) {
            handleContextUpdate(itemAbsoluteDistance);
        }
    }

    private void handleContextUpdate(String itemAbsoluteDistance) {
        for (ItemModelObserver observer : itemModelObservers) {
            observer.onOperationContextUpdated(itemAbsoluteDistance);
        }
    }

    @Override
    public void onNetworkSuccess(String itemTitle,
                                 ItemDetailServiceWrapper.NetworkRequestType networkRequestType) {
        // Titles from other request types are ignored.
        if (networkRequestType == ItemDetailServiceWrapper.NetworkRequestType.REPORT_ITEM) {
            notifyReportItemSuccess(itemTitle);
        }
    }

    @Override
    public void onNetworkFailure(long id,
                                 ItemDetailServiceWrapper.NetworkRequestType networkRequestType,
                                 Throwable e) {

        // Failures of other request types are ignored.
        if (networkRequestType == ItemDetailServiceWrapper.NetworkRequestType.FETCH_ITEM) {
            handleFetchItemFailure(e);
        } else if (networkRequestType == ItemDetailServiceWrapper.NetworkRequestType.REPORT_ITEM) {
            notifyReportItemFailure();
        }
    }

    @Override
    public void onSimilarItemsFetchError(Throwable e) {
        for (ItemModelObserver observer : itemModelObservers) {
            observer.onSimilarItemsFetchError(e);
        }
    }

    @Override
    public void onSimilarItemsFetchSuccess(List<Item> items, int totalPages, int pageNumber) {
        // Stored from the response, so with pageNumber 2 of totalPages 4 the next
        // loadMoreSimilarItems asks for page 3.
        currentSimilarItemsPage = pageNumber;
        pageTotalForSimilarItems = totalPages;

        for (ItemModelObserver observer : itemModelObservers) {
            observer.onSimilarItemsAvailable(items);
        }
    }

    @Override
    public void onSimilarItemAdsFetchSuccess(List<SearchResult> ads) {
        for (ItemModelObserver observer : itemModelObservers) {
            observer.onSimilarItemAdsAvailable(ads);
        }
    }

    private boolean isNextPageUnavailable() {
        // With the total unknown (-1) this is false; with a total of 5, a current page of 5 or
        // more makes it true.
        return pageTotalForSimilarItems != -1 && currentSimilarItemsPage >= pageTotalForSimilarItems;
    }

    private void handleFetchItemSuccess(Item item) {
        // The first update fires when nothing was loaded, even if this response is also null, or
        // when the new item's id differs.
        if (this.item == null || (item != null && this.item.getId() != item.getId())) {
            notifyObserverItemFirstUpdate();
        }
        if (item != null) {
            modelState = ItemModelState.READY;
            this.item = item;
            userInteractionRecord.setImageCount(this.item.getPhotos() == null ? 0 : this.item.getPhotos().length);
        } else if (this.item != null && modelState == ItemModelState.PARTIALLY_LOADED) {
            modelState = ItemModelState.READY;
        } else {
            modelState = ItemModelState.ERRORED;
        }
        notifyObserverItemChanged();
    }

    private void handleFetchItemFailure(Throwable e) {
        // After a partial load, the failure is logged and the cached item stands as READY.
        // Otherwise the state is ERRORED, with a fatal message set only for a RetrofitException;
        // any other error leaves the message unchanged.
        if (modelState == ItemModelState.PARTIALLY_LOADED) {
            ItemDetailLoggingHelper.logFullItemLoadFailedAfterPartialLoad(ItemDetailModel.class, e);
            modelState = ItemModelState.READY;
        } else {
            modelState = ItemModelState.ERRORED;
            if (e instanceof RetrofitException) {
                errorMessageFatal = ErrorHelper.getErrorMessage((RetrofitException) e);
            }
        }
        notifyObserverItemChanged();
    }


    /**
     * Source-retained, so only the int values reach runtime. UNKNOWN appears only after reset, and
     * each fetch ends in READY or ERRORED.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemModelState {
        int UNKNOWN = 0;
        int READY = 1;
        int LOADING = 2;
        int ERRORED = 3;
        int PARTIALLY_LOADED = 4;
    }

    /**
     * Read from the bundle's shippingState with SHOW_SHIPPING_BUTTON as the default; other ints
     * from the bundle are not rejected.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShippingUIState {
        int SHOW_SHIPPING_BUTTON = 1;
        int DO_NOT_SHOW_SHIPPING_BUTTON = 2;
    }

    /**
     * For an item change, onFirstUpdate comes before onNewItemReady, and onNewItemReady follows
     * every cache load and every fetch result.
     */
    public interface ItemModelObserver {
        void onFirstUpdate(ItemDetailModel model);

        void onNewItemReady(ItemDetailModel model);

        void onReportItemFailure();

        void onReportItemSuccess(String title);

        void onSelectedPhotoChanged(int index);

        void onOperationContextUpdated(String itemAbsoluteDistance);

        void onSimilarItemsFetchError(Throwable e);

        void onSimilarItemsAvailable(List<Item> items);

        void onSimilarItemAdsAvailable(List<SearchResult> ads);
    }
}
