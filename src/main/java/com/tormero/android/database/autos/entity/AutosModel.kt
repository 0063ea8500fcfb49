/*
 * Room table of vehicle models, one row per unique name, exposed through the shared id and
 * displayName interface.
 */
package com.tormero.android.database.autos.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [(Index("name", unique = true))])
data class AutosModel(
        @PrimaryKey val uid: Long,
        val name: String
) : AutosYMMDatabaseNameAndId {
    override val id: Long
        get() = uid
    override val displayName: String
        get() = name
}
