/*
 * Holds the state behind a user profile screen: the profile, a paged list of the user's items, a
 * share link, follow state, and report and block tokens, each published as LiveData wrapping a
 * DataState plus data. Most public request methods mark their LiveData LOADING, run the service
 * call on the io scheduler, and hand results to an inner subscriber on the main thread, which
 * writes READY with the response data. Each subscriber gets the error policy built on the LiveData
 * it updates, and every policy logs the throwable through logError. retrieveUserAndItemData must
 * run first: its profile subscriber records the resolved userId, seeds the followers count, resets
 * paging and forces the first items page. currentPage and totalPageCount are shared between
 * fetchMoreItems and UserItemsSubscriber, so later fetchMoreItems calls append further pages.
 */
package com.tormero.android.user.detail

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.createLiveDataErrorPolicy
import com.tormero.android.dto.Item
import com.tormero.android.dto.ItemsResponse
import com.tormero.android.dto.ReportResponse
import com.tormero.android.dto.UserProfile
import com.tormero.android.dto.UserRelationshipResponse
import com.tormero.android.dto.response.FollowingResponse
import com.tormero.android.dto.response.UserProfileResponse
import com.tormero.android.network.UserRelationService
import com.tormero.android.network.UserService
import com.tormero.android.network.UserVanityService
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.tormero.android.user.dto.VanityLinkResponse
import com.dalrevo.android.utils.LogHelper
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import kotlin.math.max

/**
 * A class incharge of user, item information, and other logic.
 */

class UserDetailModel(
    bundle: Bundle?,
    private val userService: UserService,
    private val userRelationService: UserRelationService,
    private val userVanityService: UserVanityService
) {

    companion object {
        /**
         * Page size sent with every items request; the page number itself comes from currentPage.
         */
        private const val PAGE_LIMIT = 20
    }

    val itemsLiveData =
        MutableLiveData<DataStatusWrapper<ArrayList<Item>>>()
    val userLiveData =
        MutableLiveData<DataStatusWrapper<UserProfile>>()
    val branchLinkLiveData =
        MutableLiveData<DataStatusWrapper<String>>()
    val reportTokenLiveData = MutableLiveData<DataStatusWrapper<String>>()
    val blockTokenLiveData = MutableLiveData<DataStatusWrapper<String>>()
    val followInfoLiveData = MutableLiveData<DataStatusWrapper<Boolean>>()
    /**
     * A plain Int without a status wrapper; it stays null until a profile loads, and while null
     * the increment and decrement methods do nothing.
     */
    val followersCountLiveData = MutableLiveData<Int>()
    /**
     * Set from the total field of the latest items response, or null when that response is null.
     */
    val itemsCountLiveData = MutableLiveData<Int>()

    val itemErrorPolicy =
        itemsLiveData.createLiveDataErrorPolicy {
              logError(it)
        }
    val userErrorPolicy =
        userLiveData.createLiveDataErrorPolicy {
              logError(it)
        }
    val branchLinkErrorPolicy =
        branchLinkLiveData.createLiveDataErrorPolicy {
               logError(it)
        }
    val reportErrorPolicy =
        reportTokenLiveData.createLiveDataErrorPolicy {
               logError(it)
        }
    val followErrorPolicy =
        followInfoLiveData.createLiveDataErrorPolicy {
              logError(it)
        }
    /**
     * UserRelationSubscriber receives this policy even though it writes both the block token and
     * the follow info, so a failed relationship request is routed through blockTokenLiveData's
     * policy.
     */
    val blockErrorPolicy =
        blockTokenLiveData.createLiveDataErrorPolicy {
              logError(it)
        }

    /**
     * One-based page to request next; reset to 1 after each profile load and advanced after each
     * page arrives.
     */
    private var currentPage = 1
    /**
     * Page count from the last items response; while null, the paging guard in fetchMoreItems
     * never stops a request.
     */
    private var totalPageCount: Int? = null
    /**
     * -1 means no id was given; after a profile loads, it is replaced by the profile's id, so a
     * lookup by vanity name still yields an id for later calls.
     */
    var userId: Long = -1
        private set
    private var userVanityName: String? = null
    internal var referrer: String? = null
    val screenSource: String?

    private fun logError(error: Throwable) {
        LogHelper.eReportNonFatal(UserDetailModel::class.java, error)
    }

    /**
     * A null bundle or missing keys leave userId at -1 and the strings null, which
     * retrieveUserAndItemData turns into the invalid-state branch.
     */
    init {
        userId = bundle?.getLong("userId", -1) ?: -1
        userVanityName = bundle?.getString("userVanityName")
        referrer = bundle?.getString(Intent.EXTRA_REFERRER_NAME)
        screenSource = bundle?.getString("originScreenViewKey")
        // Data states: 0 start, 1 loading, 2 completed, 7 no data
        branchLinkLiveData.value = DataStatusWrapper(DataState.NONE)
        // All six wrapped LiveData get an initial value here, so observers and the loading guards
        // find a non-null wrapper from the start.
        blockTokenLiveData.value =
            DataStatusWrapper(DataState.NONE)
        reportTokenLiveData.value =
            DataStatusWrapper(DataState.NONE)
        followInfoLiveData.value =
            DataStatusWrapper(DataState.NONE)
        itemsLiveData.value =
            DataStatusWrapper(DataState.NONE)
        userLiveData.value =
            DataStatusWrapper(DataState.NONE)
    }

    /**
     * Only an in-flight request is skipped; a READY link does not stop a new fetch, so each later
     * call requests the link again.
     */
    internal fun fetchVanityUrl() {
        if (branchLinkLiveData.value != null &&
            branchLinkLiveData.value!!.statusSnapshot != null &&
            branchLinkLiveData.value!!.statusSnapshot!!
                .dataState == DataState.LOADING
        ) {
            return
        }
        branchLinkLiveData.value =
            DataStatusWrapper(DataState.LOADING)

        userVanityService.getUserVanityLinks(userId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BranchLinkSubscriber())
    }

    /**
     * Example: 10 followers becomes 11; a null count is left null.
     */
    fun incrementFollowersCount() {
        followersCountLiveData.value?.run {
            followersCountLiveData.value = this + 1
        }
    }

    /**
     * Clamped at zero: a count of 0 stays 0 instead of going to -1.
     */
    fun decrementFollowersCount() {
        followersCountLiveData.value?.run {
            followersCountLiveData.value = max(this - 1, 0)
        }
    }

    /**
     * Unless forceRefresh is set, it returns when the profile is already READY or LOADING, so
     * repeat calls do not reload it; screenSize is passed through to the profile request.
     */
    fun retrieveUserAndItemData(
        screenSize: String,
        forceRefresh: Boolean = false
    ) {
        if (!forceRefresh) {
            // can disable duplicate loading for ui objects
            if (userLiveData.value != null && userLiveData.value!!.statusSnapshot != null &&
                userLiveData.value!!.statusSnapshot!!
                    .dataState == DataState.READY
            ) {
                return
            }
            if (userLiveData.value != null && userLiveData.value!!.statusSnapshot != null &&
                userLiveData.value!!.statusSnapshot!!
                    .dataState == DataState.LOADING
            ) {
                return
            }
        }
        // A known id wins over the vanity name; with neither, both profile and items get
        // INVALID_STATE_ERROR and no request is made.
        if (userId != -1L) {
            // Keeps any previously loaded profile in the wrapper while the reload runs.
            userLiveData.value = DataStatusWrapper<UserProfile>(
                1, userLiveData.value?.data
            )
            // Only the id path marks items as loading here; the vanity path below leaves
            // itemsLiveData as it was, and items are requested later by UserDataSubscriber in both
            // cases.
            itemsLiveData.value =
                DataStatusWrapper(
                    DataState.LOADING,
                    itemsLiveData.value?.data
                )
            fetchUserInfoWithId(screenSize)
        } else if (userVanityName != null && !userVanityName!!.isBlank()) {
            userLiveData.value = DataStatusWrapper<UserProfile>(
                1, userLiveData.value?.data
            )
            fetchUserInfoWithVanityUrl(screenSize)
        } else {
            userLiveData.value =
                DataStatusWrapper(DataState.INVALID_STATE_ERROR)
            itemsLiveData.value =
                DataStatusWrapper(DataState.INVALID_STATE_ERROR)
        }
    }

    private fun fetchUserInfoWithVanityUrl(screenSize: String) {
        userVanityService.getUserInformation(userVanityName, screenSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserDataSubscriber())
    }

    private fun fetchUserInfoWithId(screenSize: String) {
        userService.getUserInformation(userId, screenSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserDataSubscriber())
    }

    /**
     * Without force, it skips while a page is loading or once currentPage has passed
     * totalPageCount, e.g. pageCount 3 and currentPage 4 after the third page; force bypasses both
     * checks.
     */
    fun fetchMoreItems(force: Boolean = false) {
        if (!force) {
            if (itemsLiveData.value != null && itemsLiveData.value!!.statusSnapshot != null &&
                itemsLiveData.value!!.statusSnapshot!!
                    .dataState == DataState.LOADING
            ) {
                return
            }

            if (totalPageCount != null && currentPage > totalPageCount!!) {
                return
            }
        }
        // The list gathered so far is kept in the wrapper so the screen can keep showing it during
        // the load.
        itemsLiveData.value =
            DataStatusWrapper(
                DataState.LOADING,
                itemsLiveData.value?.data
            )
        userService.getUsersListedItemsNetworkObservable(userId, currentPage, PAGE_LIMIT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserItemsSubscriber())
    }

    /**
     * Follow and unfollow share this guard, so while either request is loading, both methods are
     * ignored.
     */
    fun unfollowUser() {
        if (followInfoLiveData.value != null && followInfoLiveData.value!!.statusSnapshot != null &&
            followInfoLiveData.value!!.statusSnapshot!!
                .dataState == DataState.LOADING
        ) {
            return
        }
        followInfoLiveData.value =
            DataStatusWrapper(
                DataState.LOADING,
                followInfoLiveData.value?.data
            )
        // The false flag tells FollowingSubscriber this was an unfollow, which decides the new
        // state and the count change.
        userRelationService.setUnfollow(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FollowingSubscriber(false))
    }

    fun followUser() {
        if (followInfoLiveData.value != null && followInfoLiveData.value!!.statusSnapshot != null &&
            followInfoLiveData.value!!.statusSnapshot!!
                .dataState == DataState.LOADING
        ) {
            return
        }
        followInfoLiveData.value =
            DataStatusWrapper(
                DataState.LOADING,
                followInfoLiveData.value?.data
            )
        userRelationService.setFollow(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FollowingSubscriber(true))
    }

    /**
     * Unlike the other requests, there is no in-flight guard and no LOADING state, so every call
     * starts a new request.
     */
    fun checkRelationshipWithCurrentUser() {
        userRelationService.getUserRelationship(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserRelationSubscriber())
    }

    /**
     * Repeated taps while a report is loading are ignored; a finished report does not block
     * another one.
     */
    fun reportUser() {
        if (reportTokenLiveData.value != null &&
            reportTokenLiveData.value!!.statusSnapshot != null &&
            reportTokenLiveData.value!!.statusSnapshot!!
                .dataState == DataState.LOADING
        ) {
            return
        }
        reportTokenLiveData.value =
            DataStatusWrapper(
                DataState.LOADING,
                reportTokenLiveData.value?.data
            )
        userRelationService.reportUser(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReportUserSubscriber())
    }

    /**
     * One relationship response fills two LiveData: the block token and the follow flag.
     */
    private inner class UserRelationSubscriber :
        TormeRoNetworkSubscriber<UserRelationshipResponse?>(blockErrorPolicy) {
        override fun onSuccess(response: UserRelationshipResponse?) {
            // A response without a blocked section still yields READY, with a null token.
            blockTokenLiveData.value =
                DataStatusWrapper(
                    DataState.READY,
                    if (response != null && response.blocked != null) response.blocked!!
                        .reportToken
                    else
                        null
                )
            followInfoLiveData.value =
                DataStatusWrapper(
                    DataState.READY,
                    if (response != null) response.isFollowing else null
                )
        }
    }

    /**
     * follow records which request this subscriber belongs to, since the response body is not
     * read.
     */
    private inner class FollowingSubscriber internal constructor(private val follow: Boolean) :
        TormeRoNetworkSubscriber<FollowingResponse?>(followErrorPolicy) {
        override fun onSuccess(followingResponse: FollowingResponse?) {
            // The new state is taken from the follow flag of the request that succeeded.
            followInfoLiveData.value =
                DataStatusWrapper(
                    DataState.READY,
                    follow
                )
            // The followers count is adjusted locally rather than fetched again from the server.
            if (follow) {
                incrementFollowersCount()
            } else {
                decrementFollowersCount()
            }
        }
    }

    private inner class ReportUserSubscriber :
        TormeRoNetworkSubscriber<ReportResponse?>(reportErrorPolicy) {
        override fun onSuccess(reportResponse: ReportResponse?) {
            reportTokenLiveData.value =
                DataStatusWrapper(
                    DataState.READY,
                    reportResponse?.token
                )
        }
    }

    private inner class BranchLinkSubscriber :
        TormeRoNetworkSubscriber<VanityLinkResponse?>(branchLinkErrorPolicy) {
        override fun onSuccess(response: VanityLinkResponse?) {
            // Only the first element of userBranchLinks is published; a null or empty collection
            // gives READY with null data.
            branchLinkLiveData.value = DataStatusWrapper(
                DataState.READY,
                if (response != null &&
                    response.userBranchLinks != null &&
                    !response.userBranchLinks.isEmpty()
                )
                    response.userBranchLinks.iterator().next()
                else
                    null
            )
        }
    }

    private inner class UserDataSubscriber :
        TormeRoNetworkSubscriber<UserProfileResponse?>(userErrorPolicy) {
        override fun onSuccess(userProfileResponse: UserProfileResponse?) {
            userLiveData.value =
                DataStatusWrapper(
                    DataState.READY,
                    if (userProfileResponse != null) userProfileResponse.userProfile else null
                )
            if (userLiveData.value != null && userLiveData.value!!.data != null) {
                // The loaded profile's id overwrites the one from the bundle, so follow, report
                // and item requests use the server's id.
                userId = userLiveData.value!!.data!!.userId
            }
            // Null when the response or its profile is null, which leaves the follow count methods
            // with nothing to change.
            followersCountLiveData.value =
                if (userProfileResponse != null) userProfileResponse.userProfile?.followers else null
            // Forced because the id path has already set itemsLiveData to loading (1), which the
            // non-forced guard would treat as a request in flight. Paging restarts at page one.
            currentPage = 1
            // Clearing the page count makes the new paging run start unconstrained until the first
            // page reports its count.
            totalPageCount = null
            fetchMoreItems(true)
        }
    }

    private inner class UserItemsSubscriber :
        TormeRoNetworkSubscriber<ItemsResponse?>(itemErrorPolicy) {
        override fun onSuccess(itemResponse: ItemsResponse?) {
            // New items are appended to the pages already held, so the list grows page by page
            // instead of being replaced. Page one starts a new list.
            var data: ArrayList<Item>? = if (currentPage == 1) null else itemsLiveData.value?.data
            // Example: after page one gave 20 items, page two's 20 items extend the same list to
            // 40.
            if (data == null) {
                data = ArrayList()
            }
            // A response with null items still advances the page and publishes the current list as
            // READY.
            if (itemResponse?.items != null) {
                    val items = itemResponse.items
                    for (item in items) {
                        data.add(item)
                    }
            }
            // After page one arrives, currentPage becomes 2; if that response reported pageCount
            // 1, the next non-forced fetchMoreItems returns at once.
            currentPage++
            totalPageCount = itemResponse?.pageCount
            itemsCountLiveData.value = if (itemResponse != null) itemResponse!!.total else null
            itemsLiveData.value =
                DataStatusWrapper(
                    DataState.READY, data
                )
        }
    }
}
