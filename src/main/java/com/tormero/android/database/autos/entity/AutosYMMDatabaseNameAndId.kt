/*
 * Common id and label view over year, make and model rows.
 */
package com.tormero.android.database.autos.entity

interface AutosYMMDatabaseNameAndId {
    val id: Long
    val displayName: String
}
