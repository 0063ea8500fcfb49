/*
 * Room row type for the search-categories table, extending the ItemList DTO with a dbId key. The
 * ignored constructor copies the listed ItemList fields and uses the item's id as dbId, so saving
 * an item with the same id again replaces its row.
 */
package com.tormero.android.database.itempostproperties.searchcategories

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.tormero.android.database.itempostproperties.ItemPostDatabase
import com.tormero.android.dto.ItemList

@Entity(tableName = ItemPostDatabase.TABLE_NAME_SEARCH_CATEGORIES)
class SearchCategoriesEntity() : ItemList() {

    @PrimaryKey(autoGenerate = true)
    var dbId: Int = 0

    @Ignore
    constructor(item : ItemList) : this() {
        dbId = item.id
        this.id = item.id
        this.sort = item.sort
        this.userRequired = item.userRequired
        this.description = item.description
        this.name = item.name
        this.imageMediumHeight = item.imageMediumHeight
        this.imageMediumWidth = item.imageMediumWidth
        this.imageMediumUrl = item.imageMediumUrl
    }
}
