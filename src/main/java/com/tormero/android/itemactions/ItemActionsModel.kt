/*
 * Runs the network-backed item actions (archive, mark sold, fetch an editable copy) for one
 * selected item and reports their progress through a single LiveData. Each action first checks
 * that an item is selected and nothing is loading, then posts a LOADING wrapper. The request runs
 * on the io scheduler, and its result is delivered on the main thread to an inner subscriber.
 * Success posts READY with the action type and any returned item; failures go through the shared
 * error policy. Editing adds a one-shot event-bus listener that sets finishedEditingItem, and
 * unsubscribe must be called when the owner is cleared.
 */
package com.tormero.android.itemactions

import androidx.annotation.IntDef
import androidx.lifecycle.MutableLiveData
import com.tormero.android.billing.datatype.PromoExperimentHeaderData
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.createLiveDataErrorPolicy
import com.tormero.android.database.currentuser.CurrentUserRepository
import com.tormero.android.dto.ArchiveResponse
import com.tormero.android.dto.Item
import com.tormero.android.dto.ItemResponse
import com.tormero.android.events.EventsRxBus
import com.tormero.android.gating.GateHelper
import com.tormero.android.item.cache.ItemCache
import com.tormero.android.item.service.ItemService
import com.tormero.android.itemactions.logging.ItemActionsLoggingHelper
import com.tormero.android.network.ArchiveService
import com.tormero.android.network.ItemViewService
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.tormero.android.postflow.events.EditDoneEvent
import javax.inject.Inject
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ItemActionsModel @Inject
constructor(private val itemViewService: ItemViewService,
            private val archiveService: ArchiveService, private val itemService: ItemService, private val gateHelper: GateHelper,
            private val itemCache: ItemCache, private val currentUserRepository: CurrentUserRepository) {

    // Item every action targets; while it is null, each action posts INVALID_STATE_ERROR instead
    // of calling the network.
    var currentlySelectedItem: Item? = null

    // Non-null while listening for EditDoneEvent; FetchEditableSubscriber checks it so that
    // repeated edits do not stack listeners.
    private var editDoneSubscription: Subscription? = null

    // Single stream for all three actions: each value pairs a DataState with the ItemAction it
    // belongs to. ItemActionsViewModel feeds it into actionState.
    val updatedItem = MutableLiveData<DataStatusWrapper<ItemAction>>()

    // Set to true once the user finishes an edit started through fetchEditableItem.
    val finishedEditingItem = MutableLiveData<Boolean>()

    // Passed to all three network subscribers; it is built from updatedItem and logs each error it
    // handles.
    private val actionErrorPolicy: TormeRoNetworkErrorPolicy =
            updatedItem.createLiveDataErrorPolicy { error: Throwable ->
                ItemActionsLoggingHelper.logOUExceptionError(this.javaClass, error)
            }

    // Computed once at construction from the gate's variant; only fetchEditableItem sends it, as
    // the second argument of getPrivateItemInfo.
    private val promoData: String =
            PromoExperimentHeaderData(null, gateHelper.sellFasterSimplificationVariant()).toHeader()

    fun archiveItem() {
        if (validateActionOrHandleError()) {
            // Posting LOADING before subscribing makes canTakeNewAction return false, so further
            // clicks are ignored until a result or error replaces this value.
            updatedItem.value = DataStatusWrapper(DataState.LOADING, ItemAction(ItemActionType.ARCHIVING_ITEM))

            // The -1 fallback only satisfies the nullable type; the check above has just required
            // a selected item.
            archiveService.archiveItem(currentlySelectedItem?.id ?: -1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ArchiveSubscriber())
        }
    }

    fun markItemAsSold() {
        if (validateActionOrHandleError()) {
            updatedItem.value = DataStatusWrapper(DataState.LOADING, ItemAction(ItemActionType.MARKING_ITEM_SOLD))

            itemService.markItemSold(currentlySelectedItem?.id ?: -1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MarkSoldSubscriber())
        }
    }

    fun fetchEditableItem() {
        if (validateActionOrHandleError()) {
            updatedItem.value = DataStatusWrapper(DataState.LOADING, ItemAction(ItemActionType.FETCHING_EDITABLE_ITEM))

            // Same flow as archiveItem; promoData is attached, and FetchEditableSubscriber handles
            // the result.
            itemViewService.getPrivateItemInfo(currentlySelectedItem?.id ?: -1, this.promoData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FetchEditableSubscriber())
        }
    }

    // Adds the selected item only when ItemCache has no entry for its id, so an existing cached
    // entry is left in place. Does nothing when no item is selected.
    fun ensureCurrentItemIsCached() {
        currentlySelectedItem?.let {
            if (!itemCache.isItemInCache(it.id)) {
                itemCache.addItemToCache(it)
            }
        }
    }

    // Ignores the response body. On success it updates the stored user flags, then posts READY
    // with no item.
    private inner class ArchiveSubscriber : TormeRoNetworkSubscriber<ArchiveResponse>(actionErrorPolicy) {
        override fun onSuccess(archiveResponse: ArchiveResponse?) {
            val currentUserData = currentUserRepository.getCurrentUserData()

            if (!currentUserData.itemsArchived) {
                currentUserData.itemsArchived = true
            }

            // While this gate is on, every successful archive resets viewedArchiveHelp to false.
            if (gateHelper.areArchivedTooltipChangesEnabled()) {
                currentUserData.viewedArchiveHelp = false
            }

            // The changed flags are persisted before READY is reported.
            currentUserRepository.updateCurrentUserData(currentUserData)

            updatedItem.setValue(DataStatusWrapper(DataState.READY, ItemAction(ItemActionType.ARCHIVING_ITEM)))
        }
    }

    private inner class MarkSoldSubscriber : TormeRoNetworkSubscriber<ItemResponse>(actionErrorPolicy) {
        override fun onSuccess(response: ItemResponse?) {
            // The returned item is added to ItemCache and also sent with READY for the view
            // model's follow-up.
            response?.item?.let { item ->
                itemCache.addItemToCache(item)

                updatedItem.setValue(DataStatusWrapper(DataState.READY,
                        ItemAction(ItemActionType.MARKING_ITEM_SOLD, item)))
            } ?: run {
                // We have a serious issue here if the item is null so we go to error
                ItemActionsLoggingHelper.logNullItemReceived(javaClass,
                        "Null item received from mark sold endpoint.")

                // oldStatus keeps the value current at this point, normally the LOADING wrapper
                // posted by markItemAsSold.
                updatedItem.setValue(DataStatusWrapper(DataState.INVALID_STATE_ERROR, oldStatus = updatedItem.getValue()))
            }
        }

    }

    private inner class FetchEditableSubscriber : TormeRoNetworkSubscriber<ItemResponse>(actionErrorPolicy) {
        override fun onSuccess(itemResponse: ItemResponse?) {
            itemResponse?.item?.let { item ->
                if (editDoneSubscription == null) {
                    // Set up our subscription to know when the user is done editing the item.
                    editDoneSubscription = EventsRxBus.getInstance().toObserverable()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(EditDoneSubscriber())
                }

                updatedItem.setValue(DataStatusWrapper(DataState.READY,
                        ItemAction(ItemActionType.FETCHING_EDITABLE_ITEM, item)))
            } ?: run {
                // We have a serious issue here if the item is null so we go to error
                ItemActionsLoggingHelper.logNullItemReceived(javaClass,
                        "Null item received from fetching editable item endpoint.")

                updatedItem.setValue(DataStatusWrapper(DataState.INVALID_STATE_ERROR, oldStatus = updatedItem.getValue()))
            }
        }
    }

    // Receives every bus event but reacts only to EditDoneEvent; errors and completion are
    // ignored, so a failing bus ends the listening without any state change.
    private inner class EditDoneSubscriber : Subscriber<Any>() {

        override fun onCompleted() {}

        override fun onError(e: Throwable?) {}

        override fun onNext(event: Any?) {
            event?.let {
                if (it is EditDoneEvent) {
                    finishedEditingItem.setValue(true)
                    // Stops listening after the first EditDoneEvent and clears the field.
                    editDoneSubscription?.unsubscribe()
                    editDoneSubscription = null
                }
            }
        }
    }

    // Returns true only when an item is selected and no action is loading. With no item it logs,
    // posts INVALID_STATE_ERROR carrying the previous ItemAction data, and returns false. While
    // another action is loading it returns false without posting anything.
    private fun validateActionOrHandleError(): Boolean {
        currentlySelectedItem?.let {
            return canTakeNewAction()
        } ?: run {
            // We have a serious issue here if we're trying to perform an item action
            // with a null item so we go directly to error.
            ItemActionsLoggingHelper.logNullItemReceived(javaClass,
                    "Item action (ItemActionType ${updatedItem?.value?.data?.actionType}) called with a null currentlySelectedItem.")

            updatedItem?.value = DataStatusWrapper(DataState.INVALID_STATE_ERROR, updatedItem?.value?.data)

            return false
        }
    }

    // Elvis binds tighter than &&, so this reads (not loading, or true when there is no value yet)
    // && item selected. Example: with an item set and a READY value it is true; during LOADING it
    // is false.
    fun canTakeNewAction() =
            updatedItem?.value?.statusSnapshot?.isLoading?.not() ?: true && currentlySelectedItem != null


    // Called from ItemActionsViewModel.onCleared to stop the edit-done listener.
    fun unsubscribe() = editDoneSubscription?.unsubscribe()

    // Pairs an action type with the item the action produced; item is set only on mark-sold and
    // fetch-editable success.
    class ItemAction(@param:ItemActionType val actionType: Int, val item: Item? = null)

    // Lint restricts Int values marked with this annotation to the four constants below.
    @IntDef(value = [ItemActionType.FETCHING_EDITABLE_ITEM, ItemActionType.MARKING_ITEM_SOLD, ItemActionType.ARCHIVING_ITEM, ItemActionType.NONE])
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ItemActionType {
        companion object {
            const val FETCHING_EDITABLE_ITEM = 3
            const val MARKING_ITEM_SOLD = 2
            const val ARCHIVING_ITEM = 1
            const val NONE = 0
        }
    }
}
