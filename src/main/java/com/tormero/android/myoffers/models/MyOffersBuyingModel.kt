/*
 * Keeps the buyer-side list of discussions and their items, loaded page by page from ChatService
 * and published through the items LiveData with a DataState. loadFirstPage starts over and
 * loadMoreData requests the next page. Each request sets LOADING, and the inner subscriber merges
 * the DiscussionsResponse on the main thread, then emits READY or an error state. The discussions
 * list and the items data list run parallel by position. Sellers and buy requests are looked up in
 * maps keyed by id string. Network errors pass through chatServiceErrorPolicy, which logs them as
 * non-fatal.
 */
package com.tormero.android.myoffers.models

import androidx.lifecycle.MutableLiveData

import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.createLiveDataErrorPolicy
import com.tormero.android.dashboard.ChatService
import com.tormero.android.dto.BuyRequest
import com.tormero.android.dto.Item
import com.tormero.android.dto.Person
import com.tormero.android.myoffers.dto.Discussion
import com.tormero.android.myoffers.dto.DiscussionsResponse
import com.tormero.android.myoffers.logging.MyOffersLoggingHelper
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.tormero.android.utils.EventCoordinator
import com.dalrevo.android.utils.LogHelper

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MyOffersBuyingModel(private val chatService: ChatService) {

    /**
     * Entry i matches items.value.data[i]. Every removal or append must touch both lists.
     */
    private val discussions = ArrayList<Discussion>()
    private val userMap = HashMap<String, Person>()
    private val buyRequestMap = HashMap<String, BuyRequest>()
    private var myPotentialPurchasesSubscriber: Subscription? = null
    var hasMorePagesToLoad: Boolean = false
    val items = MutableLiveData<DataStatusWrapper<MutableList<Item>>>().apply { value = DataStatusWrapper<MutableList<Item>>(0) }
    /**
     * Error policy bound to items, with logError as its callback.
     */
    val chatServiceErrorPolicy = items.createLiveDataErrorPolicy { logError(it) }
    /**
     * Set from the response's previous link; nothing in this class reads it.
     */
    var newDataAvailableAtTop = false

    private fun logError(e: Throwable) {
        LogHelper.eReportNonFatal(MyOffersBuyingModel::class.java, e)
    }

    /**
     * Removes the same index from both lists but emits no new value, so observers are not told.
     * The Item overload re-emits.
     */
    fun removeItem(position: Int) {
        discussions.removeAt(position)
        items.value?.data?.removeAt(position)
    }

    /**
     * indexOf uses equals. With no match (-1) or no data, nothing is removed or emitted.
     */
    fun removeItem(item: Item) {
        val position = items.value?.data?.indexOf(item)
        if (position != null && position >= 0) {
            removeItem(position)
            items.value = DataStatusWrapper(DataState.READY, items.value?.data)
        }
    }

    /**
     * Ignored while a request is in flight. Clearing hasMorePagesToLoad before reloading keeps a
     * stale next link from being followed.
     */
    fun loadFirstPage() {
        if (items.value?.statusSnapshot?.dataState != DataState.LOADING) {
            hasMorePagesToLoad = false
            loadMoreData(true)
        }
    }

    fun loadMoreData() {
        loadMoreData(false)
    }

    private fun loadMoreData(reload: Boolean) {
        // While dataState is 1, both the first-page and next-page requests are ignored.
        // Nothing is emitted when the last page is already held: a new state would rebind the
        // list, whose last row asks for the next page again.
        if (items.value?.statusSnapshot?.dataState == DataState.LOADING || (!reload && !hasMorePagesToLoad && items.value?.data != null)) {
            return
        } else {
            // Cancels any earlier request so its late response cannot overwrite this one.
            myPotentialPurchasesSubscriber?.unsubscribe()
            // Keeps the current rows visible while the state is LOADING.
            items.value = DataStatusWrapper(DataState.LOADING, items.value?.data)
            if (!reload) {
                val currentItems = items.value?.data

                // With no rows or no discussions held, falls through to the first-page request
                // even when reload is false.
                if (currentItems != null && currentItems.isNotEmpty() && discussions.size != 0) {
                    if (hasMorePagesToLoad) {
                        // The last discussion gives the oldest cursor and the first gives the
                        // newest; the oldest is passed twice.
                        val oldestPostDate = discussions[discussions.size - 1].lastPostDateCursor
                        val newestPostDate = discussions[0].lastPostDateCursor
                        myPotentialPurchasesSubscriber = chatService.getDiscussions(
                                oldestPostDate, oldestPostDate, newestPostDate)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(MyPotentialPurchasesSubscriber())
                        return
                    } else {
                        items.value = DataStatusWrapper(DataState.READY, items.value?.data)
                        myPotentialPurchasesSubscriber = null
                        return
                    }
                }
            }

            // Cursorless request. The reload flag decides whether the subscriber replaces or
            // appends.
            myPotentialPurchasesSubscriber = chatService.getDiscussions()
                    .subscribeOn(Schedulers.io()) // Where the observables live
                    .observeOn(AndroidSchedulers.mainThread()) // Where the subscribers run
                    .subscribe(MyPotentialPurchasesSubscriber(reload))
        }
    }

    /**
     * Position indexes discussions. Returns null when no buy request has that id.
     */
    fun getBuyRequest(position: Int): BuyRequest? {
        return buyRequestMap[discussions[position].currentBuyRequestId.toString()]
    }

    /**
     * The item must be in the list; otherwise getPosition gives -1 and the lookup throws.
     */
    fun getDiscussion(item: Item): Discussion {
        val position = getPosition(item)
        return discussions[position]
    }

    fun getSeller(position: Int): Person? {
        return userMap[discussions[position].sellerId.toString()]
    }

    /**
     * Null only when no data list is held, in which case the logged size is 0.
     */
    fun get(position: Int): Item? {
        val item = items.value?.data?.get(position)
        if (item == null) {
            LogHelper.w(javaClass, "Item position is: " + position + " in list of size: " + (items.value?.data?.size ?: 0))
            MyOffersLoggingHelper.logPaginatedListModelNullItemError(javaClass)
        }
        return item
    }

    private fun getPosition(item: Item): Int {
        return items.value?.data?.indexOf(item)?: -1
    }

    fun getCount(): Int {
        return items.value?.data?.size ?: 0
    }

    /**
     * Defaults to appending, as next-page requests use.
     */
    private inner class MyPotentialPurchasesSubscriber(private val reload: Boolean = false) : TormeRoNetworkSubscriber<DiscussionsResponse>(chatServiceErrorPolicy) {

        override fun onSuccess(response: DiscussionsResponse?) {
            response?.let {
                val buyRequests = it.buyRequestMap
                if (buyRequests != null) {
                    // A reload drops old entries first, while further pages add to the map.
                    if (reload) {
                        buyRequestMap.clear()
                    }
                    buyRequestMap.putAll(buyRequests)
                }
            }
            response?.let {
                val userMap = it.usersMap
                if (userMap != null) {
                    if (reload) {
                        this@MyOffersBuyingModel.userMap.clear()
                    }
                    this@MyOffersBuyingModel.userMap.putAll(userMap)
                }
            }
            if (response != null) {
                // A non-null next link means another page exists.
                hasMorePagesToLoad = response.next != null
                newDataAvailableAtTop = response.previous != null

                if (reload) {
                    discussions.clear()
                }
                // On append, the held list is mutated in place and then re-emitted.
                val itemList = if (reload) ArrayList<Item>() else items.value?.data ?: ArrayList()
                response.discussions?.let {
                    for (i in 0 until it.size) {
                        val discussion = it[i]
                        // A discussion whose item is absent from response.items is skipped, so
                        // discussions and items keep the same positions.
                        val itemId = response.items[discussion.itemId.toString()]
                        if (itemId != null) {
                            discussions.add(discussion)
                            itemList.add(itemId)
                        }
                    }
                }
                // Resets the EventCoordinator stale flag for this list after a successful merge.
                EventCoordinator.resetMyOffersBuyingStale()
                items.value = DataStatusWrapper(DataState.READY, itemList)
            } else {
                logError(Exception("DiscussionsResponse was null."))
                // A null response emits INVALID_STATE_ERROR with no data, passing the previous
                // wrapper along.
                items.value = DataStatusWrapper(DataState.INVALID_STATE_ERROR, null, items.value, null)
            }
        }
    }
}
