/*
 * Stores one recent search as a Room row and lets it be passed around as a Parcelable.
 * writeToParcel and the nested Creator must handle the six fields in the same order, because a
 * Parcel is read back by position. The three optional strings default to empty strings, not null.
 */
package com.tormero.android.database.recentquery

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index is unique over all four columns, so a REPLACE insert of a repeated search replaces the
 * old row. Under SQLite rules NULLs count as distinct, so rows with a null column never collide.
 */
@Entity(
    indices = arrayOf(
        Index(value = arrayOf("label", "subLabel", "actionPath", "preposition"), unique = true))
)
data class RecentQuery @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true) var id: Int,
    @ColumnInfo(name = "label") var label: String,
    @ColumnInfo(name = "date") var date: String,
    @ColumnInfo(name = "subLabel") var subLabel: String? = "",
    @ColumnInfo(name = "actionPath") var actionPath: String? = "",
    @ColumnInfo(name = "preposition") var preposition: String? = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(id)
            writeString(label)
            writeString(date)
            writeString(subLabel)
            writeString(actionPath)
            writeString(preposition)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RecentQuery> {
        override fun createFromParcel(source: Parcel): RecentQuery {
            return RecentQuery(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<RecentQuery?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentQuery> = Creator()
    }
}
