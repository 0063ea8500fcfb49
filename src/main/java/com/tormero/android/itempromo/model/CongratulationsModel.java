package com.tormero.android.itempromo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemsResponse;
import com.tormero.android.dto.PromosStatus;
import com.tormero.android.dto.Promotion;
import com.tormero.android.dto.PurchasedPromos;
import com.tormero.android.dto.SellerAdsPromosStatus;
import com.tormero.android.dto.response.ItemActions;
import com.tormero.android.itempromo.contract.CongratulationsContract;
import com.tormero.android.itempromo.dto.InventoryPromo;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.DeveloperUtilWrapper;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the user's listed items and the sold item for the congratulations screen. Only items and
 * soldItem survive parceling. Services, helpers and the observer are supplied again through the
 * constructor or reloadDependency.
 */
public class CongratulationsModel implements CongratulationsContract.Model {

    // <editor-fold desc="Variable Declarations">
    // The key to get and set this object from the parcel.
    public static final String PARCELABLE_MODEL = "congratulations_model";
    // The observer notified of changes to this model.
    private CongratulationsContract.ModelObserver observer;
    // The currently loaded items when this view is called.
    private List<Item> items;
    // Defines how network errors are handled for this model's requests.
    private TormeRoNetworkErrorPolicy networkErrorPolicy;
    // Uses this class to get the current list of items.
    private ItemViewMyOffersService itemViewService;
    // Subscriber tied to the retrieval of listed items from the network.
    private MyListedItemsSubscriber myListedItemsSubscriber;
    // Gives some constraints on developer communication.
    private DeveloperUtilWrapper developerUtilWrapper;
    // Provides application resources.
    private ResourceProvider resourceProvider;
    // Answers questions about our itemPromos.
    private ItemPromoGlobalHelper itemPromoGlobalHelper;
    // Uses this to get inventoryPromos used in item
    private Item soldItem;
    // List of inventoryPromos obtained by item
    private ArrayList<InventoryPromo> inventoryPromos;
    // </editor-fold>

    // <editor-fold desc="Setup">
    public CongratulationsModel(List<Item> items,
                         Item soldItem,
                         ItemViewMyOffersService itemViewService,
                         ResourceProvider resourceProvider,
                         DeveloperUtilWrapper developerUtilWrapper,
                         ItemPromoGlobalHelper itemPromoGlobalHelper){
        this.soldItem = soldItem;
        this.itemViewService = itemViewService;
        this.resourceProvider = resourceProvider;
        this.developerUtilWrapper = developerUtilWrapper;
        this.itemPromoGlobalHelper = itemPromoGlobalHelper;
        // A null list leaves items unset, so fetchListedItems goes to the network.
        if(items != null) {
            setItems(items);
        }

        // Server error responses and thrown errors both end in onFailedToRetrieveData. A response
        // error is wrapped in an Exception carrying the server's description.
        networkErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
                .setDefaultResponseErrorHandler((baseResponse) -> {
                    onFailedToRetrieveData(new Exception(baseResponse.getErrorDescription()));
                })
                .setDefaultThrowableErrorHandler((baseThrowable) -> {
                    onFailedToRetrieveData(baseThrowable);
                })
                .build();
    }

    @Override
    public Item getSoldItem() {
        return soldItem;
    }

    /**
     * Returns the first promo whose current item id equals the sold item's id. Failing that, it
     * returns the last promo with no current item (null or 0), otherwise null. Example: current
     * ids [0, 7, null] give the id-7 promo for sold id 7, and the null one for sold id 9.
     */
    @Override
    public InventoryPromo getSoldItemInventoryPromo() {
        InventoryPromo inventoryPromo = null;
        ItemActions itemActions = soldItem.getItemActions();
        if(itemActions != null){
            for(InventoryPromo promo : itemActions.getInventoryPromos()){
                if(promo.getCurrentItemId() != null && promo.getCurrentItemId() == soldItem.getId()){
                    return promo;
                }
                if(promo.getCurrentItemId() == null || promo.getCurrentItemId() == 0){
                    inventoryPromo = promo;
                }
            }

        }
        return inventoryPromo;
    }

    @Override
    public void reloadDependency(ItemViewMyOffersService itemViewService,
                                 ResourceProvider resourceProvider,
                                 DeveloperUtilWrapper developerUtilWrapper,
                                 ItemPromoGlobalHelper itemPromoGlobalHelper) {
        this.itemViewService = itemViewService;
        this.resourceProvider = resourceProvider;
        this.developerUtilWrapper = developerUtilWrapper;
        this.itemPromoGlobalHelper = itemPromoGlobalHelper;
    }

    @Override
    public void addObserver(CongratulationsContract.ModelObserver observer) {
        this.observer = observer;
    }

    @Override
    public void removeObserver() {
        observer = null;
    }
    // </editor-fold>

    // <editor-fold desc="Data Pull APIs">
    @Override
    public void unSubscribeSubscriptions() {
        if(myListedItemsSubscriber != null) {
            myListedItemsSubscriber.unsubscribe();
        }
    }

    /**
     * Calls off to the appropriate service to fetch the current users' list of items.
     */
    @Override
    public void fetchListedItems() {
        developerUtilWrapper.Assert(observer != null,
                "Items requested, but no observer setup.");
        // Items passed in or already fetched are returned without a request. An empty list counts
        // as loaded, so it is not fetched again.
        if(items != null) {
            observer.onItemsAvailable(items);
            return;
        }

        DeveloperUtil.Assert(itemViewService != null,
                "Use reloadDependency() before making API calls.");

        // Avoid multiple in-flight subscribers.
        if (myListedItemsSubscriber != null) {
            myListedItemsSubscriber.unsubscribe();
        }

        // The subscriber keeps the observer present at this moment. removeObserver does not stop
        // its success callback; only unSubscribeSubscriptions does.
        myListedItemsSubscriber = new MyListedItemsSubscriber(networkErrorPolicy, this.observer);
        // The request runs on the IO scheduler and results arrive on the Android main thread.
        itemViewService.getMyListedItems(30, null, resourceProvider.getScreenSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myListedItemsSubscriber);
    }

    /**
     * Keeps only listed items and drops those with no available promotion or with Promote+
     * applied. Items without active seller-ad promotions go first, and each group keeps its input
     * order. Example: listed [A active, B none, C none] gives [B, C, A].
     */
    @Override
    public List<Item> reorderItemsByPromotionStatus(List<Item> userItems) {
        LinkedList<Item> congratsItems = new LinkedList<>();
        List<Item> itemsListed = filterItemsByListed(userItems);
        ItemActions itemActions = soldItem.getItemActions();
        // With no actions on the sold item, inventoryPromos keeps the value from an earlier call,
        // or null.
        if (itemActions != null){
            inventoryPromos = new ArrayList<>(Arrays.asList(itemActions.getInventoryPromos()));
        }
        Iterator<Item> iterator = itemsListed.iterator();
        while(iterator.hasNext()) {
            Item item = iterator.next();
            PurchasedPromos purchasedPromos = item.getPurchasedPromos();
            List<Promotion> activePromotions = null;

            if(!itemPromoGlobalHelper.isAtLeastOnePromotionAvailable(item)){
                iterator.remove();
                continue;
            }

            //do not show item if Promote+ has been applied
            if(isPromotePlusApplied(item.getId())){
                iterator.remove();
                continue;
            }

            if(purchasedPromos != null) {
                PromosStatus promosStatus = purchasedPromos.getActive();
                if (promosStatus != null) {
                    SellerAdsPromosStatus sellerAds = promosStatus.getSellerAd();
                    if (sellerAds != null) {
                        activePromotions = sellerAds.getPromotions();
                    }
                }
            }

            if(activePromotions == null || activePromotions.size() == 0){
                congratsItems.add(item);
                iterator.remove();
            }
        }

        // The items left in itemsListed are those with active promotions, so they follow the
        // unpromoted ones.
        congratsItems.addAll(itemsListed);

        return congratsItems;
    }

    /**
     * determine if Promotion is applied to item yet
     * @param itemID the id of the item to check
     * @return true if applied otherwise false
     */
    private boolean isPromotePlusApplied(long itemID) {

        // Promote+ counts as applied when any inventory promo of the sold item currently points at
        // this item id.
        if(inventoryPromos != null && !inventoryPromos.isEmpty()){
            for(InventoryPromo promo : inventoryPromos){
                if(promo.getCurrentItemId() != null && promo.getCurrentItemId() == itemID){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a new list, leaving the input list unchanged.
     */
    private List<Item> filterItemsByListed(List<Item> myListedItemList) {
        List<Item> listedItems = new LinkedList<>();
        for(Item item : myListedItemList){
            // 3 is the listed item state
            if(item.getState() == 3) {
                listedItems.add(item);
            }
        }

        return listedItems;
    }
    // </editor-fold>

    // <editor-fold desc="Parcelable Methods">
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the private parcel constructor: items, then soldItem.
        dest.writeTypedList(items);
        dest.writeParcelable(soldItem, flags);
    }

    public static final Parcelable.Creator<CongratulationsModel> CREATOR =
            new Parcelable.Creator<CongratulationsModel>(){
                public CongratulationsModel createFromParcel(Parcel in){
                    return new CongratulationsModel(in);
                }

                public CongratulationsModel[] newArray(int size){
                    return new CongratulationsModel[size];
                }
            };

    /**
     * Only items and soldItem are restored; every other field starts null.
     */
    private CongratulationsModel(Parcel parcel){
        items = parcel.createTypedArrayList(Item.CREATOR);
        soldItem = parcel.readParcelable(Item.class.getClassLoader());
    }

    // </editor-fold>

    // <editor-fold desc="Private Methods">
    /**
     * Sets the items list.
     * @param items A list of items.
     */
    private void setItems(final List<Item> items){
        this.items = items;
    }

    /**
     * Called on a failed network request.
     * @param throwable The cause of the failed request.
     */
    private void onFailedToRetrieveData(Throwable throwable){
        // The failure is logged as non-fatal, then the observer is told the fetch failed.
        LogHelper.eReportNonFatal(getClass(), throwable);
        if(observer != null) {
            observer.onErrorFetchingItems();
        }
    }

    /**
     * Network subscriber receiving the user's listed items.
     */
    private class MyListedItemsSubscriber extends TormeRoNetworkSubscriber<ItemsResponse> {

        private CongratulationsContract.ModelObserver observer;

        MyListedItemsSubscriber(INetworkErrorPolicy policy, CongratulationsContract.ModelObserver observer) {
            super(policy);
            developerUtilWrapper.Assert(observer != null,
                    "Unable to initialize as ModelObserver is null.");
            this.observer = observer;
        }

        @Override
        public void onSuccess(ItemsResponse itemsResponse) {
            // Handle API returning Item Response.
            if(itemsResponse != null){
                // A response with null items is treated as an empty list. The result is cached in
                // items for later fetchListedItems calls.
                List<Item> listedItems = processItemsResponse(itemsResponse);
                setItems(listedItems);
                observer.onItemsAvailable(items);
            } else {
                // This is in place in the off chance the API returns a null response object.
                onFailedToRetrieveData(new Exception("ItemResponse was null."));
            }
        }

        /**
         * Returns the response's items, or an empty list if there are none.
         */
        private List<Item> processItemsResponse(ItemsResponse itemsResponse) {
            if(itemsResponse.getItems() == null){
                return Collections.emptyList();
            }

            return itemsResponse.getItems();
        }
    }
    // </editor-fold>
}
