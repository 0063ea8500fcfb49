/*
 * Loads one item and its purchasable promotions, and turns the item's promotions into an ordered,
 * selectable list that is exposed through LiveData. refreshItem takes the item from ItemCache when
 * it is there. Otherwise it starts two parallel requests whose results arrive on the main thread:
 * one fills itemLiveData and the cache, and the other updates GlobalSubscriptionHelper.
 * refreshPromotions is given a loaded item, builds seller-ad and subscription entries, orders them
 * by gate flags and makes sure one is selected. selectPromotion then moves that selection, and
 * selectedPromotion is kept in step with the entries' selected flags.
 */
package com.tormero.android.sellfaster.dao

import androidx.lifecycle.MutableLiveData

import com.tormero.android.billing.datatype.OUProductData
import com.tormero.android.billing.datatype.PromoExperimentHeaderData
import com.tormero.android.binding.boundobjects.createLiveDataErrorPolicy
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.dto.Item
import com.tormero.android.dto.ItemResponse
import com.tormero.android.gating.GateHelper
import com.tormero.android.item.cache.ItemCache
import com.tormero.android.itempromo.dto.AvailablePromosResponse
import com.tormero.android.itempromo.network.ItemPromoService
import com.tormero.android.network.ItemViewService
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.tormero.android.promoproduct.subscription.GlobalSubscriptionHelper
import com.tormero.android.sellfaster.datatype.TormeRoPromotion
import com.tormero.android.sellfaster.datatype.SellerAdPromotion
import com.tormero.android.sellfaster.datatype.SubscriptionPromotion
import com.tormero.android.sellfaster.logging.SellFasterLoggingHelper
import com.dalrevo.android.utils.LogHelper

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Data model used to interact with services and provide observable data.
 */
class SellFasterModel(private val itemId: Long,
                      private val itemCache: ItemCache,
                      private val itemViewService: ItemViewService,
                      private val itemPromoService: ItemPromoService,
                      private val globalSubscriptionHelper: GlobalSubscriptionHelper,
                      private val gateHelper: GateHelper) {

    /**
     * Starts at status 0 with no item. refreshItem sets status 1 before fetching and status 2
     * together with the item once one is available.
     */
    val itemLiveData: MutableLiveData<DataStatusWrapper<Item>> = MutableLiveData(DataStatusWrapper<Item>(0))
    /**
     * Both network subscribers in refreshItem share this policy, which is built on itemLiveData
     * and logs each network throwable it receives.
     */
    val errorHandler: TormeRoNetworkErrorPolicy = itemLiveData.createLiveDataErrorPolicy { throwable ->
        SellFasterLoggingHelper.logNetworkResponseError(javaClass, throwable)
    }

    /**
     * Fetches a User's item. When the data is ready it modifies the itemLiveData values.
     */
    fun refreshItem() {
        // On a cache hit the value is set at once and neither request runs, so
        // GlobalSubscriptionHelper is not refreshed on this path.
        if (itemCache.isItemInCache(itemId)) {
            itemLiveData.value = DataStatusWrapper(2, itemCache.getItemById(itemId))
        } else {
            // A single header object feeds both requests, so both send the same experiment and
            // gating values.
            val data = PromoExperimentHeaderData(
                    gateHelper.adMediationExperimentId,
                    gateHelper.sellFasterSimplificationVariant(),
                    gateHelper.enableMultiItemSubscriptionPurchase())

            itemLiveData.value = DataStatusWrapper(1)
            itemViewService.getPrivateItemInfo(itemId, data.toHeader())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : TormeRoNetworkSubscriber<ItemResponse>(errorHandler) {
                        // This runs on the main thread because of observeOn, which LiveData's
                        // value setter requires. The cache is written only after observers have
                        // seen the item.
                        override fun onSuccess(itemResponse: ItemResponse) {
                            itemLiveData.value = DataStatusWrapper(2, itemResponse.item)
                            itemCache.addItemToCache(itemResponse.item)
                        }
                    })

            // This request runs at the same time as the item request, and the two may finish in
            // either order. Its only effect is updating the subscription helper, which
            // refreshPromotions later reads for the subscription entry's product data.
            itemPromoService.getAvailablePromos(itemId.toString(), true, data.toHeader())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : TormeRoNetworkSubscriber<AvailablePromosResponse>(errorHandler) {
                        override fun onSuccess(response: AvailablePromosResponse) {
                            val userContext = response.userContext
                            globalSubscriptionHelper.update(userContext.subscriptionsToAcquire, userContext.subscriptions)
                        }
                    })
        }
    }

    val promotionList: MutableLiveData<ArrayList<TormeRoPromotion>> = MutableLiveData()
    /**
     * Holds the entry whose selected flag is true. It is not cleared when refreshPromotions
     * starts, so an item with no promotions leaves the earlier value in place.
     */
    var selectedPromotion: TormeRoPromotion? = null

    /**
     * Transforms a list of backend promos into our own promotion types and sets the SellFaster state based on the flow.
     * param item: Data source
     */
    fun refreshPromotions(item: Item) {
        // A null at any level of this chain yields no seller-ad entries.
        val promotions = item.itemActions?.itemPromos?.promos?.toList()
        val subscription = item.itemActions?.itemPromos?.promoHierarchy?.subscription

        val promos = ArrayList<TormeRoPromotion>()

        promotions?.reversed()?.forEach {
            val data = OUProductData(item.id, it.promoType, it.title, it.description, it.paymentDataAndroid.priceToDisplay, it.paymentDataAndroid.sku, it.iconUrl)
            val promotion = SellerAdPromotion(it.title, it.subtitleToDisplay, it.decoratorToDisplay, it.isPreselected, it.promoType, it.featureList, data)

            // If several entries are preselected, the last one processed wins, and the
            // subscription entry (handled after the seller ads) overrides them all.
            if (promotion.selected) {
                selectedPromotion = promotion
            }
            promos.add(promotion)
        }

        subscription?.let { promo ->
            val test = globalSubscriptionHelper.subscriptions?.get(0)
            val inventoryPromos = item.itemActions?.inventoryPromos
            // The promo type comes from the first inventory promo if there is one. Otherwise it
            // comes from the helper's first subscription, and otherwise it is the literal
            // fallback.
            val promoType = if (inventoryPromos?.firstOrNull() != null) inventoryPromos.first().promoType else test?.promoType ?: "subscription_promo_plus"
            // This is null when the helper has no subscriptions loaded.
            val data = test?.run { OUProductData(item.id, promoType, title, description, paymentDataAndroid.priceToDisplay, paymentDataAndroid.sku, iconUrl) }
            val promotion = SubscriptionPromotion(promo.title, promo.subtitleToDisplay, promo.decoratorToDisplay, promo.isPreselected, promoType, promo.featureList, data, promo.isFreeTrialAvailable)

            if (promotion.selected) {
                selectedPromotion = promotion
            }
            promos.add(promotion)
        }
        // Example: backend promos [A,B,C] become [C,B,A] after the reversal above, then [C,B,A,S]
        // once the subscription S is appended. This reverse turns that list into [S,A,B,C].
        if (gateHelper.isSellFasterSimpliedRedesignIsSellerAdsAscending) {
            promos.reverse()
        }
        if (gateHelper.isSellFasterSimpliedRedesignIsSubscriptionLast) {
            // Subscriptions come last, otherwise the current order is kept
            if (promos.size > 1)
                // compareValues places false before true, and the stable sort keeps ties in place.
                // So [S,A,B,C] becomes [A,B,C,S], and the seller-ad branch would instead move the
                // seller ads behind S.
                promos.sortWith(Comparator { lhs, rhs -> compareValues(lhs is SubscriptionPromotion, rhs is SubscriptionPromotion) })
        } else {
            // Seller ads come last, otherwise the current order is kept
            if (promos.size > 1)
                promos.sortWith(Comparator { lhs, rhs -> compareValues(lhs is SellerAdPromotion, rhs is SellerAdPromotion) })
        }
        // If nothing is preselected, the first entry in the final order becomes the selection. An
        // empty list leaves everything unchanged.
        if (promos.none { it.selected }) {
            val defaultSelection = promos.firstOrNull()
            defaultSelection?.let {
                it.selected = true
                selectedPromotion = it
            }
        }

        promotionList.value = promos
    }

    /**
     * Toggles promotion selection and updates the promotion list.
     * param promotion: The promotion that is going to replace the SellFaster state selected promotion
     */
    fun selectPromotion(promotion: TormeRoPromotion) {
        // Does nothing while no promotion is selected, or when the same promotion (by equals) is
        // chosen again.
        selectedPromotion?.let {
            if (it != promotion) {
                promotion.selected = true
                selectedPromotion?.selected = false
                selectedPromotion = promotion
                /* Notifies the listener that a change has been made */
                promotionList.value = promotionList.value
            }
        }
    }

    private fun logError(error: Throwable) {
        LogHelper.eReportNonFatal(SellFasterModel::class.java, error)
    }
}
