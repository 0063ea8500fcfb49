/*
 * Loads a paged list of connection profiles for one user and type, and sends follow or unfollow
 * requests for entries in that list, publishing every result through LiveData. retrieveConnections
 * asks for the page at nextPageCursor on an IO thread, and ConnectionsManagementSubscriber, on the
 * main thread, appends the results, stores the next cursor and sets the screen texts. follow and
 * unfollow share followUnfollowState and a single subscription; on success they set isFollowing at
 * the given position and republish both values. stop cancels both requests that may be in flight.
 */
package com.tormero.android.connections

import androidx.lifecycle.MutableLiveData
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.createLiveDataErrorPolicy
import com.tormero.android.dto.ConnectionProfile
import com.tormero.android.dto.response.ConnectionProfileResponse
import com.tormero.android.dto.response.FollowingResponse
import com.tormero.android.network.UserRelationService
import com.tormero.android.network.handler.INetworkErrorPolicy
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.tormero.android.utils.RxUtil
import com.dalrevo.android.utils.LogHelper
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ConnectionsManagementModel() {
    val connections: MutableLiveData<DataStatusWrapper<ArrayList<ConnectionProfile>>> =
            MutableLiveData()
    val followUnfollowState: MutableLiveData<DataStatusWrapper<Boolean>> = MutableLiveData()
    val title: MutableLiveData<String> = MutableLiveData()
    val description: MutableLiveData<String> = MutableLiveData()
    val emptyStateText: MutableLiveData<String> = MutableLiveData()

    private var connectionManagementModelSubscription: Subscription? = null
    private var followingSubscription: Subscription? = null
    private lateinit var userRelationService: UserRelationService
    private var userId: Long = 0
    private var type: String = ""
    /**
     * Sent with each page request and replaced by the response's cursor afterwards; 0 or below,
     * together with a non-empty list, blocks further paging.
     */
    private var nextPageCursor: Int = 0

    init {
        connections.value = DataStatusWrapper(DataState.NONE)
        followUnfollowState.value = DataStatusWrapper(DataState.NONE)
    }

    /**
     * Failed requests are reported into the matching LiveData, and unexpected errors are also
     * logged as non-fatal through logError.
     */
    private val connectionsErrorPolicy = connections.createLiveDataErrorPolicy(
            unexpectedErrorBlock = ::logError
    )
    private val followUnfollowErrorPolicy = followUnfollowState.createLiveDataErrorPolicy(
            unexpectedErrorBlock = ::logError
    )

    /**
     * Only this constructor sets userRelationService, which every request method reads.
     */
    constructor(
            userId: Long,
            type: String,
            nextPageCursor: Int,
            userRelationService: UserRelationService
    ) : this() {
        this.userRelationService = userRelationService
        this.userId = userId
        this.type = type
        this.nextPageCursor = nextPageCursor
    }

    private fun logError(error: Throwable) {
        LogHelper.eReportNonFatal(ConnectionsManagementModel::class.java, error)
    }

    /**
     * After unsubscribing, the subscribers stop writing into LiveData, so a LOADING state set
     * earlier stays as it is.
     */
    fun stop() {
        RxUtil.unsubscribeSubscription(connectionManagementModelSubscription)
        RxUtil.unsubscribeSubscription(followingSubscription)
    }

    fun retrieveConnections() {
        // Ignores calls while a page is loading, so repeated scroll events don't send duplicate
        // requests.
        if (connections.value?.statusSnapshot?.isLoading == true) {
            return
        }
        // A cursor of 0 or below with data present means the last page has already arrived; with
        // an empty list the first request still goes out, even with a starting cursor of 0.
        if (nextPageCursor <= 0 && connections.value?.data?.isNotEmpty() == true) {
            return
        }
        // Status 1 marks the data as loading, status 2 as successfully loaded
        connections.value = DataStatusWrapper(
                DataState.LOADING,
                connections.value?.data
        )
        // Drops any earlier request before the reference is overwritten.
        RxUtil.unsubscribeSubscription(connectionManagementModelSubscription)
        connectionManagementModelSubscription = userRelationService.getConnectionManagement(
                userId,
                type,
                nextPageCursor
                                                                                           ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConnectionsManagementSubscriber(connectionsErrorPolicy))
    }

    fun follow(userId: Long, position: Int) {
        if (followUnfollowState.value?.statusSnapshot?.isLoading == true) {
            return
        }
        // A single loading flag covers both follow and unfollow, so any second tap is ignored
        // until the first request finishes.
        followUnfollowState.value = DataStatusWrapper(DataState.LOADING)
        RxUtil.unsubscribeSubscription(followingSubscription)
        followingSubscription = userRelationService.setFollow(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FollowingSubscriber(followUnfollowErrorPolicy, position))
    }

    fun unfollow(userId: Long, position: Int) {
        if (followUnfollowState.value?.statusSnapshot?.isLoading == true) {
            return
        }
        followUnfollowState.value = DataStatusWrapper(DataState.LOADING)
        RxUtil.unsubscribeSubscription(followingSubscription)
        followingSubscription = userRelationService.setUnfollow(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UnfollowingSubscriber(followUnfollowErrorPolicy, position))
    }

    /**
     * Changes the profile in place, then wraps the same list in a new DataStatusWrapper so
     * observers receive a new value.
     */
    private fun setFollowStateForUserAtIndex(position: Int, isFollowing: Boolean) {
        connections.value?.data?.get(position)?.isFollowing = isFollowing
        connections.value = DataStatusWrapper(
                DataState.READY,
                connections.value?.data)
        followUnfollowState.value = DataStatusWrapper(DataState.READY)
    }

    private inner class ConnectionsManagementSubscriber(
            tormeRoNetworkErrorHandler: INetworkErrorPolicy
    ) :
        TormeRoNetworkSubscriber<ConnectionProfileResponse>(tormeRoNetworkErrorHandler) {
        override fun onSuccess(response: ConnectionProfileResponse?) {
            title.value = response?.title
            description.value = response?.description
            emptyStateText.value = response?.emptyStateText
            // For example, a response with cursor 3 makes the next request ask for 3, while a null
            // response resets it to 0 and ends paging.
            nextPageCursor = response?.nextPageCursor ?: 0
            connections.value = DataStatusWrapper(
                    DataState.READY,
                    addResultsToList(response))
        }

        private fun addResultsToList(
                response: ConnectionProfileResponse?
        ): ArrayList<ConnectionProfile>? {
            // Adds to the existing list instance instead of a copy, so it grows page by page; a
            // null response leaves it unchanged but still marks it READY.
            val tmpConnectionProfileList = connections.value?.data ?: ArrayList()
            response?.connections?.let {
                tmpConnectionProfileList.addAll(it)
            }
            return tmpConnectionProfileList
        }
    }

    private inner class FollowingSubscriber(
            tormeRoNetworkErrorHandler: INetworkErrorPolicy,
            val position: Int
    ) :
        TormeRoNetworkSubscriber<FollowingResponse>(tormeRoNetworkErrorHandler) {
        override fun onSuccess(response: FollowingResponse) {
            // Marks the row at the index captured when the request was sent as followed.
            setFollowStateForUserAtIndex(position, true)
        }
    }

    private inner class UnfollowingSubscriber(
            tormeRoNetworkErrorHandler: INetworkErrorPolicy,
            val position: Int
    ) :
        TormeRoNetworkSubscriber<FollowingResponse>(tormeRoNetworkErrorHandler) {
        override fun onSuccess(response: FollowingResponse?) {
            // Marks the row at the captured index as no longer followed.
            setFollowStateForUserAtIndex(position, false)
        }
    }
}
