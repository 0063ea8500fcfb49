/*
 * Backs the item dashboard screen by turning one item LiveData from the injected model into screen
 * state: title, image, a price-and-view-count line, an error snapshot, and the primary, secondary
 * and overflow actions. Three consumers read `model.itemLiveData`: a mediator that formats the
 * price line, a mapped `itemState` that adds retry and finish behaviour to errors, and
 * `itemObserver`, which reloads on an empty state or binds a ready item.
 * `initializeDaggerComponents` must run before other members touch `model` or `itemState`, since
 * it injects the model and assigns the lateinit state. Reloads come from a stale `onStart`, some
 * activity results, finished edits and mark-as-sold success.
 */
package com.tormero.android.dashboard.item

import android.app.Activity
import androidx.arch.core.util.Function
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.binding.boundobjects.BasicError
import com.tormero.android.binding.boundobjects.ConfigurableAction
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.ErrorResponseWrapper
import com.tormero.android.binding.extensions.hasPaymentReceipt
import com.tormero.android.binding.extensions.hasRateTheBuyerAction
import com.tormero.android.binding.extensions.ifTrue
import com.tormero.android.binding.extensions.isSold
import com.tormero.android.dashboard.dagger.ItemDashboardComponent
import com.tormero.android.dto.Item
import com.tormero.android.eventsV2.data.event.business.api.ItemAndCategoryAPIEventData
import com.tormero.android.eventsV2.data.event.ui.ItemDashboardUIEventData
import com.tormero.android.itemactions.ItemActionsViewModel
import com.tormero.android.utils.BundleWrapper
import com.tormero.android.utils.CountUtil
import com.tormero.android.utils.EventCoordinator
import com.tormero.android.utils.PriceFormatterUtil
import javax.inject.Inject

class ItemInfoViewModel : ItemActionsViewModel() {
    val itemTitle = MutableLiveData<String>()
    val itemImage = MutableLiveData<String>()
    val screenFinished = MutableLiveData<Boolean>()
    /**
     * Has no value until `initializeDaggerComponents` adds the item source, and it only pulls from
     * that source while it is itself observed.
     */
    val itemPriceAndViewCount = MediatorLiveData<String>()
    lateinit var itemState: LiveData<DataStatusSnapshot>

    @Inject
    internal lateinit var model: ItemDashboardLiveDataModel

    val primaryActionButton: MutableLiveData<ConfigurableAction> =
        MutableLiveData()
    val secondaryActionButton: MutableLiveData<ConfigurableAction> =
        MutableLiveData()
    val overflowMenuActions = MutableLiveData<List<ConfigurableAction?>?>()

    /**
     * Tags each UI event with the current item id and hands it to `activityChangeListener` to log.
     */
    override fun logEvent(elementName: String, elementType: ElementType, actionType: ActionType) {
        val eventData = ItemDashboardUIEventData.Builder()
                .setItemid(currentItemId())
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType)
        activityChangeListener.sendEvent { logEvent(eventData) }
    }

    /**
     * Returns null if the model has not emitted yet or the latest wrapper has no data.
     */
    fun item(): Item? {
        val wrapper = model.itemLiveData.value as DataStatusWrapper<Item>?
        return wrapper?.data
    }

    private val itemPriceAndViewCountObserver: Observer<DataStatusWrapper<Item>> = object : Observer<DataStatusWrapper<Item>> {
        override fun onChanged(wrapper: DataStatusWrapper<Item>) {
            // An item without a price leaves the previous text in place, so nothing blanks the
            // line while a wrapper lacks data.
            if (wrapper.data != null && wrapper.data.price != null) {
                val priceAndViewCountFormat = PriceFormatterUtil.priceForDisplay(wrapper.data.price)
                val viewCount = wrapper.data.viewCountOverall
                val formattedViewCount = if (viewCount > 0) CountUtil(resourceProvider)
                        .getViewCountString(viewCount) else ""
                // With viewCount 0 only the formatted price is shown; with viewCount 5 the price
                // and the `CountUtil` count string are joined through `price_and_view_count`.
                itemPriceAndViewCount.value =
                        if (viewCount > 0) resourceProvider.getString(
                                R.string.price_and_view_count, priceAndViewCountFormat, formattedViewCount) else priceAndViewCountFormat
            }
        }
    }

    fun initializeDaggerComponents(component: ItemDashboardComponent, lifecycleOwner: LifecycleOwner) {
        component.inject(this)
        super.initialize()
        // Any finished edit reloads the item, whatever the reported success flag.
        itemActionsModel.finishedEditingItem.observe(lifecycleOwner, Observer { updatedSuccessfully: Boolean -> model.refreshItem() })
        itemPriceAndViewCount.addSource(model.itemLiveData, itemPriceAndViewCountObserver)
        // The mapping changes the incoming snapshot's state info in place and returns that same
        // snapshot, so every error shown from here closes the screen after its dialog.
        itemState = Transformations.map(model.itemLiveData, object : Function<DataStatusWrapper<Item>, DataStatusSnapshot> {
            override fun apply(input: DataStatusWrapper<Item>): DataStatusSnapshot {
                val stateInfo = input.statusSnapshot.stateInfo
                // A `BasicError` gets a retry that reloads the item; an `ErrorResponseWrapper`
                // only gets the finish flag and is given no retry here.
                if (stateInfo is BasicError) {
                    stateInfo.finishAfterErrorDialog = true
                    stateInfo.retryAction = {
                        model.refreshItem()
                    }
                } else if (stateInfo is ErrorResponseWrapper) {
                    stateInfo.finishAfterErrorDialog = true
                } else {
                    // any other state info is replaced with a retryable error that finishes the screen
                    input.statusSnapshot.stateInfo = BasicError(retryAction = {
                        model.refreshItem()
                    }, finishAfterErrorDialog = true)
                }
                return input.statusSnapshot
            }
        })
        // Registered last, so the mediator and the mapped state are already wired to the same
        // source before item binding starts.
        model.itemLiveData.observe(lifecycleOwner, itemObserver)
    }

    fun onStart() {
        // Reloads only when `EventCoordinator` flags the dashboard as stale, so a plain return to
        // the screen keeps the current data.
        if (EventCoordinator.isItemDashBoardStale()) {
            model.refreshItem()
        }
    }

    fun onSaveInstanceState(outState: BundleWrapper) {
        // Stores the whole model under this key, so whatever reads it back must use the same
        // string.
        outState.put("ItemDashboardModel::ItemModel", model)
    }

    private val itemObserver = object : Observer<DataStatusWrapper<Item>> {
        override fun onChanged(wrapper: DataStatusWrapper<Item>) {
            // data state 0 triggers a refresh, data state 2 binds the loaded item
            when(wrapper.statusSnapshot.dataState) {
                // An empty state starts a load; any other state, such as loading, is ignored here.
                DataState.NONE -> model.refreshItem()
                DataState.READY -> {
                    onItemLoaded(wrapper.data)
                }
            }
        }
    }

    /**
     * Seeds empty actions and an empty overflow list, so observers have non-null values before the
     * first item arrives.
     */
    init {
        overflowMenuActions.value = ArrayList()
        primaryActionButton.value = ConfigurableAction(R.string.empty)
        secondaryActionButton.value = ConfigurableAction(R.string.empty)
    }
    fun onActivityResult(requestCode: Int, resultCode: Int): Boolean {
        // Returning false tells the caller this request code was not handled here.
        return when (requestCode) {
            // request 12 only refreshes and reports handled on RESULT_OK
            12 -> {
                (resultCode == Activity.RESULT_OK).ifTrue {
                    model.refreshItem()
                }
            }
            // This request code reloads whatever the result code is and always reports the result
            // as handled.
            545 -> {
                model.refreshItem()
                true
            }
            else -> false
        }
    }

    fun logOverflowMenuEvent() {
        logEvent("Overflow")
    }

    private fun onItemLoaded(item: Item?) {
        // Switches the current item only when the id differs, so a refresh of the same item does
        // not reset it.
        if (item != null && currentItemId() != item.id) {
            super.setCurrentItem(item)
        }
        item?.title?.let {
            itemTitle.value = it
        }
        item?.photos?.firstOrNull()?.images?.list?.uri.let {
            it?.toString()?.let {itemImage.value = it}
        }
        // A deeplink action runs once and is then cleared, so later reloads such as the one after
        // mark-as-sold do not repeat it; with a null item it stays pending.
        when (model.deeplinkAction) {
            "markAsSold" -> item?.let {
                onMarkAsSoldClicked()
                model.deeplinkAction = null
            }
            "archive" -> item?.let {
                onArchiveClicked()
                model.deeplinkAction = null
            }
        }
        // The checks run in order, so an item that can rate its buyer shows that action even if it
        // also has a receipt.
        if (item.hasRateTheBuyerAction()) {
            primaryActionButton.value = createRateBuyerAction()
            secondaryActionButton.value = null
            overflowMenuActions.value = createOverflowActionsList()
        } else if (item.hasPaymentReceipt()) {
            primaryActionButton.value = createViewReceiptAction()
            secondaryActionButton.value = null
            // The receipt is already the primary button, so the overflow leaves it out, giving
            // just sell-another and archive.
            overflowMenuActions.value = createOverflowActionsList(hasReceipt = false)
        } else if (item.isSold()) {
            primaryActionButton.value = createSellAnotherAction()
            secondaryActionButton.value = createArchiveAction()
            // Sold items get no overflow menu at all, rather than an empty list.
            overflowMenuActions.value = null
        } else {
            primaryActionButton.value = createMarkAsSoldAction()
            secondaryActionButton.value = createEditItemAction()
            overflowMenuActions.value = createOverflowActionsList(hasShare = true)
        }
    }

    /**
     * Null entries are dropped, so the defaults give receipt, sell-another and archive, and
     * `hasShare = true` gives those four actions with share second.
     */
    private fun createOverflowActionsList(
            hasReceipt: Boolean = true, hasShare: Boolean = false): List<ConfigurableAction?> = listOf(
            if (hasReceipt) createViewReceiptAction(elementType = ElementType.Option) else null,
            if (hasShare) createShareAction(elementType = ElementType.Option) else null,
            createSellAnotherAction(elementType = ElementType.Option),
            createArchiveAction(elementType = ElementType.Option)
    ).filterNotNull()

    override fun onArchiveSuccess() {
        super.onArchiveSuccess()
        // Archiving closes the dashboard once the base handling has run.
        screenFinished.value = true
    }

    /**
     * After the base handling, the item is reloaded and a success event is sent, with -1 for the
     * item or category id when either is missing.
     */
    override fun onMarkAsSoldSuccess(updatedItem: Item?) {
        super.onMarkAsSoldSuccess(updatedItem)
        model.refreshItem()
        val event = ItemAndCategoryAPIEventData.Builder()
                .setItemId(updatedItem?.id ?: -1L)
                .setCategoryId(if (updatedItem?.category != null) updatedItem.category.id else -1)
                .apply { setAPIResult("success") }
                .build("Api_Mark_Sold_Event")
        eventRouter.onEvent(event)
    }
}
