/*
 * Loads an item's performance chart and the item itself from two services and pushes the results
 * to registered observers. Both requests run on the io scheduler and deliver on the Android main
 * thread, so the subscribers notify observers on the UI thread. An observer must be added before a
 * request is made to receive its result. The item is cached in a field that starts null when the
 * model is built from an id and is replaced on each successful refresh.
 */
package com.tormero.android.itemperformance.model;

import com.tormero.android.billing.datatype.PromoExperimentHeaderData;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.itemperformance.ItemPerformanceContract;
import com.tormero.android.itemperformance.dto.ItemDashItemPerformanceResponse;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.performancedashboard.pojo.PerformanceResult;
import com.tormero.android.performancedashboard.service.ItemPerformanceService;

import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ItemPerformanceModel implements ItemPerformanceContract.Model {

    private ItemPerformanceService itemPerformanceService;
    private ItemViewMyOffersService itemViewService;
    private String experimentData;
    /**
     * Being a HashSet, adding the same observer twice registers it once, and the notification
     * order is not fixed.
     */
    private Set<ItemPerformanceContract.Observer> observers = new HashSet<>();
    private long itemId;
    private Item item;

    public ItemPerformanceModel(ItemPerformanceService itemPerformanceService,
                                ItemViewMyOffersService itemViewService, long itemId,
                                PromoExperimentHeaderData promoExperimentHeaderData) {
        this.itemPerformanceService = itemPerformanceService;
        this.itemViewService = itemViewService;
        // The experiment data is turned into a header string once, here; null data leaves it null
        // for every later refreshItem call.
        experimentData = promoExperimentHeaderData != null ? promoExperimentHeaderData.toHeader() : null;
        this.itemId = itemId;
    }

    public ItemPerformanceModel(ItemPerformanceService itemPerformanceService,
                                ItemViewMyOffersService itemViewService, Item item,
                                PromoExperimentHeaderData promoExperimentHeaderData) {
        this.itemPerformanceService = itemPerformanceService;
        this.itemViewService = itemViewService;
        experimentData = promoExperimentHeaderData != null ? promoExperimentHeaderData.toHeader() : null;
        this.item = item;
        // item must be non-null; its id is kept so later refreshes target the same item.
        this.itemId = item.getId();
    }

    public void getPerformance() {
        // Each call starts a new request; its result or error arrives through
        // GetItemPerformanceSubscriber.
        itemPerformanceService.getItemPerformanceResult(String.valueOf(itemId)).subscribeOn(Schedulers.io()).observeOn
            (AndroidSchedulers.mainThread()).subscribe(new GetItemPerformanceSubscriber());
    }

    @Override
    public void addObserver(ItemPerformanceContract.Observer observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(ItemPerformanceContract.Observer observer) {
        observers.remove(observer);
    }

    @Override
    public Item getItem() {
        return item;
    }

    @Override
    public void refreshItem() {
        itemViewService.getItemInfo(itemId, experimentData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ItemSubscriber());
    }

    protected void notifyItemPerformanceRetrieved(PerformanceResult performanceResult) {
        for (ItemPerformanceContract.Observer observer : observers) {
            observer.onItemPerformanceRetrieved(performanceResult);
        }
    }

    protected void notifyError(Throwable throwable) {
        for (ItemPerformanceContract.Observer observer : observers) {
            observer.onItemPerformanceError(throwable);
        }
    }

    class GetItemPerformanceSubscriber extends Subscriber<ItemDashItemPerformanceResponse> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Failures from both the performance and the item requests reach observers through
            // this same error callback.
            notifyError(e);
        }

        @Override
        public void onNext(ItemDashItemPerformanceResponse itemDashItemPerformanceResponse) {
            // The chart may be null when the response had no data object; it is passed on as it
            // is.
            PerformanceResult performanceResult = new PerformanceResult(itemDashItemPerformanceResponse.getChart());
            notifyItemPerformanceRetrieved(performanceResult);
        }
    }

    private class ItemSubscriber extends Subscriber<ItemResponse> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            notifyError(e);
        }

        @Override
        public void onNext(ItemResponse itemResponse) {
            // A null response is ignored, leaving the cached item unchanged and no observer
            // notified.
            if (itemResponse != null) {
                item = itemResponse.getItem();
                for (ItemPerformanceContract.Observer observer : observers) {
                    observer.onItemRefreshed(item);
                }
            }
        }
    }
}
