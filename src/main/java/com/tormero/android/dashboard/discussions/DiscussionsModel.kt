/*
 * Loads the seller-side discussions for one item in pages and publishes them through
 * discussionsLiveData as DataStatusWrapper states NONE, LOADING, READY or INVALID_STATE_ERROR.
 * setDependencies must run before any load, because chatService is lateinit. reloadFirstPage and
 * loadNextPageIfAvailable both pass the canLoadMoreDiscussions gate, cancel the current
 * subscription, run the request on the io scheduler and deliver on the main thread to
 * DiscussionsSubscriber. That subscriber turns each discussion into a CompiledDiscussion and
 * records the cursors that the next page request reuses.
 */
package com.tormero.android.dashboard.discussions

import androidx.lifecycle.MutableLiveData

import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.createLiveDataErrorPolicy
import com.tormero.android.dashboard.ChatService
import com.tormero.android.dashboard.ItemDashboardLoggingHelper
import com.tormero.android.myoffers.dto.DiscussionsResponse
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy
import com.tormero.android.network.observables.TormeRoNetworkSubscriber

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DiscussionsModel(val itemId: Long) {
    lateinit var chatService: ChatService
    /**
     * Its LOADING state also acts as the lock that stops overlapping requests.
     */
    val discussionsLiveData = MutableLiveData<DataStatusWrapper<ArrayList<CompiledDiscussion>>>()
    /**
     * Network failures reported to subscribers go through this policy into discussionsLiveData,
     * and the thrown exception is logged.
     */
    val errorPolicy: TormeRoNetworkErrorPolicy
    private var discussionsSubscription: Subscription? = null

    /**
     * Holds the lastPostDateCursor of the last compiled discussion; it is sent as both before and
     * earliest.
     */
    private var beforeTimestamp: String? = null
    /**
     * Holds the lastPostDateCursor of the first compiled discussion; it is sent as latest.
     */
    private var afterTimestamp: String? = null
    /**
     * Holds the response's next value, checked only for null to decide whether another page
     * exists.
     */
    private var nextCursor: String? = null

    init {
        discussionsLiveData.value = DataStatusWrapper(DataState.NONE)
        errorPolicy = discussionsLiveData.createLiveDataErrorPolicy {
            ItemDashboardLoggingHelper.logResponseSubscriberThrownException(
                    javaClass,
                    it
            )
        }
    }

    fun setDependencies(chatService: ChatService) {
        this.chatService = chatService
    }

    /**
     * Mutates the shared object in place, then publishes a new READY wrapper carrying the current
     * value as oldStatus so observers are notified.
     */
    fun setDiscussionReadState(isRead: Boolean, discussion: CompiledDiscussion) {
        discussion.isRead = isRead
        discussionsLiveData.value = DataStatusWrapper(
                DataState.READY,
                null,
                oldStatus = discussionsLiveData.value
        )

    }

    fun reloadFirstPage() {
        if (canLoadMoreDiscussions()) {
            // Cleared so that no next-page load starts from an old cursor before the fresh
            // response sets it again.
            nextCursor = null
            discussionsSubscription?.unsubscribe()
            // Setting LOADING before subscribing makes canLoadMoreDiscussions refuse further calls
            // until a result arrives.
            discussionsLiveData.value = DataStatusWrapper(DataState.LOADING)
            discussionsSubscription = chatService.getAllDiscussionsForAnItemWithEmbeddedData(itemId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DiscussionsSubscriber( true))
        }
    }

    fun loadNextPageIfAvailable() {
        // A null nextCursor, from the last response or from a pending reload, means there is no
        // page to fetch.
        if (nextCursor != null && canLoadMoreDiscussions()){
            discussionsSubscription?.unsubscribe()
            discussionsLiveData.value = DataStatusWrapper(
                    DataState.LOADING,
                    null,
                    oldStatus = discussionsLiveData.value
            )
            // beforeTimestamp fills both before and earliest, and afterTimestamp fills latest.
            discussionsSubscription = chatService.getAllDiscussionsForAnItemWithEmbeddedData(itemId,
                    beforeTimestamp, beforeTimestamp, afterTimestamp)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DiscussionsSubscriber( false))
        }

    }

    /**
     * Returns false while LOADING. For itemId <= 0 it also publishes INVALID_STATE_ERROR as a side
     * effect, so itemId 0 yields an error state and no request.
     */
    private fun canLoadMoreDiscussions(): Boolean {
        if (discussionsLiveData.value != null && discussionsLiveData.value?.statusSnapshot != null && discussionsLiveData.value?.statusSnapshot?.dataState == DataState.LOADING) {
            return false
        } else if (itemId <= 0) {
            discussionsLiveData.value = DataStatusWrapper(
                    DataState.INVALID_STATE_ERROR,
                    null,
                    oldStatus = discussionsLiveData.value
            )
            return  false
        }
        return true
    }

    /**
     * isReloading decides whether results replace the list (true) or are appended to the data
     * already published (false).
     */
    private inner class DiscussionsSubscriber(val isReloading: Boolean) :
            TormeRoNetworkSubscriber<DiscussionsResponse>(errorPolicy) {
        override fun onSuccess(response: DiscussionsResponse?) {
            if (response?.discussions != null) {
                val discussionList: ArrayList<CompiledDiscussion> =
                        if (isReloading) arrayListOf()
                        else discussionsLiveData.value?.data ?: arrayListOf()

                response.discussions?.forEach { discussion ->
                    if (discussion != null) {
                        // The maps are keyed by the id as a string, and a missing entry leaves the
                        // buyer or the offer price null.
                        val buyer = response.usersMap?.get(discussion.buyerId.toString())
                        val buyRequest = response.buyRequestMap?.get(discussion.currentBuyRequestId.toString())
                        discussionList.add(CompiledDiscussion(discussion, buyer, buyRequest))
                    }
                }


                // A plain READY wrapper is published here, without an oldStatus.
                discussionsLiveData.value = DataStatusWrapper(
                        DataState.READY,
                        discussionList
                )

                // A null next stops loadNextPageIfAvailable from requesting more.
                nextCursor = response.next

                // If the list's cursors are 300, 200 and 100 in that order, beforeTimestamp
                // becomes 100 and afterTimestamp becomes 300. An empty list clears both.
                if (discussionList.isNotEmpty()) {
                    beforeTimestamp =
                            discussionList[discussionList.size - 1].discussion.lastPostDateCursor
                    afterTimestamp =
                            discussionList[0].discussion.lastPostDateCursor
                } else {
                    beforeTimestamp = null
                    afterTimestamp = null
                }
            } else {
                // Reached when the response or its discussions list is null. nextCursor and both
                // timestamps keep their previous values.
                ItemDashboardLoggingHelper.logModelError(
                        javaClass,
                        "client error: invalid item response"
                )

                discussionsLiveData.value = DataStatusWrapper(
                        DataState.INVALID_STATE_ERROR,
                        null,
                        oldStatus = discussionsLiveData.value
                )
            }
        }
    }
}
