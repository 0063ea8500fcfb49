/*
 * Keeps the ItemPost being priced and promoted, and can fetch a fresh copy of its item from
 * ItemService. When that copy arrives it is stored back into the ItemPost and every registered
 * ItemRefreshObserver is told. updateItemPost must run before getItem, the banner methods or
 * requestNewItem, because itemPost and adsItemPost start out null. searchLocation only shapes the
 * query parameters of the refresh request.
 */
package com.tormero.android.postflow.model;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.postflow.AdsItemPost;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostPricePromoModel {

    private ItemPost itemPost;
    private ItemService itemService;
    private AdsItemPost adsItemPost;
    private Subscription itemSubscription;
    private ResourceProvider resourceProvider;
    private Set<ItemRefreshObserver> observersNewItem = new HashSet<>();
    private boolean isEdit;
    private TormeRoLocation searchLocation;

    /**
     * Runs only through this() from the public constructor; the observer set is created by its
     * field initializer whichever constructor runs.
     */
    private PostPricePromoModel() {
    }

    public PostPricePromoModel(ItemService itemService, ResourceProvider resourceProvider,
            TormeRoLocation searchLocation) {
        this();
        this.itemService = itemService;
        this.resourceProvider = resourceProvider;
        this.searchLocation = searchLocation;
    }

    public Item getItem() {
        return itemPost.getItemIfAvailable();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean shouldShowPromoBanner() {
        return adsItemPost.shouldShowPromoBanner();
    }

    public void setShouldShowPromoBanner() {
        adsItemPost.setShouldShowPromoBanner();
    }

    /**
     * Cancels any earlier request first, so only the latest response can overwrite the item and
     * notify observers.
     */
    public void requestNewItem() {
        RxUtil.unsubscribeSubscription(itemSubscription);
        Map<String, String> params = new HashMap<>();
        if (searchLocation != null) {
            // Coordinates are used only when both are nonzero. For example, latitude 0.0 with
            // longitude 12.5 falls through to the zip check. If the zip is also blank, the request
            // carries no location parameters at all.
            if (searchLocation.getLatitude() != 0.0 && searchLocation.getLongitude() != 0.0) {
                params.put("search_lat", String.valueOf(searchLocation.getLatitude()));
                params.put("search_lon", String.valueOf(searchLocation.getLongitude()));
            } else if (StringUtils.isNotBlank(searchLocation.getZip())) {
                params.put("search_zip", searchLocation.getZip());
            }
        }
        // The fetch runs on the io scheduler and its result is delivered on the Android main
        // thread, so observers are called on the UI thread.
        itemSubscription = itemService.getItem(itemPost.getId(), resourceProvider.getScreenSize(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ItemResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Failures are ignored, so observers hear nothing and the previously stored
                    // item stays in place.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ItemResponse itemResponse) {
                        Item item = itemResponse.getItem();
                        // The refreshed item replaces the one inside the shared itemPost before
                        // observers are told, so they read the new data through getItem.
                        itemPost.setItem(item);
                        notifyObserversItemUpdate();
                    }
                });
    }

    public void subscribeNewItem(ItemRefreshObserver observer) {
        observersNewItem.add(observer);
    }

    /**
     * Removing any one observer also cancels the pending request, even if other observers are
     * still registered.
     */
    public void unSubscribeNewItem(ItemRefreshObserver observer) {
        observersNewItem.remove(observer);
        RxUtil.unsubscribeSubscription(itemSubscription);
    }

    private void notifyObserversItemUpdate() {
        // Observers are kept in a HashSet, so their notification order is not defined and adding
        // the same observer twice has no extra effect.
        for (ItemRefreshObserver observer : observersNewItem) {
            observer.onItemRefresh();
        }
    }

    /**
     * adsItemPost is taken from the new ItemPost, so the banner methods always act on the post
     * most recently set here.
     */
    public void updateItemPost(ItemPost myItemPost) {
        itemPost = myItemPost;
        adsItemPost = itemPost.getAdsItemPost();
    }

    public void updateIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public interface ItemRefreshObserver {
        void onItemRefresh();
    }
}
