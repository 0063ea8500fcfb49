/*
 * Holds a list of user profiles and a nextKey, both with private setters; parceling writes only a
 * marker, so a restored Owner has both set to null.
 */
package com.tormero.android.boards.data

import android.os.Parcel
import android.os.Parcelable

import com.tormero.android.dto.UserProfile

class Owner : Parcelable {
    var userProfiles: List<UserProfile>? = null
        private set
    var nextKey: String? = null
        private set

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1) //fields aren't parceled; this only marks that an instance was written.
    }

    companion object CREATOR : Parcelable.Creator<Owner> {
        override fun createFromParcel(source: Parcel): Owner? {
            // A non-zero marker gives a fresh Owner and zero gives null.
            return if (source.readInt() != 0) Owner() else null
        }

        override fun newArray(size: Int): Array<Owner?> {
            return arrayOfNulls<Owner?>(size)
        }
    }
}
