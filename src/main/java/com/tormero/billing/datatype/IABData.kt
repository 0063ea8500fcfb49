package com.tormero.billing.datatype

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tormero.billing.BillingConstants

/**
 * Locally saved state of one purchase, kept until the server has activated it.
 *
 * @param itemId the item the purchase is for, if any
 * @param listingId the listing the purchase is for, if any
 */
@Entity
class IABData(
    @BillingConstants.IABPurchaseState
    var purchaseState: String?,
    @BillingConstants.IABSkuType
    val purchaseType: String,
    val sku: String,
    val itemId: Long?,
    val listingId: String?,
    val isConsumable: Boolean
) {
    @PrimaryKey
    var dbKey: String = constructKey(sku, itemId, listingId)

    var purchaseToken: String? = null

    var orderId: String? = null

    /**
     * The error code of the last failed step, if any.
     */
    var ouErrorCode: String? = null

    companion object {
        private const val KEY_SEPARATOR = "_"

        fun constructKey(iabData: IABData): String =
            constructKey(iabData.sku, iabData.itemId, iabData.listingId)

        /**
         * e.g. "promo_12" for sku "promo" and item 12, "promo_L7" for listing "L7", "promo" alone.
         */
        fun constructKey(sku: String, itemId: Long?, listingId: String?): String =
            listOfNotNull(sku, itemId?.toString(), listingId).joinToString(KEY_SEPARATOR)
    }
}
