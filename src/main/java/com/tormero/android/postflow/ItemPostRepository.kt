/*
 * Keeps the in-progress item post, the last posted item, uploaded photos and photo-upload status
 * in a database DAO, and keeps paywall and evaluate data in PostSharedPrefs. Reads turn stored
 * entities into ItemPost, Item and ItemPostPhoto objects, and writes turn those objects back into
 * entities. getItemPost first moves any post still held in the preferences into the DAO, so
 * callers always read one store. Photo-upload state is a single status record whose string status
 * comes from PhotosUploadStatus and whose times are nulled or filled depending on the stage.
 */
package com.tormero.android.postflow

import android.location.Location
import android.net.Uri
import android.os.ParcelUuid
import com.tormero.android.annotations.Mockable
import com.tormero.android.database.itempost.ItemPostAndPhotos
import com.tormero.android.database.itempost.ItemPostDAO
import com.tormero.android.database.itempost.entity.AutosItemPostEntity
import com.tormero.android.database.itempost.entity.ItemPostEntity
import com.tormero.android.database.itempost.entity.ItemPostPhotoEntity
import com.tormero.android.database.itempost.entity.PhotoUploadStatusEntity
import com.tormero.android.database.itempost.entity.PostedItemEntity
import com.tormero.android.database.itempost.entity.PostingItemStatusEntity
import com.tormero.android.database.itempost.entity.ShippingItemPostEntity
import com.tormero.android.dto.Category
import com.tormero.android.dto.Item
import com.tormero.android.dto.ItemPost
import com.tormero.android.dto.ItemPostPhoto
import com.tormero.android.dto.PostAutosEvaluateAttribute
import com.tormero.android.dto.PostEvaluateOverview
import com.tormero.android.dto.PostPaywallPurchaseOption
import com.tormero.android.dto.postflow.AutosItemPost
import com.tormero.android.dto.postflow.ShippingItemPost
import com.tormero.android.dto.response.PostEvaluateResponse
import com.tormero.android.utils.dpo.TormeRoLocation
import com.dalrevo.android.utils.PostSharedPrefs
import java.io.File
import java.util.ArrayList
import java.util.LinkedList
import java.util.UUID

/**
 * Holds no state of its own: every read and write goes straight to the DAO or to PostSharedPrefs,
 * so two instances over the same collaborators see the same data.
 */
@Mockable
class ItemPostRepository(
    private val itemPostDAO: ItemPostDAO,
    private val postSharedPrefs: PostSharedPrefs
) {

    /**
     * The string constants here are the values written into the status field of
     * PhotoUploadStatusEntity by setPhotoUploadInProgress, setPhotoUploadSuccess and
     * setPhotoUploadFailed, and returned unchanged by getPhotoUploadStatus.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PhotosUploadStatus {

        companion object {
            const val IN_PROGRESS = "in_progress"
            const val SUCCESSFUL = "successful"
            const val FAILED = "failed"
        }
    }

    /**
     * The migration runs before the read so that a post saved only in the preferences is written
     * through setItemPost and then comes back from getItemPostAndPhotos; returns null when the DAO
     * has no post.
     */
    fun getItemPost(): ItemPost? {
        if (postSharedPrefs.hasExistingItemPost()) {
            migrateSharedPrefsToRoom()
        }
        return itemPostDAO.getItemPostAndPhotos()?.let {
            mapItemPostEntityToItemPost(it)
        }
    }

    fun getPostedItem(): Item? {
        return itemPostDAO.getPostedItem()?.let {
            // The constructor takes only id, title and price, so the stored URL is assigned
            // afterwards.
            val item = Item(it.postedItemId, it.postedItemTitle, it.postedItemPrice)
            item.fullUrl = it.postedItemUrl
            item
        }
    }

    fun getConfirmationImageUri(): Uri? {
        // Null when there is no posted item or it has no confirmation URL; otherwise the stored
        // string is parsed as given.
        return itemPostDAO.getPostedItem()?.confirmationImageUrl?.let { Uri.parse(it) }
    }

    /**
     * The photos read here are the ones stored with the last entity flag set to true, by
     * setPhotoUploadSuccess and by the migration; a null compressed URI stays null instead of
     * being parsed.
     */
    fun getRemotePhotos(): List<ItemPostPhoto> {
        val remotePhotos = itemPostDAO.getRemotePhotos()
        return remotePhotos.map {
            val uuid = it.uuid
            val uri = Uri.parse(it.uri)
            val compressedUri = if (it.compressedUri != null) Uri.parse(it.compressedUri) else null
            ItemPostPhoto(uuid, uri, compressedUri)
        }
    }

    fun clearRemotePhotos() {
        itemPostDAO.clearRemotePhotos()
    }

    fun isPostConfirmationPending(): Boolean {
        val statusEntity = itemPostDAO.getPostingItemStatus()
        // No status row means no confirmation is pending.
        return statusEntity?.isPostConfirmationPending ?: false
    }

    fun setIsPostConfirmationPending(pending: Boolean) {
        // Every write uses id 0, and getPostingItemStatus reads back one entity.
        itemPostDAO.setPostingItemStatus(PostingItemStatusEntity(0, pending))
    }

    fun getPhotoUploadIntentIdentifier(): String? {
        return itemPostDAO.getPhotoUploadStatus()?.uploadIntentIdentifier
    }

    /**
     * Yields 0 both when no status exists and when the start time is null. After
     * setPhotoUploadSuccess, for example, the start time is written as null, so this returns 0
     * even if setPhotoUploadInProgress had stored a start time.
     */
    fun getPhotoUploadStartTime(): Long {
        val status = itemPostDAO.getPhotoUploadStatus()
        return if (status == null || status.uploadStartTime == null) {
            0
        } else status.uploadStartTime!!
    }

    /**
     * Only setPhotoUploadSuccess and the migration write a success time; in-progress and failed
     * records leave it null, so this returns 0 for them.
     */
    fun getPhotoUploadSuccessTime(): Long {
        val status = itemPostDAO.getPhotoUploadStatus()
        return if (status == null || status.uploadSuccessTime == null) {
            0
        } else status.uploadSuccessTime!!
    }

    /**
     * As with the other times, only a successful upload or migrated preferences supply a duration;
     * otherwise the result is 0.
     */
    fun getPhotoUploadDuration(): Long {
        val status = itemPostDAO.getPhotoUploadStatus()
        return if (status == null || status.uploadDuration == null) {
            0
        } else status.uploadDuration!!
    }

    fun getPhotoUploadStatus(): String? {
        return itemPostDAO.getPhotoUploadStatus()?.uploadStatus
    }

    fun setPhotoUploadInProgress(intentIdentifier: ParcelUuid, startTime: Long) {
        // Fields after the identifier are start time, duration and success time; only the start
        // time is filled at this stage, and the ParcelUuid is kept in its string form so it can be
        // compared with the String identifiers passed to the success and failure setters.
        itemPostDAO.setPhotoUploadStatus(PhotoUploadStatusEntity(
            0,
            PhotosUploadStatus.IN_PROGRESS,
            intentIdentifier.toString(),
            startTime,
            null,
            null
        ))
    }

    fun setPhotoUploadSuccess(
        intentIdentifier: String,
        photos: List<ItemPostPhoto>,
        successTimeStamp: Long,
        uploadDuration: Long
    ) {
        var photoEntities = photos.map {
            // Id 0 and the trailing true mark these as uploaded photos, which getRemotePhotos
            // returns; draft photos saved by setItemPost use false.
            ItemPostPhotoEntity(
                0, it.uuid, it.originalImageUri.toString(), it.compressedImageUri?.toString(), true
            )
        }
        itemPostDAO.insertPhotos(photoEntities)
        // Photos are inserted before the status is marked successful; the start time is written as
        // null here, so the stored record keeps only duration and success time.
        itemPostDAO.setPhotoUploadStatus(PhotoUploadStatusEntity(
            0,
            PhotosUploadStatus.SUCCESSFUL,
            intentIdentifier,
            null,
            uploadDuration,
            successTimeStamp
        ))
    }

    fun setPhotoUploadFailed(intentIdentifier: String) {
        // A failed record carries only the identifier, so all three time getters return 0
        // afterwards.
        itemPostDAO.setPhotoUploadStatus(PhotoUploadStatusEntity(
            0, PhotosUploadStatus.FAILED, intentIdentifier, null, null, null
        ))
    }

    /**
     * Both temp-directory helpers pass itemId through to the preferences, including null.
     */
    fun getItemPhotoTempDirectoryNewFilePathUri(itemId: Long?): Uri {
        return postSharedPrefs.getItemPhotoTempDirectoryNewFilePathUri(itemId)
    }

    fun getItemPhotoTempDirectory(itemId: Long?): File {
        return postSharedPrefs.getItemPhotoTempDirectory(itemId)
    }

    /**
     * Copies the entity field by field, with nested builders for photos, category, location, autos
     * and shipping; each builder returns null when its stored parts are missing.
     */
    private fun mapItemPostEntityToItemPost(itemPostEntityAndPhotos: ItemPostAndPhotos): ItemPost {
        val entity = itemPostEntityAndPhotos.itemPost
        val itemPost = ItemPost()
        itemPost.id = entity.itemId
        itemPost.title = entity.title
        itemPost.itemPostPhotos = buildItemPostPhotos(itemPostEntityAndPhotos.photos)
        itemPost.condition = entity.condition
        itemPost.category = buildCategory(entity)
        itemPost.categoryEnforced = entity.categoryEnforced
        itemPost.description = entity.description
        itemPost.price = entity.price
        itemPost.listingType = entity.listingType
        itemPost.listingState = entity.listingState
        itemPost.location = buildLocation(entity)
        // Sharing is turned off when the stored post is an edit, whatever the stored share flag
        // says.
        itemPost.shareToFacebook = entity.shareToFacebook && !entity.isEdit
        itemPost.locationName = entity.locationName
        val uniqueId = entity.uuid
        // With no stored uuid the post's uniqueId is left unset; a stored string that is not a
        // valid UUID makes UUID.fromString throw IllegalArgumentException.
        if (uniqueId != null) {
            itemPost.uniqueId = UUID.fromString(uniqueId)
        }
        // A null stored duration becomes 0, and the same holds for the photo-upload duration two
        // lines below.
        itemPost.timeTakenToCreatePostInMs = entity.timeTakenToPostItem?.toLong() ?: 0L
        itemPost.setArePhotosStillUploadingAfterSubmit(entity.arePhotosStillUploadingAfterSubmit)
        itemPost.photoUploadDurationInMs = entity.photoUploadDurationInMs?.toLong() ?: 0
        itemPost.setIsEdit(entity.isEdit)
        itemPost.autosItemPost = buildAutosItemPost(entity)
        itemPost.shippingItemPost = buildShippingItemPost(entity)
        return itemPost
    }

    private fun buildItemPostPhotos(photos: List<ItemPostPhotoEntity>): ArrayList<ItemPostPhoto> {
        // Keeps the stored photo order and presizes the list to the number of entities.
        return photos.map {
            ItemPostPhoto(
                it.uuid,
                Uri.parse(it.uri),
                it.compressedUri?.let {
                    Uri.parse(
                        it
                    )
                }
            )
        }
            .toCollection(ArrayList(photos.size))
    }

    private fun buildCategory(itemPostEntity: ItemPostEntity): Category? {
        val id = itemPostEntity.categoryId
        val name = itemPostEntity.categoryName
        // Needs both parts: a stored id with a null name, or the reverse, yields no category at
        // all.
        return if (id != null && name != null) {
            Category().apply {
                this.id = id
                this.name = name
            }
        } else null
    }

    private fun buildLocation(itemPostEntity: ItemPostEntity): TormeRoLocation? {
        val latitude = itemPostEntity.latitude
        val longitude = itemPostEntity.longitude
        // Coordinates win over the zip code. With latitude, longitude and zip all stored, a
        // coordinate location is built; with only a zip, a zip location; with neither, null.
        if (latitude != null && longitude != null) {
            val coordinateLocation = Location("")
            coordinateLocation.latitude = latitude
            coordinateLocation.longitude = longitude
            return TormeRoLocation(coordinateLocation)
        }

        val zipcode = itemPostEntity.zipcode
        return zipcode?.let { TormeRoLocation(it) }
    }

    private fun buildAutosItemPost(itemPostEntity: ItemPostEntity): AutosItemPost? {
        val autosItemPostEntity = itemPostEntity.autosItemPost
        // Null when no autos entity was stored, so non-autos posts keep a null autosItemPost.
        return autosItemPostEntity?.let { entity ->
            AutosItemPost().also {
                it.paywallSelectedOptionType = entity.paywallSelectedOptionType
                it.vehicleYear = entity.vehicleYear
                it.vehicleMake = entity.vehicleMake
                it.vehicleModel = entity.vehicleModel
                it.vehicleName = entity.vehicleName
                it.vehicleId = entity.vehicleId
                it.vehicleVin = entity.vehicleVin
                it.vehicleMiles = entity.vehicleMiles
                it.vehicleFeatures = entity.vehicleFeatures?.toTypedArray()
                it.vehicleFeaturesDisplayText = entity.vehicleFeaturesDisplayText
                it.setVehicleTitleStatus(
                    entity.vehicleTitleStatusDisplayText,
                    entity.vehicleTitleStatusServerKey
                )
                it.setVehicleColor(entity.vehicleColorDisplayText, entity.vehicleColorServerKey)
                it.setVehicleSellerType(
                    entity.vehicleSellerTypeDisplayText,
                    entity.vehicleSellerTypeServerKey
                )
                // The owner flag is applied only if the user had picked dealer or owner; otherwise
                // the AutosItemPost keeps its default.
                if (entity.hasUserSelectedDealerOrOwner) {
                    it.setIsSoldByOwner(entity.isSoldByOwner)
                }
                it.setShouldPostAfterSignUpDealerProgram(entity.shouldPostAfterSignUpDealerProgram)
                it.paywallPrice = entity.paywallPrice
            }
        }
    }

    private fun buildShippingItemPost(itemPostEntity: ItemPostEntity): ShippingItemPost? {
        val shippingItemPostEntity = itemPostEntity.shippingItemPost
        return shippingItemPostEntity?.let {
            ShippingItemPost().also { shippingItemPost ->
                shippingItemPost.weightRange = it.weightRangeParcelId
                shippingItemPost.itemDimensionCategory = it.itemDimensionCategory
                shippingItemPost.setShippingDeliverySelected(it.shippingDeliverySelected)
                shippingItemPost.setMeetInPersonDeliverySelected(it.meetInPersonDeliverySelected)
                shippingItemPost.setAutoAcceptFirstFullPrice(it.autoAcceptFirstFullPrice)
            }
        }
    }

    fun setItemPost(itemPost: ItemPost?) {
        // A null post clears both the post table and the draft photo table instead of writing
        // anything.
        if (itemPost == null) {
            itemPostDAO.clearItemPostTable()
            itemPostDAO.clearItemPostPhotoTable()
        } else {
            // Builds the autos entity only when the post has autos data; the feature array is
            // stored as a list, and buildAutosItemPost turns it back into an array.
            val autosItemPostEntity = itemPost.autosItemPost?.run {
                AutosItemPostEntity(
                    paywallSelectedOptionType,
                    vehicleYear,
                    vehicleMake,
                    vehicleModel,
                    vehicleName,
                    vehicleId,
                    vehicleVin,
                    vehicleMiles,
                    vehicleFeatures?.toList(),
                    vehicleFeaturesDisplayText,
                    vehicleTitleStatusDisplayText,
                    vehicleTitleStatusServerKey,
                    vehicleColorDisplayText,
                    vehicleColorServerKey,
                    vehicleSellerTypeDisplayText,
                    vehicleSellerTypeServerKey,
                    hasUserSelectedDealerOrOwner(),
                    isSoldByOwner,
                    isShouldPostAfterSignUpDealerProgram,
                    paywallPrice
                )
            }

            // Null when the post has no shipping data; buildShippingItemPost then returns null on
            // the way back.
            val shippingItemPostEntity = itemPost.shippingItemPost?.let {
                ShippingItemPostEntity(
                    it.weightRange,
                    it.itemDimensionCategory,
                    it.isShippingDeliverySelected,
                    it.isMeetInPersonDeliverySelected,
                    it.autoAcceptFirstFullPrice()
                )
            }

            // Draft photos are flagged false, so they stay apart from the uploaded photos that
            // getRemotePhotos reads.
            val photos = LinkedList<ItemPostPhotoEntity>()
            itemPost.itemPostPhotos.forEach {
                photos.add(
                    ItemPostPhotoEntity(
                        0,
                        it.uuid,
                        it.originalImageUri.toString(),
                        it.compressedImageUri?.toString(),
                        false
                    )
                )
            }

            // The location is split into zip, latitude and longitude; buildLocation later prefers
            // the coordinates when both latitude and longitude are present.
            val itemPostEntity = ItemPostEntity(
                0,
                itemPost.id,
                itemPost.uniqueId?.toString(),
                itemPost.isEdit,
                itemPost.title,
                itemPost.condition,
                itemPost.category?.id,
                itemPost.category?.name,
                itemPost.categoryEnforced,
                itemPost.description,
                itemPost.price,
                itemPost.listingType,
                itemPost.listingState,
                itemPost.location?.zip,
                itemPost.location?.latitude,
                itemPost.location?.longitude,
                itemPost.shareToFacebook,
                itemPost.locationName,
                shippingItemPostEntity,
                autosItemPostEntity,
                itemPost.timeTakenToCreatePostInMs,
                itemPost.arePhotosStillUploadingAfterSubmit(),
                itemPost.photoUploadDurationInMs
            )

            // The post entity and its photo list are handed to the DAO in one call.
            itemPostDAO.clearOldItemPostAndUpdate(itemPostEntity, photos)
        }
    }

    fun savePostedItem(item: Item, confirmationImageUri: Uri) {
        // Null URL, title or price are stored as empty strings, so getPostedItem later returns ""
        // rather than null for them.
        itemPostDAO.insertPostedItem(
            PostedItemEntity(
                0,
                item.id,
                item.fullUrl ?: "",
                item.title ?: "",
                item.price ?: "",
                confirmationImageUri.toString()
            )
        )
    }

    fun clearPostedItem() {
        // Clears the pending-confirmation status along with the posted item, so
        // isPostConfirmationPending returns false afterwards.
        itemPostDAO.clearPostingItemStatus()
        itemPostDAO.clearPostedItemTable()
    }

    fun clearPaywallData() {
        postSharedPrefs.clearPaywallData()
    }

    // Clears the stored item post data along with the paywall data
    fun clearExistingData() {
        itemPostDAO.clearExistingData()
        postSharedPrefs.clearPaywallData()
    }

    /**
     * Copies each part that the preferences hold: the post, the posted item, uploaded photos and
     * upload status. Each part is skipped when absent, and the posted item is copied only when
     * both it and its confirmation URI exist.
     */
    fun migrateSharedPrefsToRoom() {
        // Populate itemPost and photos
        val existingItemPost = postSharedPrefs.existingItemPost
        existingItemPost?.also {
            setItemPost(existingItemPost)
        }

        // Populate PostedItem and ConfirmationImageUri
        val postedItem = postSharedPrefs.createPostedItemFromSharedPrefs()
        val confirmationImageUri = postSharedPrefs.confirmationImageUriFromSharedPrefs
        if (postedItem != null && confirmationImageUri != null) {
            savePostedItem(postedItem, confirmationImageUri)
        }

        // Populate remotePhotos
        postSharedPrefs.remotePhotos?.also {
            // Photos from the preferences are flagged true, the same as photos written by
            // setPhotoUploadSuccess.
            val photoEntities = it.map { photo ->
                ItemPostPhotoEntity(
                    0,
                    photo.uuid,
                    photo.originalImageUri.toString(),
                    photo.compressedImageUri?.toString(),
                    true
                )
            }
            itemPostDAO.insertPhotos(photoEntities)
        }

        // Populate photoUploadStatus
        postSharedPrefs.photosUploadStatus?.also {
            val uploadIntentIdentifier = postSharedPrefs.photosUploadIntentIdentifier
            val uploadStartTime = postSharedPrefs.photosUploadStartTime
            val uploadDuration = postSharedPrefs.photosUploadDuration
            val uploadSuccessTime = postSharedPrefs.photosUploadSuccessTimestamp
            itemPostDAO.setPhotoUploadStatus(PhotoUploadStatusEntity(
                0,
                it,
                uploadIntentIdentifier,
                uploadStartTime,
                uploadDuration,
                uploadSuccessTime
            ))
        }
        // Runs only after every copy above has been written, so the preferences are not reset
        // before their values have been read.
        postSharedPrefs.reset()
    }

    // region PaywallData

    fun setPaywallOverview(paywallOverview: PostEvaluateOverview?) {
        // Paywall and evaluate values are kept only in the preferences, never in the DAO, and
        // clearPaywallData and clearExistingData clear them there.
        postSharedPrefs.paywallOverview = paywallOverview
    }

    fun getPaywallOverview(): PostEvaluateOverview? {
        return postSharedPrefs.paywallOverview
    }

    fun setPostPaywallOptions(postPaywallPurchaseOptions: List<PostPaywallPurchaseOption>?) {
        postSharedPrefs.postPaywallOptions = postPaywallPurchaseOptions
    }

    fun getPostPaywallOptions(): List<PostPaywallPurchaseOption>? {
        return postSharedPrefs.postPaywallOptions
    }

    fun setPostAutosEvaluateAttribute(autosEvaluateAttribute: PostAutosEvaluateAttribute?) {
        postSharedPrefs.setPostAutosEvaluateAttribute(autosEvaluateAttribute)
    }

    fun getPostAutosEvaluateAttribute(): PostAutosEvaluateAttribute? {
        // The setter goes through a method, while this read uses the autosEvaluateAttribute
        // property.
        return postSharedPrefs.autosEvaluateAttribute
    }

    fun setPostEvaluateResponseData(postEvaluateResponseData: PostEvaluateResponse.PostEvaluateResponseData?) {
        postSharedPrefs.postEvaluateResponseData = postEvaluateResponseData
    }

    fun getPostEvaluateResponseData(): PostEvaluateResponse.PostEvaluateResponseData? {
        return postSharedPrefs.postEvaluateResponseData
    }

    fun setIsNextPostInAutosForFree(shouldPostForFree: Boolean) {
        postSharedPrefs.isNextPostInAutosForFree = shouldPostForFree
    }

    fun getIsNextPostInAutosForFree(): Boolean {
        // Reads the flag straight from the preferences; this repository applies no default of its
        // own.
        return postSharedPrefs.isNextPostInAutosForFree
    }
    // endregion
}
