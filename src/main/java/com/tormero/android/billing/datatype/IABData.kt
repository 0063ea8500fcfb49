package com.tormero.android.billing.datatype

import com.android.billingclient.api.Purchase
import com.tormero.android.billing.BillingConstants
import com.tormero.android.itempromo.dto.ActivatePromoResponse

/**
 * Locally saved data about a purchase.
 *
 * @param purchaseState indicates the purchase state of the product
 * @param purchaseType indicates in-app purchase or subscription
 * @param promoType indicates the promo type
 * @param priceToDisplay indicates formatted price value of the product to display
 * @param promoExperimentHeaderData contains the experiment headerData
 * @param itemId the itemId of the item that is being purchased
 * @param sku the skuId of the SKU
 * @param isConsumable whether this item is consumable.
 * @param hasFreeTrialAvailable if the item still has free trial remaining
 */
class IABData(
        @BillingConstants.IABPurchaseState
        var purchaseState: String? = null,
        @BillingConstants.IABSkuType
        val purchaseType: String,
        val promoExperimentHeaderData: PromoExperimentHeaderData?,
        val priceToDisplay: String?,
        val promoType: String?,
        val itemId: Long?,
        val sku: String,
        val isConsumable: Boolean,
        val hasFreeTrialAvailable: Boolean
        ) {

    /**
     * Set once from sku and itemId at construction; both are val, so it only changes if reassigned
     * directly.
     */
    var dbKey: String = constructKey(sku, itemId)

    /**
     * Only this class can change the count; it starts at zero for each new instance.
     */
    var retryCountForAcquire: Int = 0
        private set

    /**
     * The error code that may have been associated with this transaction.
     */
    var ouErrorCode: String? = null

    var purchase: Purchase? = null

    var activatePromoResponse: ActivatePromoResponse? = null


    /**
     * Attaches the purchase to this same instance and returns it for chaining; no copy is made.
     */
    fun withPurchase(purchase: Purchase): IABData {
        this.purchase = purchase
        return this
    }

    /**
     * These getters return null until a purchase is attached through withPurchase or the purchase
     * property.
     */
    val orderId: String?
        get() = purchase?.orderId

    val purchaseTime: Long?
        get() = purchase?.purchaseTime

    val purchaseToken: String?
        get() = purchase?.purchaseToken

    val signature: String?
        get() = purchase?.signature

    val purchaseJson: String?
        get() = purchase?.originalJson

    /**
     * Equality covers every field, including mutable ones such as purchaseState, purchase and
     * ouErrorCode, so changing them changes equality; avoid mutating instances held in hash-based
     * collections.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return (true)
        if (javaClass != other?.javaClass) {
            return (false)
        }

        val iabData = other as IABData

        if (purchaseState != iabData.purchaseState) return (false)
        if (purchaseType != iabData.purchaseType) return (false)
        if (promoType != iabData.promoType) return (false)
        if (promoExperimentHeaderData != iabData.promoExperimentHeaderData) return (false)
        if (priceToDisplay != iabData.priceToDisplay) return (false)
        if (purchase != iabData.purchase) return (false)

        if (sku != iabData.sku) return (false)
        if (itemId != iabData.itemId) return (false)
        if (isConsumable != iabData.isConsumable) return (false)
        if (ouErrorCode != iabData.ouErrorCode) return (false)
        if (this.retryCountForAcquire != iabData.retryCountForAcquire) return (false)
        if (this.activatePromoResponse != iabData.activatePromoResponse) return (false)
        if (hasFreeTrialAvailable != iabData.hasFreeTrialAvailable) return (false)

        if (dbKey != iabData.dbKey) return (false)

        return (true)
    }

    /**
     * Must hash the same fields equals compares; add any new field to both.
     */
    override fun hashCode(): Int {
        var result = purchaseState?.hashCode() ?: 0
        result = 31 * result + purchaseType.hashCode()
        result = 31 * result + (promoType?.hashCode() ?: 0)
        result = 31 * result + (promoExperimentHeaderData?.hashCode() ?: 0)
        result = 31 * result + (priceToDisplay?.hashCode() ?: 0)
        result = 31 * result + (purchase?.hashCode() ?: 0)
        result = 31 * result + sku.hashCode()
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + isConsumable.hashCode()
        result = 31 * result + (ouErrorCode?.hashCode() ?: 0)
        result = 31 * result + this.retryCountForAcquire
        result = 31 * result + (activatePromoResponse?.hashCode() ?: 0)
        result = 31 * result + hasFreeTrialAvailable.hashCode()
        result = 31 * result + dbKey.hashCode()
        return result
    }

    companion object {
        private const val KEY_SEPARATOR = "_"

        /**
         * Gives the key dbKey was built with, but not a value later assigned to dbKey.
         */
        fun constructKey(iabData: IABData): String {
            return constructKey(iabData.sku, iabData.itemId)
        }

        /**
         * Construct a IABData key for a given SKU and itemId.
         */
        fun constructKey(sku: String, itemId: Long?): String {
            // Appends the item id when present: sku "promo" with itemId 42 gives "promo_42"; a
            // null itemId gives just "promo".
            return if (itemId != null) {
                sku + KEY_SEPARATOR +
                        itemId
            } else {
                sku
            }
        }
    }

}
