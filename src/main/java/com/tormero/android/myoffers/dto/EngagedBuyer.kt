package com.tormero.android.myoffers.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Holds a buyer's avatar (read from the "avatar_square" key), a default-avatar flag, first name
 * and id, and travels between Android components as a Parcelable.
 */
data class EngagedBuyer(
    @SerializedName("avatar_square")
    val avatar: String?,
    val usesDefaultAvatar: Boolean = false,
    val firstName: String?,
    val id: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
        // The boolean is stored as 1 or 0, and any nonzero value is read back as true.
        dest.writeInt((if (usesDefaultAvatar) 1 else 0))
        dest.writeString(firstName)
        dest.writeInt(id)
    }

    companion object CREATOR : Parcelable.Creator<EngagedBuyer> {
        override fun createFromParcel(parcel: Parcel): EngagedBuyer {
            // Reads in the same order writeToParcel writes: avatar, flag, first name, id.
            return EngagedBuyer(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EngagedBuyer?> {
            return arrayOfNulls(size)
        }
    }
}
