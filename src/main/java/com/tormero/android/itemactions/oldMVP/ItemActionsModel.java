/*
 * Runs three server-side item actions (archive, mark as sold and relist) on the io scheduler and
 * delivers their results to registered observers on the Android main thread. Each action records
 * itself in currentItemAction, passes the previous subscriber for that action to RxUtil and
 * subscribes a new one. On success, the matching inner subscriber resets the action and notifies
 * every observer. Failures go through reportErrorMessage, which keeps the error in unreportedError
 * when no observer is registered; getUnreportedError reads it and clearState resets it.
 * setDependencies must run before any action, because the no-argument constructor leaves every
 * service null.
 */
package com.tormero.android.itemactions.oldMVP;

import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ArchiveResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.ItemState;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.network.ArchiveService;
import com.tormero.android.utils.RxUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ItemActionsModel {
    private CurrentUserRepository currentUserRepository;
    protected ItemService itemService;
    private ArchiveService archiveService;
    private GateHelper gateHelper;
    /**
     * There is a single slot for the current action. Starting a second kind of action while one is
     * running overwrites it, so an error from the first is reported under the second action's
     * code.
     */
    @ItemAction
    private int currentItemAction = ItemAction.NONE;
    /**
     * Because this is a HashSet, adding the same observer twice registers it only once, and the
     * order of notification is not defined.
     */
    private Set<ItemActionsModelObserver> observers;
    private ArchiveSubscriber archiveSubscriber;
    private MarkItemSoldSubscriber markItemSoldSubscriber;
    private RelistItemSubscriber relistItemSubscriber;

    /**
     * Set only when an error arrives while no observer is registered. clearState sets it back to
     * null.
     */
    private Throwable unreportedError = null;

    /**
     * Used as a marker on the int fields, return values and parameters that hold one of these
     * action codes.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface ItemAction {
        int NONE = 0;
        int ARCHIVING_ITEM = 1;
        int RELISTING_ITEM = 2;
        int MARKING_ITEM_SOLD = 3;
    }

    /**
     * Kept separate from construction so the no-argument path can supply the services later. Any
     * action method called before this throws on a null service.
     */
    protected void setDependencies(CurrentUserRepository currentUserRepository, ArchiveService
            archiveService, ItemService itemService, GateHelper gateHelper) {
        this.currentUserRepository = currentUserRepository;
        this.archiveService = archiveService;
        this.itemService = itemService;
        this.gateHelper = gateHelper;
    }

    /**
     * Creates only the observer set and leaves all four services null.
     */
    public ItemActionsModel() {
        observers = new HashSet<>();
    }

    public ItemActionsModel(CurrentUserRepository currentUserRepository, ArchiveService
            archiveService, ItemService itemService, GateHelper gateHelper) {

        this();
        setDependencies(currentUserRepository, archiveService, itemService, gateHelper);
    }

    /**
     * True from the start of an action until a success callback clears it, or until an error is
     * reported to at least one observer. An error with no observers leaves it true.
     */
    boolean isUpdatingItem() {
        return currentItemAction != ItemAction.NONE;
    }

    public void addObserver(ItemActionsModelObserver observer) {
        observers.add(observer);
    }

    Throwable getUnreportedError() {
        return unreportedError;
    }

    @ItemAction
    int getCurrentItemAction() {
        return currentItemAction;
    }

    void clearState() {
        unreportedError = null;
        currentItemAction = ItemAction.NONE;
    }


    public void removeObserver(ItemActionsModelObserver observer) {
        observers.remove(observer);
    }

    /**
     * Work runs on Schedulers.io(), but onNext and onError are delivered on the main thread, so
     * the fields and observers are touched there.
     */
    void archiveItem(long itemId) {
        currentItemAction = ItemAction.ARCHIVING_ITEM;
        RxUtil.unsubscribeSubscription(archiveSubscriber);
        archiveSubscriber = new ArchiveSubscriber();
        archiveService.archiveItemDeprecated(itemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(archiveSubscriber);
    }

    /**
     * Success needs a non-null, successful response that carries an item; any other response is
     * turned into an error.
     */
    void markItemAsSold(long itemId) {
        currentItemAction = ItemAction.MARKING_ITEM_SOLD;
        RxUtil.unsubscribeSubscription(markItemSoldSubscriber);
        markItemSoldSubscriber = new MarkItemSoldSubscriber();
        itemService.markItemAsSold(itemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(markItemSoldSubscriber);
    }

    /**
     * Relisting means updating the item's state to LISTED through the item service's general
     * update call.
     */
    void relistItem(long itemId) {
        currentItemAction = ItemAction.RELISTING_ITEM;
        RxUtil.unsubscribeSubscription(relistItemSubscriber);
        relistItemSubscriber = new RelistItemSubscriber();
        itemService.updateItem(itemId, ItemState.LISTED)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(relistItemSubscriber);
    }

    /**
     * Example: with two observers, each gets onSubscriberError(e, MARKING_ITEM_SOLD), and then the
     * error and the action are both cleared. With no observers, e is stored and the action stays
     * MARKING_ITEM_SOLD.
     */
    private void reportErrorMessage(Throwable throwable) {
        if (observers.isEmpty()) {
            unreportedError = throwable;
        } else {
            for (ItemActionsModelObserver observer : observers) {
                observer.onSubscriberError(throwable, currentItemAction);
            }
            clearState();
        }
    }

    private class ArchiveSubscriber extends Subscriber<ArchiveResponse> {

        @Override
        public void onCompleted() {
            // No-op
        }

        @Override
        public void onError(Throwable e) {
            reportErrorMessage(e);
        }

        @Override
        public void onNext(ArchiveResponse archiveResponse) {
            // The archived flag and, when the gate is on, the viewed-help flag are changed on this
            // object and then saved in one update call.
            CurrentUser user = currentUserRepository.getCurrentUserData();
            // Cleared before observers run, so any observer that checks isUpdatingItem() sees
            // false.
            currentItemAction = ItemAction.NONE;

            if (!user.getItemsArchived()) {
                user.setItemsArchived(true);
            }

            if (gateHelper.areArchivedTooltipChangesEnabled()) {
                user.setViewedArchiveHelp(false);
            }

            currentUserRepository.updateCurrentUserData(user);

            for (ItemActionsModelObserver observer : observers) {
                observer.onArchiveSuccess();
            }
        }
    }

    private class MarkItemSoldSubscriber extends Subscriber<ItemResponse> {
        @Override
        public void onCompleted() {
            // No-op
        }

        @Override
        public void onError(Throwable e) {
            reportErrorMessage(e);
        }

        @Override
        public void onNext(ItemResponse itemResponse) {
            // Cleared before the response is checked, so in the failure branch reportErrorMessage
            // passes ItemAction.NONE as the action code instead of MARKING_ITEM_SOLD.
            currentItemAction = ItemAction.NONE;
            if (itemResponse != null && itemResponse.isSuccess() && itemResponse.getItem() !=
                    null) {
                for (ItemActionsModelObserver observer : observers) {
                    observer.onMarkAsSoldSuccess(itemResponse.getItem());
                }
            } else {
                // Calling onError directly sends a rejected response down the same
                // reportErrorMessage path as a stream failure.
                onError(new Exception("ItemResponse was null or failed."));
            }
        }
    }

    private class RelistItemSubscriber extends Subscriber<ItemResponse> {

        @Override
        public void onCompleted() {
            // No-op
        }

        @Override
        public void onError(Throwable e) {
            reportErrorMessage(e);
        }

        @Override
        public void onNext(ItemResponse itemResponse) {
            // Same ordering as mark-sold: a rejected relist response is reported with action code
            // NONE.
            currentItemAction = ItemAction.NONE;
            if (itemResponse != null && itemResponse.isSuccess() && itemResponse.getItem() !=
                    null) {
                for (ItemActionsModelObserver observer : observers) {
                    observer.onRelistSuccess(itemResponse.getItem());
                }
            } else {
                onError(new Exception("ItemResponse was null or failed."));
            }
        }
    }

    /**
     * Callbacks arrive on the main thread. onSubscriberError receives whatever action was current
     * when the error was reported.
     */
    public interface ItemActionsModelObserver {
        void onArchiveSuccess();

        void onMarkAsSoldSuccess(Item item);

        void onRelistSuccess(Item item);

        void onSubscriberError(Throwable unreportedError, @ItemAction int currentItemAction);
    }
}
