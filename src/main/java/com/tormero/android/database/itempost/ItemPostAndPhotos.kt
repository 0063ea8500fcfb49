/*
 * Pairs the stored item post with its photo rows, as built by ItemPostDAO.getItemPostAndPhotos.
 */
package com.tormero.android.database.itempost

import com.tormero.android.database.itempost.entity.ItemPostEntity
import com.tormero.android.database.itempost.entity.ItemPostPhotoEntity

data class ItemPostAndPhotos(
        val itemPost: ItemPostEntity,
        val photos: MutableList<ItemPostPhotoEntity>
)
