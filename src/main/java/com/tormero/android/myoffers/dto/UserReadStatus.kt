/*
 * Holds one nullable read cursor. Gson fills it from the JSON key last_read_date, and it crosses a
 * Parcel as a single string.
 */
package com.tormero.android.myoffers.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserReadStatus(
        @SerializedName("last_read_date")
        val lastReadDateCursor: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.lastReadDateCursor)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserReadStatus> = object : Parcelable.Creator<UserReadStatus> {
            override fun createFromParcel(source: Parcel): UserReadStatus {
                // Reads the one string written by writeToParcel, so a null cursor comes back as
                // null.
                return UserReadStatus(source.readString())
            }

            override fun newArray(size: Int): Array<UserReadStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
