package com.tormero.android.database.itempostproperties.category

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.tormero.android.database.itempostproperties.ItemPostDatabase
import com.tormero.android.dto.Category

@Entity(tableName = ItemPostDatabase.TABLE_NAME_CATEGORIES)
class CategoryEntity : Category {

    @PrimaryKey(autoGenerate = true)
    var dbId: Int = 0

    /**
     * Room builds rows through this constructor.
     */
    constructor(dbId: Int, id: Int, name: String) {
        this.dbId = dbId
        this.id = id
        this.name = name
    }

    @Ignore
    constructor(index: Int, category: Category) : this(index, category.id, category.name)
}
