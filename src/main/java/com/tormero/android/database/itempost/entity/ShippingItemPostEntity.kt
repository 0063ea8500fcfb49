/*
 * Holds the parcel weight range, size category and delivery choices for an item post; by default
 * only meet-in-person delivery is selected, while shipping and automatic acceptance of the first
 * full-price offer are off.
 */
package com.tormero.android.database.itempost.entity

data class ShippingItemPostEntity(
    val weightRangeParcelId: String?,
    val itemWeightMaxForRange: Float?,
    val itemDimensionCategory: String?,
    val shippingDeliverySelected: Boolean = false,
    val meetInPersonDeliverySelected: Boolean = true,
    val autoAcceptFirstFullPrice: Boolean = false
) {
    /**
     * Builds the same entity with itemWeightMaxForRange left null, for callers that have no weight
     * maximum; the other parameters keep the primary constructor's order and defaults.
     */
    constructor(
        weightRangeParcelId: String?,
        itemDimensionCategory: String?,
        shippingDeliverySelected: Boolean = false,
        meetInPersonDeliverySelected: Boolean = true,
        autoAcceptFirstFullPrice: Boolean = false
    ) : this(
        weightRangeParcelId,
        itemWeightMaxForRange = null,
        itemDimensionCategory,
        shippingDeliverySelected,
        meetInPersonDeliverySelected,
        autoAcceptFirstFullPrice
    )
}
