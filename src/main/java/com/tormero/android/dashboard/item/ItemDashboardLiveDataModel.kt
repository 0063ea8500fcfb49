/*
 * Holds an item dashboard's state. The item id, deeplink action and experiment header go into a
 * Parcel, while item and user data are published through two MutableLiveData fields. After
 * construction or unparceling, setDependencies must run first: both dependencies are lateinit, and
 * it reads the cache at once. refreshItem requests the item on an IO thread. ItemSubscriber
 * handles the response on the main thread, caching the item and posting READY or an error state.
 */
package com.tormero.android.dashboard.item

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData

import com.tormero.android.billing.datatype.PromoExperimentHeaderData
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.createLiveDataErrorPolicy
import com.tormero.android.binding.extensions.ifTrue
import com.tormero.android.dashboard.ItemDashboardLoggingHelper
import com.tormero.android.dto.Item
import com.tormero.android.dto.ItemResponse
import com.tormero.android.dto.UserContext
import com.tormero.android.item.cache.ItemCache
import com.tormero.android.network.ItemViewService
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.tormero.android.utils.EventCoordinator

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * A LiveData backed Model for Item Dashboard
 * Responsible for performing network and data operations needed to fill the ViewModel
 * used by the DashBoard
 *
 * This Setup as a model is designed so that it can be parcelized through navigation,
 * while at the same time strategized to pull from an local cache through the ItemCache
 */
class ItemDashboardLiveDataModel(
    val itemId: Long,
    var deeplinkAction: String? = null,
    private var experimentData: String? = null
) : Parcelable {

    /**
     * Not parceled, and lateinit: reading it before setDependencies throws
     * UninitializedPropertyAccessException.
     */
    @VisibleForTesting
    lateinit var itemViewService: ItemViewService

    @VisibleForTesting
    lateinit var itemCache: ItemCache

    /**
     * Handle on the in-flight request, kept so a new fetch can cancel the previous one.
     */
    private var itemViewServiceSubscription: Subscription? = null

    val itemLiveData = MutableLiveData<DataStatusWrapper<Item>>()
    val userLiveData = MutableLiveData<DataStatusWrapper<UserContext>>()
    /**
     * Passed to every ItemSubscriber, so request failures go through it; the lambda logs each
     * thrown exception against this class.
     */
    val itemErrorPolicy: TormeRoNetworkErrorPolicy = itemLiveData.createLiveDataErrorPolicy { throwable ->
        ItemDashboardLoggingHelper.logResponseSubscriberThrownException(
            this@ItemDashboardLiveDataModel::class.java,
            throwable
        )
    }

    /**
     * Both fields are set before validation, because the cache lookup reads itemCache.
     */
    fun setDependencies(itemCache: ItemCache, itemViewService: ItemViewService) {
        this.itemViewService = itemViewService
        this.itemCache = itemCache
        validateIdAndLoadCachedItemIfAvailable()
    }

    /**
     * When fetchItemFromNetwork returns false (already loading, or invalid id), the stale event is
     * skipped.
     */
    fun refreshItem() {
        val fetchInitiated = fetchItemFromNetwork()
        if (fetchInitiated && isNotFirstItemFetch()) {
            EventCoordinator.setMyOffersSellingStale()
        }
    }

    /**
     * Null header data clears experimentData, so the next request passes null to
     * getPrivateItemInfo.
     */
    fun setPromoExperimentData(promoHeaderData: PromoExperimentHeaderData?) {
        experimentData = promoHeaderData?.toHeader()
    }

    private fun isNotFirstItemFetch(): Boolean = itemLiveData.value?.data != null

    /**
     * For an itemId of 0 or below, the block logs and posts INVALID_STATE_ERROR. Callers branch on
     * the Boolean result to skip loading.
     */
    private fun handleInvalidItemId() = (itemId <= 0).ifTrue {
        ItemDashboardLoggingHelper.logModelError(this::class.java, "invalid item id")
        itemLiveData.value = DataStatusWrapper(DataState.INVALID_STATE_ERROR, null, oldStatus = itemLiveData.value)
    }

    private fun validateIdAndLoadCachedItemIfAvailable() {
        if (handleInvalidItemId()) {
            // validation already handles logging
        } else {
            // A cache hit posts READY with the cached item and no oldStatus. A miss posts NONE and
            // keeps the prior wrapper as oldStatus.
            itemLiveData.value =
                if (itemCache.isItemInCache(itemId)) {
                    DataStatusWrapper(DataState.READY, itemCache.getItemById(itemId))
                } else {
                    DataStatusWrapper(DataState.NONE, null, oldStatus = itemLiveData.value)
                }
        }
    }

    /**
     * Returns true only when a request was subscribed. A call while the status is LOADING, or with
     * an invalid id, returns false without starting a request.
     */
    private fun fetchItemFromNetwork(): Boolean {
        /*fetch only if not already fetching*/
        if (itemLiveData.value?.statusSnapshot?.dataState != DataState.LOADING) {
            if (handleInvalidItemId()) {
                // validation already handles logging
            } else {
                // Cancels any earlier request so its late response cannot overwrite this one.
                itemViewServiceSubscription?.unsubscribe()
                // LOADING is posted before subscribing, so the guard above rejects overlapping
                // refreshes.
                itemLiveData.value = DataStatusWrapper(DataState.LOADING, null, oldStatus = itemLiveData.value)
                itemViewServiceSubscription = itemViewService.getPrivateItemInfo(itemId, experimentData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ItemSubscriber())
                return true
            }
        }
        return false
    }

    /**
     * An inner class, so it can write the model's live data and cache directly.
     */
    private inner class ItemSubscriber : TormeRoNetworkSubscriber<ItemResponse>(itemErrorPolicy) {

        override fun onSuccess(callbackData: ItemResponse?) {
            // User context is posted on its own, so it can be READY even when the item is missing.
            callbackData?.userContext?.let { userLiveData.value = DataStatusWrapper(DataState.READY, it) }
            callbackData?.item?.let {
                itemCache.addItemToCache(it)
                itemLiveData.value = DataStatusWrapper(DataState.READY, it)
                EventCoordinator.setItemDashBoardIsNotStale()
            } ?: run {
                ItemDashboardLoggingHelper.logModelError(this::class.java, "client error: invalid item response")
                itemLiveData.value = DataStatusWrapper(DataState.INVALID_STATE_ERROR, null, oldStatus = itemLiveData.value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemDashboardLiveDataModel?> = object : Parcelable.Creator<ItemDashboardLiveDataModel?> {

            override fun createFromParcel(parcel: Parcel): ItemDashboardLiveDataModel? {
                // Reads in the order writeToParcel writes: id, deeplink action, experiment data.
                // The rebuilt model still needs setDependencies.
                return ItemDashboardLiveDataModel(parcel.readLong(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ItemDashboardLiveDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(itemId)
        parcel.writeString(deeplinkAction)
        parcel.writeString(experimentData)
    }
}
