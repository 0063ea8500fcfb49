/*
 * Turns item-action clicks into analytics events, confirmation dialogs, model calls and navigation
 * requests. It also turns the model's results into UI state. Clicks pass through
 * startActionIfValid, which drops them while the model is busy. Navigation is sent as blocks on
 * activityChangeListener for an ItemActionsListener to run. The model's updatedItem reaches
 * actionState through stateObserver, which adds loading text, retry actions and error messages,
 * and runs the follow-up for a READY action. Injected fields must be set before initialize, and
 * the create methods build menu entries.
 */
package com.tormero.android.itemactions

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import android.net.Uri
import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.binding.boundobjects.BasicError
import com.tormero.android.binding.boundobjects.ConfigurableAction
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.DialogInfo
import com.tormero.android.binding.boundobjects.ErrorResponseWrapper
import com.tormero.android.binding.boundobjects.LoadingInfo
import com.tormero.android.binding.extensions.hasPaymentReceipt
import com.tormero.android.binding.extensions.hasRateTheBuyerAction
import com.tormero.android.binding.extensions.isSold
import com.tormero.android.dto.Item
import com.tormero.android.dto.ItemPost
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData
import com.tormero.android.item.data.ItemState
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper
import com.tormero.android.providers.UserUtilProvider
import com.tormero.android.utils.EventCoordinator
import com.tormero.android.utils.ResourceProvider
import com.tormero.android.utils.livedata.LiveMessageEvent
import javax.inject.Inject

/**
 * Action types: 1 archive, 2 mark as sold, 3 fetch editable item.
 * Data states: 0 initial, 2 ready, 3 network failure, 8 action required.
 */
open class ItemActionsViewModel : ViewModel() {
    @Inject internal lateinit var eventRouter: EventRouter
    @Inject internal lateinit var itemActionsModel: ItemActionsModel
    @Inject internal lateinit var userUtilProvider: UserUtilProvider
    @Inject internal lateinit var resourceProvider: ResourceProvider
    @Inject internal lateinit var globalPromoHelper: ItemPromoGlobalHelper

    /**
     * Snapshot exposed to observers; model states arrive through stateObserver, while the
     * confirmation dialogs are set directly by the click handlers.
     */
    val actionState = MediatorLiveData<DataStatusSnapshot?>()
    /**
     * String resource id posted when mark-sold succeeds with no follow-up screen.
     */
    val actionFinishedText = MutableLiveData<Int>()
    /**
     * Carries blocks of ItemActionsListener calls, which is how this view model requests screens
     * and analytics without holding an activity.
     */
    val activityChangeListener = LiveMessageEvent<ItemActionsListener>()

    private val stateObserver: Observer<DataStatusWrapper<ItemActionsModel.ItemAction>> =
            object : Observer<DataStatusWrapper<ItemActionsModel.ItemAction>> {
                override fun onChanged(wrapper: DataStatusWrapper<ItemActionsModel.ItemAction>) {
                    // Loading and error snapshots are edited in place, with a message or a retry
                    // action, before the post at the end of this method.
                    if (wrapper.statusSnapshot.isLoading) {
                        updateSnapshotLoadingMessage(wrapper.data, wrapper.statusSnapshot)
                    } else if (wrapper.statusSnapshot.isError) {
                        updateSnapshotWithError(wrapper.data, wrapper.statusSnapshot)
                    } else if (wrapper.statusSnapshot.dataState == DataState.READY) {
                        // READY is posted before the follow-up runs, so any state the follow-up
                        // sets comes after it instead of being replaced by it.
                        actionState.value = wrapper.statusSnapshot
                        when (wrapper.data?.actionType) {
                            ItemActionsModel.ItemActionType.FETCHING_EDITABLE_ITEM -> onFetchEditableItemSuccess(wrapper.data.item)
                            ItemActionsModel.ItemActionType.MARKING_ITEM_SOLD -> onMarkAsSoldSuccess(wrapper.data.item)
                            ItemActionsModel.ItemActionType.ARCHIVING_ITEM -> onArchiveSuccess()
                            else -> {}
                        }
                    }

                    // the ready state has already been posted above
                    if (wrapper.statusSnapshot.dataState != DataState.READY) {
                        actionState.setValue(wrapper.statusSnapshot)
                    }
                }
            }

    /**
     * Must run after injection and before any action. It sets the NONE starting state, then
     * forwards model updates through stateObserver while actionState has active observers.
     */
    fun initialize() {
        actionState.setValue(DataStatusSnapshot(DataState.NONE))
        actionState.addSource(itemActionsModel.updatedItem, stateObserver)
    }

    fun setCurrentItem(item: Item) {
        itemActionsModel.currentlySelectedItem = item
    }

    /**
     * The builder carries no screen name; ItemActionsDisplayer.logEvent adds it before routing the
     * event.
     */
    protected open fun logEvent(elementName: String, elementType: ElementType = ElementType.Button,
                                actionType: ActionType = ActionType.Click) {
        val builder = ClientUIEventData.Builder()
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType)
        activityChangeListener.sendEvent { logEvent(builder) }
    }

    /**
     * Chooses the follow-up from the selected item, not the returned one. Example: a non-promo
     * item with discussionCount 3 opens the rating screen. One with 0 discussions, or no item at
     * all, just posts offer_updated_success.
     */
    protected open fun onMarkAsSoldSuccess(updatedItem: Item?) {
        EventCoordinator.setMyOffersSellingStale()
        val currentItem = currentItem()

        if (currentItem != null
            && ItemPromoGlobalHelper.isInventoryPromoItem(currentItem)) {
            // launch congratulations activity
            activityChangeListener.sendEvent {
                launchPromotedItemSoldCongratulationsActivity(currentItem, null)
            }
        } else if ((currentItem?.discussionCount ?: 0) > 0) {
            // A null elementType skips the RateBuyer log. The gate still passes, because the
            // model's value is READY by now.
            onRateTheBuyerClicked(null)
        } else {
            actionFinishedText.setValue(R.string.offer_updated_success)
        }
    }

    protected open fun onFetchEditableItemSuccess(fetchedItem: Item?) {
        // The model only posts READY for this action with a non-null item; a null response becomes
        // INVALID_STATE_ERROR instead.
        val itemPost = ItemPost(fetchedItem)
        activityChangeListener.sendEvent { gotoEditItem(itemPost) }
    }

    protected open fun onArchiveSuccess() {
        EventCoordinator.setMyOffersSellingStale()
    }

    /**
     * Click handling methods that check if the viewmodel can take a new action or that log and
     * send the appropriate listener events.
     */
    fun onSellFasterClicked(elementType: ElementType? = ElementType.Button) {
        startActionIfValid("Promote", elementType) {
            activityChangeListener.sendEvent {
                launchItemPromoteActivity(currentItem())
            }
        }
    }

    fun onRateTheBuyerClicked(elementType: ElementType? = ElementType.Button) {
        startActionIfValid("RateBuyer", elementType) {
            activityChangeListener.sendEvent { gotoRatingScreen(
                    currentItemId(), 0, false, "transaction") }
        }
    }

    fun onViewReceiptClicked(elementType: ElementType? = ElementType.Button) {
        startActionIfValid("ViewReceipt", elementType) {
            activityChangeListener.sendEvent { goToPaymentReceipt(currentItemId()) }
        }
    }

    fun onViewItemDetailClicked(elementType: ElementType? = ElementType.Button) {
        startActionIfValid("ViewDetails", elementType) {
            // Only the id travels to the detail screen, so the selected item is put into ItemCache
            // first if it is not there already.
            itemActionsModel.ensureCurrentItemIsCached()
            activityChangeListener.sendEvent { gotoItemDetail(currentItemId()) }
        }
    }

    open fun onShareItemClicked(elementType: ElementType? = ElementType.Button) {
        val item = currentItem()

        // Without a full URL nothing happens, not even the Share log.
        if (item != null && !item.fullUrl.isNullOrEmpty()) {
            startActionIfValid("Share", elementType) {
                activityChangeListener.sendEvent {
                    shareItem(item.id,
                            item.price ?: "",
                            item.title ?: "",
                            item.owner?.featureAttributes?.isSubPrimeDealer ?: false,
                            Uri.parse(item.fullUrl))
                }
            }
        }
    }

    fun onViewChatDiscussionsClicked(discussionId: Long, elementType: ElementType? = ElementType.Button) {
        startActionIfValid("ViewMessages", elementType) {
            activityChangeListener.sendEvent { openChatActivity(discussionId) }
        }
    }

    fun onSellAnotherItemLikeThisClicked(elementType: ElementType? = ElementType.Button) {
        startActionIfValid("SellAnother", elementType) {
            activityChangeListener.sendEvent {
                goToPostToSellAnother(currentItem())
            }
        }
    }

    fun onEditItemClicked(elementType: ElementType? = ElementType.Button) {
        startActionIfValid("Edit", elementType) {
            // Navigation happens later, in onFetchEditableItemSuccess, once the model posts READY.
            itemActionsModel.fetchEditableItem()
        }
    }

    fun onArchiveClicked(elementType: ElementType? = ElementType.Button) {
        startActionIfValid("Archive", elementType) {
            val item = currentItem()
            // A confirmation dialog appears only for the user's own LISTED item; any other item is
            // archived at once. The dialog's positive action logs ConfirmArchive and then
            // archives.
            if (userUtilProvider.isMyItem(item) && item != null && item.state == ItemState.LISTED) {
                val dialogTitle = resourceProvider.getString(
                        R.string.archive_item_confirmation_title, item.title)
                val dialogBody = resourceProvider.getString(
                        R.string.archive_item_confirmation_body)
                val positiveButton = ConfigurableAction(
                        R.string.archive_item_confirmation_positive_button) {
                    logEvent("ConfirmArchive", ElementType.Button)
                    itemActionsModel.archiveItem()
                }
                val negativeButton = ConfigurableAction(
                        R.string.archive_item_confirmation_negative_button)
                val dialogInfo = DialogInfo(dialogTitle, dialogBody, true, true, positiveButton, negativeButton)
                actionState.setValue(DataStatusSnapshot(DataState.DIALOG_STATE, dialogInfo))
            } else {
                itemActionsModel.archiveItem()
            }
        }
    }

    fun onMarkAsSoldClicked(elementType: ElementType? = ElementType.Button) {
        startActionIfValid("MarkSold", elementType) {
            val dialogTitle = resourceProvider.getString(R.string.mark_as_sold_confirmation_title)
            val dialogBody = resourceProvider.getString(R.string.mark_as_sold_confirmation_message)
            // Mark-sold always asks first. The request starts only from this confirm action, and
            // markItemAsSold checks again that no action is loading.
            val goToSellerFlow = ConfigurableAction(R.string.mark_as_sold_confirmation) {
                logEvent("ConfirmMarkSold", ElementType.Button)
                itemActionsModel.markItemAsSold()
            }
            val cancel = ConfigurableAction(R.string.cancel)
            val dialogInfo = DialogInfo(dialogTitle, dialogBody, true, false, goToSellerFlow, cancel)
            actionState.setValue(DataStatusSnapshot(DataState.DIALOG_STATE, dialogInfo))
        }
    }

    /**
     * Action creation methods; each returns null where the action does not apply to the
     * current item.
     */
    fun createArchiveAction(elementType: ElementType = ElementType.Button) : ConfigurableAction? {
        // Hidden only for the user's own UNLISTED item; every other case, including items the user
        // does not own, gets an archive entry.
        return if (userUtilProvider.isMyItem(currentItem()) && currentItem()?.state == ItemState.UNLISTED) {
            null
        } else ConfigurableAction(R.string.archive) { onArchiveClicked(elementType) }
    }

    fun createMarkAsSoldAction(elementType: ElementType = ElementType.Button) : ConfigurableAction? {
        // Mark-sold and edit entries both disappear once isSold reports the item as sold.
        return if (currentItem().isSold()) { // item sold
            null
        } else ConfigurableAction(R.string.mark_sold) { onMarkAsSoldClicked(elementType) }
    }

    fun createEditItemAction(elementType: ElementType = ElementType.Button) : ConfigurableAction? {
        return if (currentItem().isSold()) {
            null
        } else ConfigurableAction(R.string.edit) { onEditItemClicked(elementType) }
    }

    fun createViewReceiptAction(elementType: ElementType = ElementType.Button) : ConfigurableAction? {
        if (currentItem().hasPaymentReceipt()) {
            return ConfigurableAction(R.string.view_receipt_action) { onViewReceiptClicked(elementType) }
        }

        return null
    }

    fun createSellFasterAction(elementType: ElementType = ElementType.Button) : ConfigurableAction? {
        return if (globalPromoHelper.isAtLeastOnePromotionAvailable(currentItem()))
            ConfigurableAction(R.string.sell_faster) { onSellFasterClicked(elementType) }
        else
            null
    }

    fun createRateBuyerAction(elementType: ElementType = ElementType.Button) : ConfigurableAction? {
        return if (currentItem().hasRateTheBuyerAction()) ConfigurableAction(R.string.rate_the_buyer) {
            onRateTheBuyerClicked(elementType)
        } else null
    }

    /**
     * Always offered, even though onShareItemClicked does nothing for an item without a full URL.
     */
    fun createShareAction(elementType: ElementType = ElementType.Button) : ConfigurableAction {
        return ConfigurableAction(R.string.share) { onShareItemClicked(elementType) }
    }

    fun createSellAnotherAction(elementType: ElementType = ElementType.Button) : ConfigurableAction? {
        // Always returns an action despite the nullable return type, as does
        // createViewChatMessagesAction.
        return ConfigurableAction(R.string.sell_another_menu_item) {
            onSellAnotherItemLikeThisClicked(elementType)
        }
    }

    fun createViewChatMessagesAction(discussionId: Long,
                                     elementType: ElementType = ElementType.Button
    ) : ConfigurableAction? {
        return ConfigurableAction(R.string.my_offer_messages_menu) {
            onViewChatDiscussionsClicked(discussionId, elementType)
        }
    }

    fun createViewItemDetailAction(elementType: ElementType = ElementType.Button
    ) : ConfigurableAction {
        return ConfigurableAction(R.string.view) { onViewItemDetailClicked(elementType) }
    }

    /**
     * Helper methods for retrieving the item and itemID held by this view model
     */
    protected fun currentItemId() : Long {
        val activeItem = currentItem()
        // 0 stands for no selected item, and navigation calls receive it unchanged.
        return activeItem?.id ?: 0
    }

    protected fun currentItem() : Item? {
        return itemActionsModel.currentlySelectedItem
    }

    override fun onCleared() {
        // The edit-done listener is on a shared bus, so it must be stopped here or it outlives
        // this view model.
        itemActionsModel.unsubscribe()
        super.onCleared()
    }

    /**
     * Central gate for clicks: while the model is loading, nothing is logged or run. A null
     * elementType runs the action without an analytics event.
     */
    private fun startActionIfValid(eventName: String, elementType: ElementType?,
                                   action: () -> Unit) {
        if (itemActionsModel.canTakeNewAction()) {
            elementType?.let { logEvent(eventName, it) }
            action.invoke()
        }
    }

    private fun updateSnapshotLoadingMessage(action: ItemActionsModel.ItemAction?,
                                             snapshot: DataStatusSnapshot) {
        // The snapshot is mutated in place, and stateObserver posts it afterwards. Example:
        // archiving an item titled Bike formats archiving_item with Bike. A null or NONE type
        // falls back to please_wait.
        val message: String =
                when (action?.actionType) {
                    ItemActionsModel.ItemActionType.FETCHING_EDITABLE_ITEM ->
                        resourceProvider.getString(
                        R.string.edit_flow_progress_dialog_string)
                    ItemActionsModel.ItemActionType.ARCHIVING_ITEM -> {
                        val activeItem = currentItem()
                        resourceProvider.getString(R.string.archiving_item, activeItem?.title)
                    }
                    ItemActionsModel.ItemActionType.MARKING_ITEM_SOLD ->
                        resourceProvider.getString(R.string.marking_item_as_sold)
                    else -> resourceProvider.getString(R.string.please_wait)
                }
        snapshot.stateInfo = LoadingInfo(null, message)
    }

    /**
     * Attempts to set a retry action within the error and, for network failures, a network
     * error message.
     */
    private fun updateSnapshotWithError(action: ItemActionsModel.ItemAction?, snapshot: DataStatusSnapshot) {
        // Only these two error shapes are touched; any other stateInfo is posted unchanged. A
        // fetch-editable network error gets a retry but keeps its original message, because
        // getNetworkErrorMessage has none for that type.
        val stateInfo = snapshot.stateInfo
        if (stateInfo is ErrorResponseWrapper) {
            stateInfo.retryAction = getRetryAction(action?.actionType)
        } else if (stateInfo is BasicError) {
            stateInfo.retryAction = getRetryAction(action?.actionType)

            if (snapshot.dataState == DataState.NETWORK_ERROR) {
                getNetworkErrorMessage(action?.actionType)?.let {
                    stateInfo.errorMessage = it
                }
            }
        }
    }

    /**
     * Returns a retry action for the given action type, or null if there is none.
     */
    private fun getRetryAction(@ItemActionsModel.ItemActionType action: Int?) : (() -> Unit)? {
        // Retries call the model directly, so they skip click logging but still pass the model's
        // own validation; NONE or null gives no retry.
        return when (action) {
            ItemActionsModel.ItemActionType.FETCHING_EDITABLE_ITEM -> { { itemActionsModel.fetchEditableItem() } }
            ItemActionsModel.ItemActionType.ARCHIVING_ITEM -> { { itemActionsModel.archiveItem() } }
            ItemActionsModel.ItemActionType.MARKING_ITEM_SOLD -> { { itemActionsModel.markItemAsSold() } }
            else -> null
        }
    }

    /**
     * Returns a specific error message according to the action type, or null if none is
     * specified.
     */
    private fun getNetworkErrorMessage(@ItemActionsModel.ItemActionType action: Int?) : Int? {
        // Only archive and mark-sold have network-specific texts.
        return when (action) {
            ItemActionsModel.ItemActionType.ARCHIVING_ITEM -> { R.string.archive_network_error }
            ItemActionsModel.ItemActionType.MARKING_ITEM_SOLD -> { R.string.mark_sold_network_error }
            else -> null
        }
    }
}
