/*
 * Holds the saved state of a vehicle listing post: vehicle details, the paywall option and price,
 * and display-text/server-key pairs for title status, color and seller type.
 */
package com.tormero.android.database.itempost.entity

/**
 * Only the three Boolean flags have defaults (false), so every other field must be passed, though
 * null is allowed; skipping the flags means naming paywallPrice.
 */
data class AutosItemPostEntity(
        val paywallSelectedOptionType: Int?,
        val vehicleYear: String?,
        val vehicleMake: String?,
        val vehicleModel: String?,
        val vehicleName: String?,
        val vehicleId: String?,
        val vehicleVin: String?,
        val vehicleMiles: String?,
        val vehicleFeatures: List<String>?,
        val vehicleFeaturesDisplayText: String?,
        val vehicleTitleStatusDisplayText: String?,
        val vehicleTitleStatusServerKey: String?,
        val vehicleColorDisplayText: String?,
        val vehicleColorServerKey: String?,
        val vehicleSellerTypeDisplayText: String?,
        val vehicleSellerTypeServerKey: String?,
        val hasUserSelectedDealerOrOwner: Boolean = false,
        val isSoldByOwner: Boolean = false,
        val shouldPostAfterSignUpDealerProgram: Boolean = false,
        val paywallPrice: String?
)
