package com.tormero.android.database.itempost.entity

// Most fields are nullable because an ItemPostEntity also represents an item being edited
data class ItemPostEntity (
    val dbId: Long,
    val itemId: Long?,
    val uuid: String?,
    val isEdit: Boolean = false,
    val title: String?,
    val condition: Int?,
    val categoryId: Int?,
    val categoryName: String?,
    val categoryEnforced: Boolean = false,
    val description: String?,
    val price: Double?,
    val listingType: Int?,
    val listingState: Int?,
    val zipcode: String?,
    val latitude: Double?,
    val longitude: Double?,
    val shareToFacebook: Boolean = false,
    val locationName: String?,
    val shippingItemPost: ShippingItemPostEntity?,
    val autosItemPost: AutosItemPostEntity?,
    val timeTakenToPostItem: Long?,
    val arePhotosStillUploadingAfterSubmit: Boolean = false,
    val photoUploadDurationInMs: Long?,
)
