/*
 * Loads and changes one item for the item dashboard and passes each outcome to the registered
 * observers. Each network request runs on the io scheduler. A private subscriber then receives the
 * result on the Android main thread and hands it to every observer through a matching notify
 * method. Discussion lists share two fields: isLoading keeps requests from overlapping, and
 * nextCursor records whether another page exists. A full list load must therefore succeed, with a
 * next page, before onNewPositionFetched will request more.
 */
package com.tormero.android.dashboard;

import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.billing.datatype.PromoExperimentHeaderData;
import com.tormero.android.dto.ArchiveResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.myoffers.dto.DiscussionsResponse;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.network.ArchiveService;
import com.tormero.android.network.UserService;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.RxUtil;
import com.dalrevo.android.utils.LogHelper;

import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class ItemDashboardModel implements ItemDashboardContract.Model {

    private ArchiveService archiveService;
    private ItemService itemService;
    private com.tormero.android.network.ChatService chatService;
    private UserService userService;
    private ItemViewMyOffersService itemViewMyOffersService;
    private EventFactory eventFactory;
    /**
     * Because this is a HashSet, an observer added twice is notified once, and the order in which
     * observers are notified is not fixed.
     */
    private Set<Observer> observers = new HashSet<>();
    /**
     * These subscribers are kept in fields so that a newer request can unsubscribe the older one
     * and stop its result from reaching observers.
     */
    private PaginateDiscussionListSubscriber paginateDiscussionListSubscriber;
    private RetrieveDiscussionListSubscriber retrieveDiscussionListSubscriber;
    private RelistItemSubscriber relistItemSubscriber;

    /**
     * This is non-null only after a discussion response reported a next page. onNewPositionFetched
     * uses it only as a has-more flag; the cursor it actually sends comes from the caller's
     * cursorValue.
     */
    private String nextCursor;
    /**
     * Set when a discussion load starts and cleared when its subscriber gets a result, or an error
     * on the list subscribers, and while it is set new page requests are refused.
     */
    private boolean isLoading;
    private String experimentData;
    private ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper;

    public ItemDashboardModel(ArchiveService archiveService, ItemService itemService,
            com.tormero.android.network.ChatService chatService,
            UserService userService, ItemViewMyOffersService itemViewMyOffersService, EventFactory eventFactory,
            ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper,
            PromoExperimentHeaderData promoExperimentHeaderData) {
        this.archiveService = archiveService;
        this.itemService = itemService;
        this.chatService = chatService;
        this.userService = userService;
        this.itemViewMyOffersService = itemViewMyOffersService;
        this.eventFactory = eventFactory;
        this.itemPromoLogicDisplayHelper = itemPromoLogicDisplayHelper;
        // The header is built once here and sent with every item fetch; it is null when no
        // experiment data is supplied.
        this.experimentData = promoExperimentHeaderData != null ? promoExperimentHeaderData.toHeader() : null;
    }

    @Override
    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    @Override
    public void reloadItem(long itemId) {
        // The flag is set before the request starts, so it is set whether or not the reload
        // succeeds.
        EventCoordinator.setMyOffersSellingStale();
        fetchItemObservable(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ItemResponseSubscriber());
    }

    @Override
    public void archiveItem(long itemId) {
        archiveService.archiveItemDeprecated(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArchiveSubscriber());
    }

    @Override
    public void markAsSold(long itemId) {
        itemService.markItemAsSold(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MarkAsSoldCallback());
    }

    @Override
    public void getItemAndDiscussionList(long itemId) {
        // Both fields are reset before the request, so a page request made during this load is
        // refused.
        isLoading = true;
        nextCursor = null;
        // zip emits only after both the item and the first discussion page have arrived. An error
        // from either one goes to onError, and no partial result is delivered.
        Observable.zip(
                fetchItemObservable(itemId),
                chatService.getAllDiscussionsForAnItemWithEmbeddedData(itemId),
                new Func2<ItemResponse, DiscussionsResponse, ItemDashboardResponse>() {
                    @Override
                    public ItemDashboardResponse call(ItemResponse itemResponse, DiscussionsResponse discussionsResponse) {
                        return new ItemDashboardResponse(itemResponse, discussionsResponse);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ItemDashboardResponseSubscriber());
    }

    @Override
    public void relist(long itemId) {
        // The tap is logged as a UI click event before the request is sent, regardless of how the
        // request ends.
        eventFactory.onUIEvent("ItemDashboard_UI_Event", "ItemDashboard", "Relist",
                ElementType.Option, ActionType.Click);
        // Any relist still in flight is dropped, so only the latest relist reports success or
        // failure.
        RxUtil.unsubscribeSubscription(relistItemSubscriber);
        relistItemSubscriber = new RelistItemSubscriber();
        itemService
                .updateItem(itemId, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(relistItemSubscriber);
    }

    @Override
    public void retrieveDiscussionList(long itemId) {
        // Clearing nextCursor means no page request can run until this new list reports its own
        // next page.
        isLoading = true;
        nextCursor = null;
        // Any earlier full retrieval or page request is dropped, so only the latest list reaches observers.
        RxUtil.unsubscribeSubscription(retrieveDiscussionListSubscriber);
        RxUtil.unsubscribeSubscription(paginateDiscussionListSubscriber);
        retrieveDiscussionListSubscriber = new RetrieveDiscussionListSubscriber();
        chatService
                .getAllDiscussionsForAnItemWithEmbeddedData(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(retrieveDiscussionListSubscriber);
    }

    @Override
    public void onNewPositionFetched(long itemId, String responseContentKey, String cursorParameterNameKey, String cursorValue) {
        // Example: if the first page's getNext() returned null, nextCursor stays null, so
        // scrolling only tells observers to remove the pagination spinner; the same happens while
        // any load is still running.
        if (isLoading || nextCursor == null) {
            notifyNoPagination();
            return;
        }

        isLoading = true;
        // The last full-list subscriber is released before the page request starts.
        RxUtil.unsubscribeSubscription(retrieveDiscussionListSubscriber);
        // The previous page subscriber is not unsubscribed; the isLoading check above keeps page
        // requests from overlapping.
        paginateDiscussionListSubscriber = new PaginateDiscussionListSubscriber();

        chatService
                .getAllDiscussionsForAnItemWithEmbeddedData(itemId, responseContentKey, cursorParameterNameKey, cursorValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paginateDiscussionListSubscriber);
    }

    private Observable<ItemResponse> fetchItemObservable(long itemId) {
        // The cursor is cleared when the observable is built, which happens at call time and not
        // when it is subscribed.
        nextCursor = null;
        return itemViewMyOffersService.getItemInfo(itemId, experimentData);
    }

    // Notification Methods

    private void notifyNoPagination() {
        // Observers must not add or remove observers inside a callback, because changing the
        // HashSet while it is being iterated throws ConcurrentModificationException.
        if (!observers.isEmpty()) {
            for (Observer observer : observers) {
                observer.removePaginationSpinner();
            }
        }
    }

    private void notifyReloadItemSuccess(Item item) {
        if (!observers.isEmpty()) {
            for (Observer observer : observers) {
                observer.onReloadItemSuccess(item);
            }
        }
    }

    private void notifyReloadItemFailure(Throwable e) {
        if (!observers.isEmpty()) {
            for (Observer observer : observers) {
                observer.onReloadItemFailure(e);
            }
        }
    }

    private void notifyArchiveItemSuccess() {
        if (!observers.isEmpty()) {
            for (Observer observer : observers) {
                observer.onArchiveItemSuccess();
            }
        }
    }

    private void notifyArchiveItemFailure(Throwable e) {
        if (!observers.isEmpty()) {
            for (Observer observer : observers) {
                observer.onArchiveItemFailure(e);
            }
        }
    }

    private void notifyMarkAsSoldSuccess() {
        if (!observers.isEmpty()) {
            for (Observer observer : observers) {
                observer.onMarkAsSoldSuccess();
            }
        }
    }

    private void notifyMarkAsSoldFailure(Throwable e) {
        if (!observers.isEmpty()) {
            for (Observer observer : observers) {
                observer.onMarkAsSoldFailure(e);
            }
        }
    }

    private void notifyItemAndDiscussionSuccess(ItemResponse itemResponse, DiscussionsResponse discussionsResponse) {
        if (!observers.isEmpty()) {
            for (Observer observer : observers) {
                observer.onItemAndDiscussionSuccess(itemResponse, discussionsResponse);
            }
        }
    }

    private void notifyItemAndDiscussionFailure(Throwable e) {
        if (!observers.isEmpty()) {
            for (Observer observer : observers) {
                observer.onItemAndDiscussionFailure(e);
            }
        }
    }

    private void notifyRelistSuccess() {
        if (!observers.isEmpty()) {
            for (Observer observer : observers) {
                observer.onRelistSuccess();
            }
        }
    }

    private void notifyRelistFailure(Throwable e) {
        if (!observers.isEmpty()) {
            for (Observer observer : observers) {
                observer.onRelistFailure(e);
            }
        }
    }

    /**
     * Only the page that was just fetched is passed on, not the whole list.
     */
    private void notifyPaginateDiscussionSuccess(DiscussionsResponse discussionsResponse) {
        if (!observers.isEmpty()) {
            for (Observer observer : observers) {
                observer.onPaginateDiscussionSuccess(discussionsResponse);
            }
        }
    }

    private void notifyRetrieveDiscussionSuccess(DiscussionsResponse discussionsResponse) {
        if (!observers.isEmpty()) {
            for (Observer observer : observers) {
                observer.onRetrieveDiscussionSuccess(discussionsResponse);
            }
        }
    }

    private void notifyRetrieveDiscussionFailure(Throwable e) {
        if (!observers.isEmpty()) {
            for (Observer observer : observers) {
                observer.onRetrieveDiscussionFailure(e);
            }
        }
    }

    // Subscribers

    private class ArchiveSubscriber extends Subscriber<ArchiveResponse> {

        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {
            // Observers hear about the failure first, and the error is then reported as a
            // non-fatal wrapped in a new Exception.
            notifyArchiveItemFailure(e);
            LogHelper.eReportNonFatal(getClass(), new Exception(e));
        }

        @Override
        public void onNext(final ArchiveResponse archiveResponse) {
            // The archive response content is ignored, so any emitted value counts as success.
            notifyArchiveItemSuccess();
        }
    }

    private class ItemResponseSubscriber extends Subscriber<ItemResponse> {

        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {
            // The error is logged before observers are told. Unlike the success path, this path
            // does not mark the dashboard as not stale.
            LogHelper.e(getClass(), e);
            notifyReloadItemFailure(e);
        }

        @Override
        public void onNext(final ItemResponse itemResponse) {
            // mark the item dashboard as not stale
            EventCoordinator.setItemDashBoardIsNotStale();
            // Notify success
            notifyReloadItemSuccess(itemResponse.getItem());
        }
    }

    private class ItemDashboardResponseSubscriber extends Subscriber<ItemDashboardResponse> {
        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {
            notifyItemAndDiscussionFailure(e);
        }

        @Override
        public void onNext(final ItemDashboardResponse itemDashboardResponse) {
            // If the discussions response is missing, there is no next page, so pagination stays
            // off until a later load reports one.
            if (itemDashboardResponse.discussionsResponse != null) {
                nextCursor = itemDashboardResponse.discussionsResponse.getNext();
            } else {
                nextCursor = null;
            }
            isLoading = false;
            // mark the item dashboard as not stale
            EventCoordinator.setItemDashBoardIsNotStale();
            notifyItemAndDiscussionSuccess(itemDashboardResponse.itemResponse, itemDashboardResponse.discussionsResponse);
        }
    }

    private class MarkAsSoldCallback extends Subscriber<ItemResponse> {

        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {
            notifyMarkAsSoldFailure(e);
        }

        @Override
        public void onNext(ItemResponse itemResponse) {
            // The returned item is not passed on; observers only learn that the call succeeded.
            notifyMarkAsSoldSuccess();
        }
    }

    // Combined Response Object

    private class ItemDashboardResponse {
        /**
         * Holds the pair of results emitted by the zip in getItemAndDiscussionList until the
         * subscriber unpacks it.
         */
        ItemResponse itemResponse;
        DiscussionsResponse discussionsResponse;

        /**
         * The second argument is the discussions response and is stored as discussionsResponse.
         */
        public ItemDashboardResponse(ItemResponse itemResponse, DiscussionsResponse userListings) {
            this.itemResponse = itemResponse;
            this.discussionsResponse = userListings;
        }
    }

    private class RelistItemSubscriber extends Subscriber<ItemResponse> {

        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {
            notifyRelistFailure(e);
        }

        @Override
        public void onNext(ItemResponse itemResponse) {
            notifyRelistSuccess();
        }
    }

    private class RetrieveDiscussionListSubscriber extends Subscriber<DiscussionsResponse> {
        protected void notifySuccess(DiscussionsResponse discussionsResponse) {
            notifyRetrieveDiscussionSuccess(discussionsResponse);
        }

        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {
            // Clearing isLoading lets a later page request run. nextCursor keeps its value, so
            // after a failed page request the same request can be tried again.
            isLoading = false;
            notifyRetrieveDiscussionFailure(e);
        }

        @Override
        public void onNext(DiscussionsResponse discussionsResponse) {
            // Observers are notified before isLoading is cleared and nextCursor is updated. A page
            // request made synchronously from inside the callback is therefore refused by
            // onNewPositionFetched.
            notifySuccess(discussionsResponse);
            isLoading = false;
            nextCursor = discussionsResponse.getNext();
        }
    }

    /**
     * This subclass changes only which notify method runs on success. A failed page is still
     * reported through notifyRetrieveDiscussionFailure, and the isLoading and nextCursor handling
     * is inherited.
     */
    private class PaginateDiscussionListSubscriber extends RetrieveDiscussionListSubscriber {
        @Override
        protected void notifySuccess(DiscussionsResponse discussionsResponse) {
            notifyPaginateDiscussionSuccess(discussionsResponse);
        }
    }
}
