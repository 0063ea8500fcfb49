/*
 * Carries an icon, an action path and a label for a user badge row, and is Parcelable by writing
 * the three nullable strings in sequence.
 */
package com.tormero.android.adapters.bindabledata

import android.os.Parcel
import android.os.Parcelable
import com.tormero.R

data class UserBadgeBindableData(
    val icon: String? = null,
    val actionPath: String? = null,
    val label: String? = null
) : BindableData, Parcelable {
    override val bindableXml = R.layout.bindable_user_identity_badge

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(actionPath)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserBadgeBindableData> {
        /**
         * Reads the strings in the order writeToParcel wrote them; no flags or names mark the
         * fields, so changing either order would swap them.
         */
        override fun createFromParcel(parcel: Parcel) =
            UserBadgeBindableData(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<UserBadgeBindableData>(size)
    }
}
