/*
 * Loads and holds the data for a seller's offers screen: a paged list of listed items, the payment
 * account balance, buyer engagement, promoted-item flag and user context, all published through
 * LiveData. loadFirstPage starts a fresh listing, and loadMoreData follows the cursor that the
 * last response stored. Each request runs on the io scheduler, and its subscriber updates state on
 * the main thread. Failures go through error policies built on the items and accountBalance
 * LiveData, and each policy logs the error it receives.
 */
package com.tormero.android.myoffers.models

import androidx.lifecycle.MutableLiveData

import com.tormero.android.billing.datatype.PromoExperimentHeaderData
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.createLiveDataErrorPolicy
import com.tormero.android.dto.Item
import com.tormero.android.dto.ItemsResponse
import com.tormero.android.dto.UserContext
import com.tormero.android.dto.payments.PaymentAccountResponse
import com.tormero.android.gating.GateHelper
import com.tormero.android.myoffers.dto.EngagedBuyer
import com.tormero.android.myoffers.logging.SellingOffersLoggingHelper
import com.tormero.android.myoffers.services.ItemViewMyOffersService
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.tormero.android.payments.network.PaymentService
import com.tormero.android.utils.EventCoordinator
import com.tormero.android.utils.ResourceProvider
import com.tormero.android.utils.math.NumberUtils
import com.dalrevo.android.utils.LogHelper

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MyOffersSellingModel(private val paymentService: PaymentService, private val itemViewService: ItemViewMyOffersService, gateHelper: GateHelper, private val resourceProvider: ResourceProvider) {

    /**
     * Buyers are merged in page by page. The map is cleared only when a first-page response
     * carries its own buyer map.
     */
    var engagedBuyersMap: MutableMap<String, EngagedBuyer> = mutableMapOf()
    /**
     * Holds the cursor for the next page. A null value stops loadMoreData from doing anything,
     * whether the cursor was reset by loadFirstPage or the last response had no next cursor.
     */
    var pageCursor: String? = null
    private var itemsSubscription: Subscription? = null
    private var paymentsSubscription: Subscription? = null
    /**
     * Built once when the model is constructed and sent with every items request, so later gate
     * changes are not picked up.
     */
    private var experimentHeader: String = PromoExperimentHeaderData(gateHelper.adMediationExperimentId,gateHelper.sellFasterSimplificationVariant(), gateHelper.enableMultiItemSubscriptionPurchase()).toHeader()

    //region state

    val items = MutableLiveData<DataStatusWrapper<MutableList<Item>>>().apply { value = DataStatusWrapper(DataState.NONE) }

    /**
     * Holds the balance parsed to a Float, wrapped with its loading state.
     */
    val accountBalance = MutableLiveData<DataStatusWrapper<Float?>>().apply { value = DataStatusWrapper(DataState.NONE) }

    val hasPromotedItems = MutableLiveData<Boolean>()

    val userContext = MutableLiveData<UserContext>()

    //endregion

    //region error policies

    val itemViewServiceErrorPolicy = items.createLiveDataErrorPolicy {
        // Logs the error passed to the items error policy.
        logError(it)
    }

    val paymentServiceErrorPolicy = accountBalance.createLiveDataErrorPolicy {
        // Logs the payment error passed to this policy as text.
        logPaymentsError(it.toString())
    }

    //endregion

    //region data loading methods

    fun loadFirstPage() {
        // A load already in flight wins, so repeated taps do not stack requests. This check also
        // blocks a reload while a next-page request is running.
        if (items.value?.statusSnapshot?.dataState == DataState.LOADING) {
            return
        }

        // Drops any earlier items request so its late response cannot overwrite the fresh list.
        itemsSubscription?.unsubscribe()
        pageCursor = null

        items.value = DataStatusWrapper(DataState.LOADING)

        // The first page is requested by page size (ELEMENTS_PER_PAGE). Later pages are requested
        // by cursor only.
        itemsSubscription = itemViewService.getMyListedItems(ELEMENTS_PER_PAGE, experimentHeader, resourceProvider.getScreenSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ItemViewServiceSubscriber(true))
    }

    fun loadMoreData() {
        pageCursor?.let {
            if (items.value?.statusSnapshot?.dataState == DataState.LOADING) {
                return
            }

            itemsSubscription?.unsubscribe()

            // Keeps the current list in the LOADING state so it stays visible while the next page
            // loads.
            items.value = DataStatusWrapper(DataState.LOADING, items.value?.data)

            itemsSubscription = itemViewService.getMyListedItems(pageCursor!!, experimentHeader, resourceProvider.getScreenSize())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ItemViewServiceSubscriber())
        }
    }

    fun loadPaymentAccountData() {
        if (accountBalance.value?.statusSnapshot?.dataState == DataState.LOADING) {
            return
        }

        paymentsSubscription?.unsubscribe()

        // The previous balance stays visible while the refresh runs.
        accountBalance.value = DataStatusWrapper(DataState.LOADING, accountBalance.value?.data)

        paymentsSubscription = paymentService.getPaymentAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PaymentAccountSubscriber())
    }

    //endregion
    fun removeItem(item: Item) {
       // The list is changed in place, so it must be reassigned to make observers see the removal.
       items.value?.data?.remove(item)
       items.value = DataStatusWrapper(DataState.READY, items.value?.data)
    }

    fun updateItem(item: Item) {
        items.value?.data?.let {
            // Replaces the first item with the same id, posts READY and stops. If no id matches,
            // nothing is posted.
            it.forEachIndexed { index, itemRep ->
                if (itemRep.id == item.id) {
                    it[index] = item
                    items.value = DataStatusWrapper(DataState.READY, it)
                    return
                }
            }
        }
    }

    //region subscribers

    private inner class ItemViewServiceSubscriber constructor(private val reload: Boolean = false) : TormeRoNetworkSubscriber<ItemsResponse>(itemViewServiceErrorPolicy) {

        /**
         * reload is true only for requests started by loadFirstPage. It decides whether results
         * replace or extend the list.
         */
        override fun onSuccess(data: ItemsResponse?) {
            if (data != null) {
                // A non-null response always overwrites the cursor, so a response without a next
                // cursor ends paging.
                pageCursor = data.nextPageCursor
            }
            data?.engagedBuyerMap?.let {
                if (reload) {
                    engagedBuyersMap.clear()
                }
                engagedBuyersMap.putAll(it)
            }

            // A null response sets this to null rather than leaving the old value.
            hasPromotedItems.value = data?.hasPromotedItems()

            data?.userContext?.let {
                userContext.value = it
            }

            if (data?.items != null) {
                // With reload false, 20 shown items plus a 20-item page give 40, appended to the
                // same list object. With reload true, only the 20 new items remain.
                val newItems = if (reload) mutableListOf<Item>() else (items.value?.data ?: mutableListOf<Item>())
                data.items.filterNotNullTo(newItems)
                EventCoordinator.resetMyOffersSellingStale()
                items.value = DataStatusWrapper(DataState.READY, newItems)
            } else {
                logError(Exception("client error: invalid item response"))
                // Keeps the previous status so the earlier list can still be used after an invalid
                // response.
                items.value = DataStatusWrapper(DataState.INVALID_STATE_ERROR, oldStatus = items.value)
            }
        }
    }

    private inner class PaymentAccountSubscriber : TormeRoNetworkSubscriber<PaymentAccountResponse>(paymentServiceErrorPolicy) {

        override fun onSuccess(data: PaymentAccountResponse?) {
            // Reaches READY only when the balance is present and NumberUtils accepts it as a
            // number before it is converted to a Float.
            if (data?.balance != null && NumberUtils.isNumber(data.balance)) {
                accountBalance.value = DataStatusWrapper(DataState.READY, data.balance.toFloat())
            } else {
                logPaymentsError("paymentAccountResponse was null.")
                accountBalance.value = DataStatusWrapper(DataState.INVALID_STATE_ERROR, oldStatus = accountBalance.value)
            }
        }
    }

    //endregion

    private fun logError(throwable: Throwable) {
        LogHelper.eReportNonFatal(MyOffersSellingModel::class.java, throwable)
    }

    private fun logPaymentsError(errorMessage: String) {
        SellingOffersLoggingHelper.logPaymentsError(MyOffersSellingModel::class.java, errorMessage)
    }

    companion object {
        /**
         * Page size for the first-page request only. Later pages are sized by the server through
         * the cursor.
         */
        const val ELEMENTS_PER_PAGE = 20
    }
}
