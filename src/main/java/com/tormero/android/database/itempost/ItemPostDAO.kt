/*
 * Room access for an item post being drafted and its posting state, kept in single-row tables.
 * Composite methods clear a table before inserting so at most one post, photo upload status and
 * posting status row remain; photos are split by the photoType values 'local' and 'remote'.
 */
package com.tormero.android.database.itempost

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.tormero.android.database.itempost.entity.ItemPostEntity
import com.tormero.android.database.itempost.entity.ItemPostPhotoEntity
import com.tormero.android.database.itempost.entity.PhotoUploadStatusEntity
import com.tormero.android.database.itempost.entity.PostedItemEntity
import com.tormero.android.database.itempost.entity.PostingItemStatusEntity

@Dao
abstract class ItemPostDAO {
    @Transaction
    @Query("SELECT * from ItemPostEntity")
    abstract fun getItemPost(): ItemPostEntity?

    open fun getItemPostAndPhotos(): ItemPostAndPhotos? {
        // Returns null when no post is stored; otherwise pairs it with the local photos only,
        // leaving remote ones out.
        getItemPost()?.let { itemPost ->
            return ItemPostAndPhotos(itemPost, getLocalPhotos())
        }
        return null
    }

    @Query("SELECT * from ItemPostPhotoEntity where photoType = 'local'")
    abstract fun getLocalPhotos(): MutableList<ItemPostPhotoEntity>

    @Query("SELECT * from ItemPostPhotoEntity where photoType = 'remote'")
    abstract fun getRemotePhotos(): MutableList<ItemPostPhotoEntity>

    open fun clearOldItemPostAndUpdate(itemPostEntity: ItemPostEntity,
                                       itemPostPhotoEntities: MutableList<ItemPostPhotoEntity>?) {
        // Clears the post and its local photos before inserting, so remote photo rows survive a
        // rewrite.
        clearExistingItemPost()
        insertItemPost(itemPostEntity)
        // A null list leaves the photo table holding only the remote rows kept above.
        itemPostPhotoEntities?.let { insertPhotos(it) }
    }

    fun clearExistingItemPost() {
        clearItemPostTable()
        clearLocalPhotos()
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertItemPost(itemPostEntity: ItemPostEntity)


    @Query("SELECT * from PostedItemEntity")
    abstract fun getPostedItem(): PostedItemEntity?

    @Query("DELETE from PostedItemEntity")
    abstract fun clearPostedItemTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPostedItem(postedItemEntity: PostedItemEntity)


    @Query("SELECT * from PhotoUploadStatusEntity")
    abstract fun getPhotoUploadStatus(): PhotoUploadStatusEntity?

    open fun setPhotoUploadStatus(photoUploadStatus: PhotoUploadStatusEntity) {
        clearPhotoUploadStatusTable()
        insertPhotoUploadStatus(photoUploadStatus)
    }

    @Query("DELETE from PhotoUploadStatusEntity")
    abstract fun clearPhotoUploadStatusTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertPhotoUploadStatus(photoUploadStatusEntity: PhotoUploadStatusEntity)


    @Query("SELECT * from PostingItemStatusEntity")
    abstract fun getPostingItemStatus(): PostingItemStatusEntity?

    open fun setPostingItemStatus(postingItemStatus: PostingItemStatusEntity) {
        clearPostingItemStatus()
        insertPostingItemStatus(postingItemStatus)
    }

    @Query("DELETE from PostingItemStatusEntity")
    abstract fun clearPostingItemStatus()

    //Only one of these should ever exist
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertPostingItemStatus(postingItemStatus: PostingItemStatusEntity)

    /**
     * Empties all five tables, including remote photos and the posted item that
     * clearExistingItemPost keeps.
     */
    fun clearExistingData() {
        clearItemPostTable()
        clearPostedItemTable()
        clearItemPostPhotoTable()
        clearPhotoUploadStatusTable()
        clearPostingItemStatus()
    }

    @Query("DELETE from ItemPostEntity")
    abstract fun clearItemPostTable()

    @Query("DELETE from ItemPostPhotoEntity")
    abstract fun clearItemPostPhotoTable()

    @Query("DELETE from ItemPostPhotoEntity where photoType = 'local'")
    abstract fun clearLocalPhotos()

    @Query("DELETE from ItemPostPhotoEntity where photoType = 'remote'")
    abstract fun clearRemotePhotos()

    /**
     * REPLACE overwrites photos whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPhotos(itemPostPhotoEntities: List<ItemPostPhotoEntity>)

}
