/*
 * Turns the model's paged list of items the user is buying into rows for the buying tab of my
 * offers, and sends one-shot UI requests to a listener. init injects dependencies and then
 * observes the model's items. Each emission goes through itemsObserver: an untouched list triggers
 * a first-page load, a loading state is passed on, and any other state is rebuilt by
 * updateItemList into items, with itemStatus mirroring the snapshot. Menus, sharing, archive
 * results, logging and search launches reach the view through uiActionListener. The selected item
 * lives in the inherited itemActionsModel, which the menu and archive paths read and the archive
 * path clears.
 */
package com.tormero.android.myoffers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.adapters.bindabledata.EmptyWithActionBindableData
import com.tormero.android.binding.boundobjects.BasicError
import com.tormero.android.binding.boundobjects.ConfigurableAction
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.ErrorResponseWrapper
import com.tormero.android.dto.Item
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData
import com.tormero.android.eventsV2.data.event.ui.MyOffersUIEventData
import com.tormero.android.itemactions.ItemActionsViewModel
import com.tormero.android.myoffers.bindabledata.MyOffersBuyingBindableData
import com.tormero.android.myoffers.dagger.MyOffersComponent
import com.tormero.android.myoffers.models.MyOffersBuyingModel
import com.tormero.android.payments.utils.PaymentHelper
import com.tormero.android.utils.EventCoordinator
import com.tormero.android.utils.GridBackgroundHelper
import com.tormero.android.utils.ImageUtil
import com.tormero.android.utils.livedata.LiveMessageEvent

import javax.inject.Inject

class MyOffersBuyingViewModel: ItemActionsViewModel() {

    @Inject
    internal lateinit var model: MyOffersBuyingModel
    @Inject
    internal lateinit var imageUtil: ImageUtil
    @Inject
    internal lateinit var paymentHelper: PaymentHelper

    val uiActionListener = LiveMessageEvent<MyOffersUIActionListener>()
    val items: MutableLiveData<List<BindableData>> = MutableLiveData()
    val itemStatus: MediatorLiveData<DataStatusSnapshot> = MediatorLiveData()

    /**
     * Injection must come before initialize and the observe call, because model and the other
     * lateinit fields would otherwise throw when first read.
     */
    fun init(component: MyOffersComponent,
             lifecycleOwner: LifecycleOwner) {
        component.inject(this)
        initialize()
        model.items.observe(lifecycleOwner, itemsObserver)
    }

    override fun logEvent(
        elementName: String,
        elementType: ElementType,
        actionType: ActionType
    ) {
        // Builds the event from the element name, element type and action type passed in.
        val data: ClientUIEventData.Builder =
            MyOffersUIEventData.Builder()
                .setElementName(elementName)
                .setElementType(elementType)
                .setActionType(actionType)

        // The lambda runs against the receiving listener, which is asked to log the built event
        // data.
        uiActionListener.sendEvent { this.logEvent(data) }
    }

    fun getTitleForSelectedItem(): String? {
        return itemActionsModel.currentlySelectedItem?.title
    }

    /**
     * Gives null when nothing is selected. Otherwise up to four options are built, and
     * filterNotNull drops any the create calls return as null, so the list can hold fewer than
     * four entries.
     */
    fun getConfigurableActionsForSelectedItem(): List<ConfigurableAction>? {
        val item = itemActionsModel.currentlySelectedItem
        item?.let {
            return arrayListOf(
                createViewItemDetailAction(ElementType.Option),
                createShareAction(ElementType.Option),
                createViewChatMessagesAction(model.getDiscussion(item).discussionId, ElementType.Option),
                createArchiveAction(ElementType.Option)
            ).filterNotNull()
        }
        return null
    }

    override fun onShareItemClicked(type: ElementType?) {
        // The parent's share handling runs first, and then the listener is asked to share the
        // current item.
        super.onShareItemClicked(null)
        uiActionListener.sendEvent { sendShareItemEvent(this@MyOffersBuyingViewModel.currentItem(), true) }
    }

    /**
     * When an item is selected, it is removed from the model's list and the listener is told that
     * the archive succeeded. The selection is cleared in every case, so a later options request
     * returns null until a new item is chosen.
     */
    override fun onArchiveSuccess() {
        super.onArchiveSuccess()
        itemActionsModel.currentlySelectedItem?.let {
            model.removeItem(it)
            uiActionListener.sendEvent {
                sendArchiveSuccessEvent(
                    it,
                    true
                )
            }
        }
        itemActionsModel.currentlySelectedItem = null
    }

    /**
     * Banner text for an item: "unlisted", "paid" or "sold", or null for other states.
     */
    private fun bannerText(dataState: Int, isPaid: Boolean): String? {
        // Only two states produce a banner: READY gives "unlisted", and SERVER_ERROR gives "paid"
        // or "sold" depending on isPaid.
        if (dataState == DataState.READY) {
            return resourceProvider.getString(R.string.unlisted)
        } else if (dataState == DataState.SERVER_ERROR) {
            return if (isPaid) {
                resourceProvider.getString(R.string.paid)
            } else {
                resourceProvider.getString(R.string.sold)
            }
        }
        return null
    }

    /**
     * READY gets yellow. Every other state gets the green overlay, including states for which
     * bannerText returns null.
     */
    private fun bannerBackgroundColor(dataState: Int): Int {
        return if (dataState == DataState.READY) {
            R.color.yellow
        } else {
            R.color.app_green_overlay
        }
    }

    /**
     * Stays null when the item has no thumbnail. The ratio comes from the thumbnail, while the
     * row's image address comes from the detail image.
     */
    private fun imageRatio(item: Item): Double? {
        var ratio: Double? = null
        imageUtil.getThumbnailImage(item)?.let {
            ratio = imageUtil.getRatio(it)
        }
        return ratio
    }

    private val itemsObserver = object:
        Observer<DataStatusWrapper<MutableList<Item>>> {
        override fun onChanged(results: DataStatusWrapper<MutableList<Item>>) {
            // The raw snapshot is published first. The LOADING branch then replaces it with a bare
            // LOADING snapshot, and updateItemList sets it again.
            itemStatus.value = results.statusSnapshot

            when (results.statusSnapshot.dataState) {
                DataState.NONE -> {
                    model.loadFirstPage()
                }
                DataState.LOADING -> {
                    itemStatus.value = DataStatusSnapshot(DataState.LOADING)
                }
                else -> {
                    updateItemList(results)

                    // For the two known error kinds, retrying reloads the first page. Any other
                    // info is left without a retry action.
                    when (val stateInfo = results.statusSnapshot.stateInfo) {
                        is BasicError -> (stateInfo as? BasicError)?.retryAction = {
                            model.loadFirstPage()
                        }
                        is ErrorResponseWrapper -> {
                            stateInfo.retryAction = {
                                model.loadFirstPage()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Each item becomes a row with its banner, image, ratio and a background chosen by position.
     * For example, three items give three rows with backgrounds for indices 0, 1 and 2. Null or
     * empty data gives a single empty-state row only when the status is ready; otherwise the
     * published list is empty.
     */
    fun updateItemList(results: DataStatusWrapper<List<Item>>) {
        val runningList = ArrayList<BindableData>()
        val data = results.data
        if (!data.isNullOrEmpty()) {
            data.forEachIndexed { index, item ->
                val myOffersBuyingBindableData = MyOffersBuyingBindableData(
                    item.id,
                    bannerText(item.state, item.isPaid),
                    bannerBackgroundColor(item.state),
                    imageUtil.getDetailImage(item)?.uri?.toString(),
                    imageRatio(item),
                    GridBackgroundHelper.getBackgroundDrawable(index),
                    { onItemRowClicked(item) },
                    { onItemRowClicked(item) })

                // Both click callbacks of the row open the same context menu for that item.
                runningList.add(myOffersBuyingBindableData)
            }
        } else if (results.statusSnapshot.isReady) {
            val myOffersEmptyWithActionData =
                EmptyWithActionBindableData(
                    R.string.my_offer_buying_empty_text,
                    null,
                    R.drawable.icn_buy_empty_state,
                    R.string.my_offer_buying_empty_post_item_button,
                    {
                        // The empty-state button asks the listener to bring search to the top of
                        // the activity stack.
                        uiActionListener.sendEvent {
                            launchSearchToTopOfActivityStack()
                        }
                    })
            runningList.add(myOffersEmptyWithActionData)
        }

        // The rows are published before the status, so status observers see the new list already
        // in place.
        items.value = runningList
        itemStatus.value = results.statusSnapshot
    }

    /**
     * Loading further pages is left to the model.
     */
    fun fetchMoreItems() {
        model.loadMoreData()
    }

    fun onSwipeToRefresh() {
        model.loadFirstPage()
    }

    /**
     * The flag is cleared after the reload, so scrolling to the top again does not reload until
     * the model sets it once more.
     */
    fun onUserIsScrolledToTheTop() {
        if (model.newDataAvailableAtTop) {
            model.loadFirstPage()
            model.newDataAvailableAtTop = false
        }
    }

    fun onVisibleToUser() {
        // Reloads only when EventCoordinator reports that the buying list is stale.
        if (EventCoordinator.isMyOffersBuyingStale()) {
            model.loadFirstPage()
        }
    }

    /**
     * The click is turned into an event that asks the listener to build a context menu for the
     * clicked item.
     */
    private fun onItemRowClicked(item: Item) {
        uiActionListener.sendEvent {
            createContextMenuForItem(
                item
            )
        }
    }
}
