/*
 * Room link table with one row per year-make-model combination. The unique index rejects repeated
 * triples, and each column must reference an existing parent row.
 */
package com.tormero.android.database.autos.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
        indices = [(Index("yearId", "makeId", "modelId", unique = true))],
        foreignKeys = [
                ForeignKey(
                        entity = AutosYear::class,
                        parentColumns = ["uid"],
                        childColumns = ["yearId"]
                ),
                ForeignKey(
                        entity = AutosMake::class,
                        parentColumns = ["uid"],
                        childColumns = ["makeId"]
                ),
                ForeignKey(
                        entity = AutosModel::class,
                        parentColumns = ["uid"],
                        childColumns = ["modelId"]
                )
        ]
)
/**
 * The id is the link row's own key; the other three fields hold uid values from AutosYear,
 * AutosMake and AutosModel.
 */
data class AutosYearMakeModelIds(
        @PrimaryKey val id: Long,
        val yearId: Long,
        val makeId: Long,
        val modelId: Long
)
